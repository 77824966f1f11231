/*
 * Paints axes and a red sine graph into a 400 by 300 image offscreen, then checks where dark and
 * red pixels land and which y tick labels the axes produce. Each test may configure the shared
 * axes first. paint then adds the captions and the graph, sets the limits to x 0..1 and y -1..1,
 * packs the panel in a frame, paints and disposes the frame. Pixel positions always come from the
 * scene's xToPixel and yToPixel, so the checks follow the scene's own mapping. yLabels rebuilds
 * the y ticks from the current limits and so reflects the direction and style set on the axes.
 */
package uibk.mtk.draw2d.axes2d;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JFrame;

import org.junit.jupiter.api.Test;

import uibk.mtk.draw2d.base.MathPanel2D;
import uibk.mtk.draw2d.base.Scene2D;
import uibk.mtk.draw2d.objects.Graph2D;
import uibk.mtk.draw2d.util.GraphUtil;
import uibk.mtk.math.parsing.Function1DParser;

class Axes2DTest
{
   private final MathPanel2D panel = new MathPanel2D();
   private final Axes2D axes = new Axes2D();
   /**
    * The scene is taken from the panel, so its limits and pixel mapping are the ones the panel
    * paints with.
    */
   private final Scene2D scene = panel.getScene2d();

   private BufferedImage paint() throws Exception
   {
      Graph2D graph = new Graph2D();
      graph.setColor(Color.red);
      // 200 samples of sin(2*pi*x) over [0, 1]; the maximum 1 lies at x = 0.25, which the first
      // test looks up.
      graph.setPoints(GraphUtil.compute(Function1DParser.parse("x", "sin(2*pi*x)"), 0, 1, 200));
      axes.setCaptionXAxis("x");
      axes.setCaptionYAxis("p(x)");
      panel.add(axes);
      panel.add(graph);
      scene.setLimits(0, 1, -1, 1);
      JFrame frame = new JFrame();
      panel.setPreferredSize(new Dimension(400, 300));
      frame.add(panel);
      // Packing gives the panel its 400 by 300 preferred size, matching the image it is painted
      // into.
      frame.pack();
      BufferedImage image = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
      Graphics2D g = image.createGraphics();
      // Paints straight into the image's graphics, so no window has to be shown on screen.
      panel.paint(g);
      g.dispose();
      frame.dispose();
      return image;
   }

   /** @return how many dark pixels lie in the rectangle */
   static int dark(BufferedImage image, int x0, int y0, int x1, int y1)
   {
      int n = 0;
      // Both ends are inclusive and clamped to the image, so a rectangle reaching past an edge
      // counts only the pixels inside it.
      for (int x = Math.max(0, x0); x <= Math.min(image.getWidth() - 1, x1); x++)
         for (int y = Math.max(0, y0); y <= Math.min(image.getHeight() - 1, y1); y++)
         {
            Color c = new Color(image.getRGB(x, y));
            // A pixel is dark only when all three channels are below 110, so the red graph (red
            // near 255) is never counted.
            if (c.getRed() < 110 && c.getGreen() < 110 && c.getBlue() < 110)
               n++;
         }
      return n;
   }

   private List<String> yLabels()
   {
      List<String> labels = new ArrayList<String>();
      // The ticks are built from the y limits and the scene's y pixel scale, the same inputs the
      // painted axes see.
      Vector ticks = axes.createTicks(axes.computeTickPositions(scene.getYmin(), scene.getYmax()), 0,
            scene.getYPixelScale() / 10, scene.getXmin(), null);
      // Ticks without a label are skipped; the raw Vector needs a cast to Tick.
      for (Object t : ticks)
         if (((Tick) t).label != null)
            labels.add(((Tick) t).label);
      return labels;
   }

   @Test
   void drawsAxesTicksLabelsCaptionsAndGraph() throws Exception
   {
      BufferedImage image = paint();
      int x0 = scene.xToPixel(0), y0 = scene.yToPixel(0), top = scene.yToPixel(1);
      assertEquals(9, scene.getCoordinates().getArea());
      // x axis along y = 0 with its arrow to the right, y axis along x = 0 with its arrow up
      assertTrue(dark(image, scene.xToPixel(0.3), y0 - 1, scene.xToPixel(0.3), y0 + 1) > 0);
      // The x arrow head lies 10 to 17 px right of the pixel of x = 1.
      assertTrue(dark(image, scene.xToPixel(1) + 10, y0 - 1, scene.xToPixel(1) + 17, y0 + 1) > 0);
      // The y arrow head lies 12 to 18 px above the pixel of y = 1 and needs more than 2 dark
      // pixels.
      assertTrue(dark(image, x0 - 5, top - 18, x0 + 5, top - 12) > 2);
      // labels left of the y axis, the caption right of its tip
      assertTrue(dark(image, 0, top - 8, x0 - 6, top + 8) > 0);
      assertTrue(dark(image, x0 + 4, top - 14, x0 + 40, top + 6) > 5);
      // Labels run outward from 0: the positive ones first, then the negative ones.
      assertEquals(List.of("0", "0.5", "1", "-0.5", "-1"), yLabels());
      // the red graph through its maximum at x = 0.25
      Color c = new Color(image.getRGB(scene.xToPixel(0.25), scene.yToPixel(1)));
      // Pure red passes with red above 200 and green below 120.
      assertTrue(c.getRed() > 200 && c.getGreen() < 120);
   }

   @Test
   void yAxisPointingDownNegatesItsLabels() throws Exception
   {
      axes.setDirectionYAxis(2);
      BufferedImage image = paint();
      int x0 = scene.xToPixel(0), bottom = scene.yToPixel(-1);
      // the arrow head lies below the lower end, 18 px from it
      assertTrue(dark(image, x0 - 5, bottom + 12, x0 - 2, bottom + 18) > 0);
      // With the axis pointing down, nothing is drawn where the upward arrow head would be.
      assertEquals(0, dark(image, x0 - 5, scene.yToPixel(1) - 18, x0 - 2, scene.yToPixel(1) - 12));
      // The same ticks as in the first test, with every label's sign flipped.
      assertEquals(List.of("0", "-0.5", "-1", "0.5", "1"), yLabels());
   }

   @Test
   void boxModeFramesTheSceneWithoutCaptions() throws Exception
   {
      axes.setAxesStyle(Axes2D.MODE_BOX);
      BufferedImage image = paint();
      int right = scene.xToPixel(1), top = scene.yToPixel(1);
      // The box's right edge runs along x = 1 and its top edge, checked next, along y = 1.
      assertTrue(dark(image, right - 1, scene.yToPixel(0.5), right + 1, scene.yToPixel(0.5)) > 0);
      assertTrue(dark(image, scene.xToPixel(0.5), top - 1, scene.xToPixel(0.5), top + 1) > 0);
      // The area right of the y axis tip, where the caption goes otherwise, stays almost blank.
      assertFalse(dark(image, scene.xToPixel(0) + 6, top - 14, scene.xToPixel(0) + 40, top - 3) > 5);
      // box mode ticks from min to max, every fifth labelled
      assertEquals(List.of("-1", "0", "1"), yLabels());
   }
}
