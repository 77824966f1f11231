/*
 * Paints drawable objects in a 420 by 420 panel with scene limits 0..10 on both axes and counts
 * dark pixels around the pixels their coordinates map to. It then drives a draggable point with
 * synthetic mouse events. Before each test the panel is packed into a frame, which is disposed
 * afterwards. paint renders into an image of the same size.
 */
package uibk.mtk.draw2d.objects;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import uibk.mtk.draw2d.base.Drawable2D;
import uibk.mtk.draw2d.base.MathPanel2D;
import uibk.mtk.draw2d.base.Scene2D;
import uibk.mtk.geom.geom2d.Punkt2D;

class DrawnObjectsTest
{
   private final MathPanel2D panel = new MathPanel2D();
   private final Scene2D scene = panel.getScene2d();
   private final JFrame frame = new JFrame();

   @BeforeEach
   void show()
   {
      scene.setLimits(0, 10, 0, 10);
      panel.setPreferredSize(new Dimension(420, 420));
      frame.add(panel);
      frame.pack();
   }

   @AfterEach
   void close()
   {
      frame.dispose();
   }

   private BufferedImage paint()
   {
      BufferedImage image = new BufferedImage(420, 420, BufferedImage.TYPE_INT_RGB);
      Graphics2D g = image.createGraphics();
      panel.paint(g);
      g.dispose();
      return image;
   }

   /** @return the dark pixels around the point (x, y) of the scene, offset by dx, dy pixels */
   private int dark(BufferedImage image, double x, double y, int dx0, int dy0, int dx1, int dy1)
   {
      int px = scene.xToPixel(x), py = scene.yToPixel(y);
      int n = 0;
      for (int i = px + dx0; i <= px + dx1; i++)
         for (int j = py + dy0; j <= py + dy1; j++)
            if ((image.getRGB(i, j) & 0xff) < 128)
               n++;
      return n;
   }

   @Test
   void arrowLinePointsAndCaptionPaintWhereTheyMap()
   {
      MathArrow2D arrow = new MathArrow2D(new Punkt2D(1, 1), new Punkt2D(1, 4));
      MathLine2D line = new MathLine2D(5, 1, 9, 1);
      MathPoint2D point = new MathPoint2D(5, 5);
      point.setRadius(3);
      point.setTitel("P");
      DragablePoint2D handle = new DragablePoint2D(8, 8);
      handle.setRadius(3);
      panel.add(arrow);
      panel.add(line);
      panel.add(point);
      panel.add(handle);
      BufferedImage image = paint();
      // One pixel row across the arrow's shaft halfway up, at y = 2.5.
      assertTrue(dark(image, 1, 2.5, -1, 0, 1, 0) > 0);
      // the head's wings lie below the head, on both sides of the shaft
      assertTrue(dark(image, 1, 4, -4, 3, -2, 7) > 0);
      assertTrue(dark(image, 1, 4, 2, 3, 4, 7) > 0);
      // Nothing is drawn past the tip.
      assertEquals(0, dark(image, 1, 4, -4, -7, 4, -2));
      // The line runs along y = 1 from x = 5 to 9, so x = 7 lies on it.
      assertTrue(dark(image, 7, 1, 0, -1, 0, 1) > 0);
      // A point of radius 3 fills all 9 pixels of the 3 by 3 square round its centre.
      assertEquals(9, dark(image, 5, 5, -1, -1, 1, 1));
      // The title "P" is drawn 7 to 20 px right of the point.
      assertTrue(dark(image, 5, 5, 7, 0, 20, 8) > 3);
      assertEquals(9, dark(image, 8, 8, -1, -1, 1, 1));
      arrow.setVisible(false);
      // A hidden object is skipped when painting.
      assertEquals(0, dark(paint(), 1, 2.5, -1, 0, 1, 0));
   }

