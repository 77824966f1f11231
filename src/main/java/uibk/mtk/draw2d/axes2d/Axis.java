/*
 * Shared base for a single axis line. It holds the owning Axes2D, the current ticks, the caption
 * and the pixel points that a subclass fills in compute and paints in draw. It also provides
 * drawArrow for the arrowhead at the end of the axis.
 */
package uibk.mtk.draw2d.axes2d;

import java.awt.Graphics2D;
import java.awt.Point;
import java.util.Vector;

import uibk.mtk.draw2d.base.Scene2D;
import uibk.mtk.geom.geom2d.Punkt2D;

public abstract class Axis
{
   Axes2D axes;
   /**
    * Tick objects from Axes2D.createTicks; stays null until a subclass's compute produces ticks.
    */
   Vector ticks;
   String caption = "";
   /**
    * 0 means no caption size was set, and the caption is then drawn in the current font.
    */
   int captionSize = 0;
   
   int style;
      
   static final int LABELGAP = 4;  
   /**
    * Pixel sizes of the arrow: shaft length, half-width of the wings and their length along the
    * shaft.
    */
   static int ARROWLENGTH = 18;  
   static int OFFSETWINGS = 5; 
   static int LENGTHARROWHEAD = 5;
   
   /**
    * Pixel ends of the drawn line and the caption anchor, filled in by compute.
    */
   Point startPix = new Point();
   Point endPix = new Point();
   Point captionpos = new Point();
   
   static final int ARROW_RIGHT = 0;
   static final int ARROW_LEFT  = 1;
   static final int ARROW_UP    = 2;
   static final int ARROW_DOWN  = 3;
   
   void setTicks(Vector ticks)
   {
      this.ticks = ticks;
   }
   

   abstract void draw(Graphics2D g2, Scene2D coords2d);
   
   public Axis(Axes2D axes)
   {
	   this.axes = axes;
   }
  
   /**
    * Draws a shaft from (x, y) plus two wings. For example, ARROW_RIGHT at (100, 50) draws a shaft
    * to (118, 50) and wings from (113, 45) and (113, 55) to the tip.
    */
   void drawArrow(Graphics2D g2, int x, int y, int direction)
   {
      switch(direction)
      {
      case ARROW_RIGHT:
      {
    	g2.drawLine(x, y, x + ARROWLENGTH, y);
    	g2.drawLine(x + ARROWLENGTH - LENGTHARROWHEAD, y + OFFSETWINGS, x + ARROWLENGTH, y);
    	g2.drawLine(x + ARROWLENGTH - LENGTHARROWHEAD, y - OFFSETWINGS, x + ARROWLENGTH, y);
         break;
      }
      case ARROW_LEFT:
      {
         g2.drawLine(x, y, x - ARROWLENGTH, y);
         g2.drawLine(x - ARROWLENGTH + LENGTHARROWHEAD, y + OFFSETWINGS, x - ARROWLENGTH, y);
         g2.drawLine(x - ARROWLENGTH + LENGTHARROWHEAD, y - OFFSETWINGS, x - ARROWLENGTH, y);
         break;
      }
      case ARROW_UP:
      {
         g2.drawLine(x, y, x, y - ARROWLENGTH);
         g2.drawLine(x, y - ARROWLENGTH, x - OFFSETWINGS, y - ARROWLENGTH + LENGTHARROWHEAD);
         g2.drawLine(x, y - ARROWLENGTH, x + OFFSETWINGS, y - ARROWLENGTH + LENGTHARROWHEAD);
         
         break;
      }
      case ARROW_DOWN:
      {
         g2.drawLine(x, y, x, y + ARROWLENGTH);
         g2.drawLine(x, y + ARROWLENGTH, x - OFFSETWINGS, y + ARROWLENGTH - LENGTHARROWHEAD);
         g2.drawLine(x, y + ARROWLENGTH, x + OFFSETWINGS, y + ARROWLENGTH - LENGTHARROWHEAD);
         break;
      }
      }
   }
   
   /** Computes the start and end points of the axis as well as its ticks and labels. The
    * parameter tickAndLabelPos describes the position of ticks and labels relative to the
    * plotted line of the axis.
    */
   abstract void compute(Punkt2D start, Punkt2D end, Punkt2D axisIntersection,  int tickAndLabelPos, Graphics2D g2, Scene2D coords);
   
   void setStyle(int style)
   {
	   this.style = style;
   }
   
   void setCaptionSize(int size)
   {
	   // Sizes of 0 or less are ignored, so a size once set cannot be cleared back to 0 here.
	   if(size > 0)
	   {
	     captionSize = size;
	   }
   }
}
