package uibk.mtk.draw2d.axes2d;

import java.awt.FontMetrics;
import java.awt.Graphics2D;

import uibk.mtk.draw2d.base.Scene2D;

/**
 * A tick of an axis with its optional label. Sides: 0 and 1 lie on a vertical axis with the
 * label left or right, 2 and 3 on a horizontal axis with the label above or below.
 */
class Tick
{
   private static final int MAINTICK = 4;
   private static final int MINORTICK = 2;

   private final int side;
   private final double x;
   private final double y;
   private final boolean maintick;
   final String label;
   /** 1, 2, 3, 4 move the label up, down, right, left; 0 leaves it. */
   private final int movedir;
   private final Axes2D axes;

   Tick(int side, double x, double y, boolean maintick, String label, int movedir, Axes2D axes)
   {
      this.side = side;
      this.x = x;
      this.y = y;
      this.maintick = maintick;
      this.label = label;
      this.movedir = movedir;
      this.axes = axes;
   }

   /** Requests the space of the label from the scene. */
   void compute(Graphics2D g2, Scene2D scene)
   {
      if (label == null)
         return;
      FontMetrics metrics = metrics(g2);
      int[] pos = labelPosition(metrics, scene);
      scene.requestSpaceLeft(pos[0]);
      scene.requestSpaceRight(pos[0] + metrics.stringWidth(label));
      scene.requestSpaceTop(pos[1] - metrics.getAscent());
      scene.requestSpaceBottom(pos[1] + metrics.getDescent());
   }

   void draw(Graphics2D g2, Scene2D scene, boolean drawLabels)
   {
      int px = scene.xToPixel(x);
      int py = scene.yToPixel(y);
      int l = maintick ? MAINTICK : MINORTICK;
      if (side < 2)
         g2.drawLine(px - l, py, px + l, py);
      else
         g2.drawLine(px, py - l, px, py + l);
      if (drawLabels && label != null)
      {
         FontMetrics metrics = metrics(g2);
         int[] pos = labelPosition(metrics, scene);
         g2.drawString(label, pos[0], pos[1]);
      }
   }

   private FontMetrics metrics(Graphics2D g2)
   {
      if (axes.font != null)
         g2.setFont(axes.font);
      return g2.getFontMetrics();
   }

   /** @return the left end and the baseline of the label in pixels */
   private int[] labelPosition(FontMetrics metrics, Scene2D scene)
   {
      int w = metrics.stringWidth(label);
      int h = metrics.getAscent();
      int d = MAINTICK + Axis.LABELGAP;
      // centre of the label
      int cx = scene.xToPixel(x);
      int cy = scene.yToPixel(y);
      switch (side)
      {
      case 0: cx -= d + w / 2; break;
      case 1: cx += d + w / 2; break;
      case 2: cy -= d + h / 2; break;
      default: cy += d + h / 2; break;
      }
      switch (movedir)
      {
      case 1: cy -= h / 2 + Axis.LABELGAP; break;
      case 2: cy += h / 2 + Axis.LABELGAP; break;
      case 3: cx += w / 2 + Axis.LABELGAP; break;
      case 4: cx -= w / 2 + Axis.LABELGAP; break;
      }
      return new int[] { cx - w / 2, cy + h / 2 };
   }
}
