package uibk.mtk.draw2d.base;

import java.awt.Insets;
import java.awt.Point;
import java.util.Arrays;

import javax.swing.JComponent;

import uibk.mtk.geom.geom2d.CoordinateRect2D;
import uibk.mtk.geom.geom2d.Punkt2D;
import uibk.mtk.math.Rounder;

/**
 * Maps the math coordinates of a panel to its pixels. The drawing area is the panel less its
 * insets, an edge on each side and the margins that axes and labels asked for.
 */
public class Scene2D
{
   private static final int EDGE = 10;

   private final JComponent panel;
   private double xmin = -1, xmax = 1, ymin = -1, ymax = 1;
   private boolean roundX = false, roundY = false;
   /** Margins beyond the edge: left, right, top, bottom. */
   private final int[] margin = new int[4];
   /** Margins wanted by the space requests of the current layout pass. */
   private final int[] wanted = new int[4];

   Scene2D(JComponent panel)
   {
      this.panel = panel;
   }

   public void setLimits(double xmin, double xmax, double ymin, double ymax)
   {
      double[] x = limits(xmin, xmax, roundX);
      double[] y = limits(ymin, ymax, roundY);
      this.xmin = x[0];
      this.xmax = x[1];
      this.ymin = y[0];
      this.ymax = y[1];
   }

   public void setLimits(CoordinateRect2D rect)
   {
      setLimits(rect.xmin, rect.xmax, rect.ymin, rect.ymax);
   }

   /** Widens a degenerate range and, if asked, rounds it outward to a tenth of its leading digit. */
   private static double[] limits(double min, double max, boolean round)
   {
      if (max <= min)
      {
         double half = min == 0 ? 1 : Math.abs(min);
         max = min + half;
         min -= half;
      }
      if (round)
      {
         double step = Rounder.roundDownToLeadingDec(max - min) / 10;
         min = Math.floor(min / step + 1e-9) * step;
         max = Math.ceil(max / step - 1e-9) * step;
      }
      return new double[] { min, max };
   }

   public void enableRoundX(boolean round)
   {
      roundX = round;
   }

   public void enableRoundY(boolean round)
   {
      roundY = round;
   }

   public double getXmin()
   {
      return xmin;
   }

   public double getXmax()
   {
      return xmax;
   }

   public double getYmin()
   {
      return ymin;
   }

   public double getYmax()
   {
      return ymax;
   }

   public double getXRange()
   {
      return xmax - xmin;
   }

   public double getYRange()
   {
      return ymax - ymin;
   }

   public CoordinateRect2D getCoordinates()
   {
      return new CoordinateRect2D(xmin, xmax, ymin, ymax);
   }

   public Insets getInsets()
   {
      return panel.getInsets();
   }

   public int getEdge()
   {
      return EDGE;
   }

   private int left()
   {
      return getInsets().left + EDGE + margin[0];
   }

   private int bottom()
   {
      return panel.getHeight() - getInsets().bottom - EDGE - margin[3];
   }

   /** @return pixels per unit in x */
   public double getXPixelScale()
   {
      Insets in = getInsets();
      return (panel.getWidth() - in.left - in.right - 2 * EDGE - margin[0] - margin[1]) / getXRange();
   }

   /** @return pixels per unit in y */
   public double getYPixelScale()
   {
      Insets in = getInsets();
      return (panel.getHeight() - in.top - in.bottom - 2 * EDGE - margin[2] - margin[3]) / getYRange();
   }

   public int xToPixel(double x)
   {
      return (int) Math.round(xToPixelDouble(x));
   }

   public int yToPixel(double y)
   {
      return (int) Math.round(yToPixelDouble(y));
   }

   private double xToPixelDouble(double x)
   {
      return left() + (x - xmin) * getXPixelScale();
   }

   private double yToPixelDouble(double y)
   {
      return bottom() - (y - ymin) * getYPixelScale();
   }

   public double pixelToX(int px)
   {
      return xmin + (px - left()) / getXPixelScale();
   }

   public double pixelToY(int py)
   {
      return ymin + (bottom() - py) / getYPixelScale();
   }

   public Point project(Punkt2D p)
   {
      return new Point(xToPixel(p.x), yToPixel(p.y));
   }

   /** @return the unrounded pixel coordinates of p */
   public Punkt2D projectdouble(Punkt2D p)
   {
      return new Punkt2D(xToPixelDouble(p.x), yToPixelDouble(p.y));
   }

   /** Asks that the pixel column lie inside the panel's left border. */
   public void requestSpaceLeft(int pixel)
   {
      want(0, getInsets().left - pixel);
   }

   /** Asks that the pixel column lie inside the panel's right border. */
   public void requestSpaceRight(int pixel)
   {
      want(1, pixel - (panel.getWidth() - 1 - getInsets().right));
   }

   /** Asks that the pixel row lie inside the panel's top border. */
   public void requestSpaceTop(int pixel)
   {
      want(2, getInsets().top - pixel);
   }

   /** Asks that the pixel row lie inside the panel's bottom border. */
   public void requestSpaceBottom(int pixel)
   {
      want(3, pixel - (panel.getHeight() - 1 - getInsets().bottom));
   }

   private void want(int side, int missing)
   {
      wanted[side] = Math.max(wanted[side], margin[side] + missing);
   }

   /** Starts a layout pass: forgets the requests of the last one. */
   void beginLayout()
   {
      Arrays.fill(wanted, 0);
   }

   /**
    * Ends a layout pass: takes the margins the requests asked for.
    * @return true if a margin changed, so the layout must be computed once more
    */
   boolean endLayout()
   {
      boolean changed = false;
      for (int i = 0; i < 4; i++)
      {
         changed |= margin[i] != wanted[i];
         margin[i] = wanted[i];
      }
      return changed;
   }
}