   @Test
   void supportsPaintTowardsTheirOrientation()
   {
      // side the symbol lies on per orientation NORTH, EAST, SOUTH, WEST: 0 up, 1 down, 2 left, 3 right
      int[][] expected = { { 1, 3, 0, 2 }, { 1, 3, 0, 2 }, { 3, 0, 2, 0 } };
      for (int o = 0; o < 4; o++)
      {
         PhysicBaseFix2D fix = new PhysicBaseFix2D(5, 5);
         PhysicBaseMove2D move = new PhysicBaseMove2D(5, 5);
         PhysicBaseWall wall = new PhysicBaseWall(5, 5);
         fix.setSize(30);
         move.setSize(30);
         wall.setSize(30);
         fix.setOrientation(o);
         move.setOrientation(o);
         wall.setOrientation(o);
         Drawable2D[] symbols = { fix, move, wall };
         for (int k = 0; k < 3; k++)
         {
            panel.add(symbols[k]);
            BufferedImage image = paint();
            // Each symbol stays added but is hidden after its image is taken, so each image shows
            // only one symbol.
            symbols[k].setVisible(false);
            // Four boxes, above, below, left and right of the symbol's centre, each starting 3 px
            // from it.
            int[] counts = { dark(image, 5, 5, -20, -40, 20, -3), dark(image, 5, 5, -20, 3, 20, 40),
                  dark(image, 5, 5, -40, -20, -3, 20), dark(image, 5, 5, 3, -20, 40, 20) };
            int side = expected[k][o];
            // side ^ 1 is the opposite side (0 and 1, 2 and 3). For example, a wall with
            // orientation 0 must be on the right, index 3, with more than 10 dark pixels, and the
            // left must stay blank.
            assertTrue(counts[side] > 10 && counts[side ^ 1] == 0,
                  symbols[k].getClass().getSimpleName() + " " + o + " " + java.util.Arrays.toString(counts));
         }
      }
   }

   @Test
   void dragMovesThePointAndTooltipShowsItsCoordinates()
   {
      DragablePoint2D point = new DragablePoint2D(2, 3);
      point.enableToolTip(true);
      point.setRadius(3);
      panel.add(point);
      // Without this the panel does not react to the press and drag below.
      panel.setListenForDragAndDrop(true);
      int px = scene.xToPixel(2), py = scene.yToPixel(3);
      // A move 1 px from the point gets its coordinates as the tooltip; one 20 px away gets none.
      assertEquals("(2.0,3.0)", panel.getToolTipText(event(MouseEvent.MOUSE_MOVED, px + 1, py, 0)));
      assertNull(panel.getToolTipText(event(MouseEvent.MOUSE_MOVED, px + 20, py, 0)));
      int tx = scene.xToPixel(6), ty = scene.yToPixel(7);
      // A press 2 px off the centre in both directions still grabs the point of radius 3.
      dispatch(MouseEvent.MOUSE_PRESSED, px + 2, py + 2);
      dispatch(MouseEvent.MOUSE_DRAGGED, tx, ty);
      dispatch(MouseEvent.MOUSE_RELEASED, tx, ty);
      // Releasing at the pixel of (6, 7) leaves the point exactly at those coordinates.
      assertEquals(6, point.getX(), 1e-9);
      assertEquals(7, point.getY(), 1e-9);
      // a press beside the point grabs nothing
      dispatch(MouseEvent.MOUSE_PRESSED, 5, 5);
      dispatch(MouseEvent.MOUSE_DRAGGED, px, py);
      assertEquals(6, point.getX(), 1e-9);
   }

   private MouseEvent event(int id, int x, int y, int modifiers)
   {
      // Move events carry no button; all others report button 1.
      return new MouseEvent(panel, id, System.currentTimeMillis(), modifiers, x, y, 1, false,
            id == MouseEvent.MOUSE_MOVED ? MouseEvent.NOBUTTON : MouseEvent.BUTTON1);
   }

   private void dispatch(int id, int x, int y)
   {
      // dispatch adds the button 1 down mask, so drags arrive as drags with the left button held.
      panel.dispatchEvent(event(id, x, y, MouseEvent.BUTTON1_DOWN_MASK));
   }
}
