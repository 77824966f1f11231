/*
 * Draws shapes with the static helpers onto a white 300 by 300 image and checks single pixels. The
 * image and its graphics are shared by a test; clear paints them white and resets the colour to
 * black, and the grid test calls it again between its two grids.
 */
package uibk.mtk.draw2d.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import uibk.mtk.geom.geom2d.Punkt2D;

class MiscDrawing2DTest
{
   private final BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
   private final Graphics2D g2 = image.createGraphics();

   @BeforeEach
   void clear()
   {
      g2.setColor(Color.white);
      g2.fillRect(0, 0, 300, 300);
      g2.setColor(Color.black);
   }

   private boolean dark(int x, int y)
   {
      // Only pure black counts, so grey or coloured pixels are not dark.
      return (image.getRGB(x, y) & 0xffffff) == 0;
   }

   @Test
   void arrowCirclesStarAndLabel()
   {
      MiscDrawing2D.drawArrow(g2, new Punkt2D(10, 50), new Punkt2D(60, 50), 6, 3);
      assertTrue(dark(30, 50) && dark(60, 50));
      // The head's wing points at x 54, 6 px back from the tip, and 3 px above and below the
      // shaft.
      assertTrue(dark(54, 47) && dark(54, 53));
      // No head at the tail, nothing past the tip.
      assertFalse(dark(16, 47) || dark(66, 50));
      MiscDrawing2D.drawCircle(g2, 100, 100, 10);
      // The outline of radius 10 reaches x 90 on the left and x 111 on the right.
      assertTrue(dark(90, 100) && dark(111, 100) && dark(100, 90));
      // The circle is hollow.
      assertFalse(dark(100, 100));
      MiscDrawing2D.fillCircle(g2, 150, 100, 5);
      assertTrue(dark(150, 100) && dark(153, 100));
      // The filled circle of radius 5 covers x 153 but not x 157.
      assertFalse(dark(157, 100));
      MiscDrawing2D.drawStar(g2, new Point(200, 200), 10);
      // Arms of the size 10 star reach 5 px from the centre, straight and diagonal; 6 px is past
      // them.
      assertTrue(dark(205, 200) && dark(200, 195) && dark(203, 203) && dark(197, 203));
      assertFalse(dark(206, 200));
      MiscDrawing2D.drawLabel(g2, new Point(20, 250), "Hi", Color.yellow, Color.blue);
      // The yellow background starts just up and left of the anchor, with a black pixel one
      // further out.
      assertEquals(Color.yellow.getRGB(), image.getRGB(19, 249));
      assertTrue(dark(18, 249));
      // drawLabel sets the colour back to the black it found.
      assertEquals(Color.black, g2.getColor());
   }

   @Test
   void gridsJoinTheirPoints()
   {
      // A 0..40 square with 5 points per side gives lines every 10 px; cell interiors such as (5,
      // 5) stay blank.
      MiscDrawing2D.drawgrid(g2, 0, 40, 0, 40, 5, 5);
      assertTrue(dark(10, 5) && dark(5, 10) && dark(40, 40));
      assertFalse(dark(5, 5) || dark(45, 5));
      clear();
      // 4 points give vertical lines at x 100, 120, 140, 160 and horizontal ones at y 100, 110,
      // 120, 130.
      MiscDrawing2D.drawgriddrag(g2, 100, 160, 100, 130, 4, 4);
      // all four borders and the interior lines
      assertTrue(dark(100, 115) && dark(160, 115) && dark(130, 130) && dark(130, 100));
      assertTrue(dark(120, 115) && dark(140, 105) && dark(130, 110) && dark(150, 120));
      assertFalse(dark(110, 105) || dark(170, 115));
   }
}
