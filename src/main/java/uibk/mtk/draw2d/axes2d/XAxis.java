/*
 * Computes and paints the horizontal axis. compute builds the ticks through Axes2D, converts the
 * axis ends to pixels, picks the arrow side and places the caption, and it reports the pixel
 * extent it needs to the scene. draw later paints the line and arrow in MODE_INTELLIGENT only,
 * then the ticks, then the caption.
 */
package uibk.mtk.draw2d.axes2d;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.util.Vector;

import uibk.mtk.draw2d.base.Scene2D;
import uibk.mtk.geom.geom2d.Punkt2D;

class XAxis extends Axis
{
   /**
    * Axis ends in pixels before arrowRight or arrowLeft orders them into startPix and endPix;
    * length is the caption width in pixels.
    */
   private int startX;
   private int startY;
   private int endX;
   private int endY;
   private int length;
   private Scene2D coords;   
   
   XAxis(Axes2D axes)
   {
   		super(axes);
   }
   
   /**
    * tickAndLabelPos comes from Axes2D.prepaintcompute and is forwarded to the ticks.
    */
   void compute(Punkt2D start, Punkt2D end, Punkt2D axisIntersection, int tickAndLabelPos, Graphics2D g2, Scene2D coords)
   {
	  this.coords = coords;
	   
      // With AXES_STYLE_NOTICKS, any ticks from an earlier call stay in the field, but draw skips
      // them.
      if(style != Axes2D.AXES_STYLE_NOTICKS)
      {
	      Vector tickPositions = axes.computeTickPositions(start.x, end.x);
	      if(tickPositions != null && tickPositions.size() > 0)
	      { 
	      		// Ticks are placed at start.y, the height where the x-axis runs; the label unit is
	      		// the x pixel scale divided by 10.
	      		ticks = axes.createTicks(tickPositions, tickAndLabelPos, coords.getXPixelScale() / 10.0, start.y, axes.formatx);
	      }
	      
	      if(ticks != null)
	      {    
		      for(int i=0; i<ticks.size(); i++)
		      {
		         Tick tick = (Tick) ticks.elementAt(i);
		         tick.compute(g2, coords);
		      }
	      }
      }
          
      startX = coords.xToPixel(start.x);
      startY = coords.yToPixel(start.y);
      endX = coords.xToPixel(end.x);
      endY = coords.yToPixel(end.y);      
   
      // Font metrics come from the Graphics passed in, so the caption is measured in that
      // Graphics's font even when captionSize differs.
      FontMetrics metrics = g2.getFontMetrics();
      length = metrics.stringWidth(caption);
      int height = metrics.getHeight();

      // 2: arrow to the left, 1: arrow to the right, otherwise away from the axes intersection
      if(axes.directionx == 2)
      {
    	 arrowLeft();
      }
      else if(axes.directionx == 1)
      {
    	 arrowRight();   	   
      }
      else if(	   axisIntersection != null 
    		   && Math.abs(start.x - axisIntersection.x) > Math.abs(end.x - axisIntersection.x))
      {
    	 arrowLeft();
      }
      else
      {
    	 arrowRight();
      }
      // For tick side 3 the caption sits LABELGAP pixels above the line; otherwise it sits below,
      // lowered further by half the font height.
      if(tickAndLabelPos == 3)
      {
    	 captionpos.y = endPix.y - LABELGAP;
      }
      else
      {
    	 captionpos.y = endPix.y + LABELGAP + height / 2;
      }
      
      // Reports the rows the arrow wings reach, OFFSETWINGS pixels above and below the line.
      coords.requestSpaceTop(startPix.y - OFFSETWINGS);
      coords.requestSpaceBottom(startPix.y + OFFSETWINGS);
   }
   
   void draw(Graphics2D g2, Scene2D coords2d)
   {
      g2.setColor(axes.colorxaxes);
      if(axes.style == Axes2D.MODE_INTELLIGENT)
      {
         Stroke oldStroke = g2.getStroke();
         g2.setStroke(axes.strokexaxes);
            
         // endPix holds the arrow end after arrowRight or arrowLeft, so comparing it with startPix
         // tells which way the arrow points.
         if(startPix.x < endPix.x)
	     {
	    	 drawArrow(g2, endPix.x, endPix.y, ARROW_RIGHT);
	     }
	     else
	     {
	    	 drawArrow(g2, endPix.x, endPix.y, ARROW_LEFT);
	     }
         g2.drawLine(startPix.x, startPix.y, endPix.x, endPix.y);
         
         g2.setStroke(oldStroke);
      }
      if(ticks != null && style != Axes2D.AXES_STYLE_NOTICKS)
      {
    	 // Tick labels are drawn only in AXES_STYLE_TICKS_AND_LABELS; the other styles draw just
    	 // the tick marks.
    	 boolean drawLabels = style == Axes2D.AXES_STYLE_TICKS_AND_LABELS;
         for(int i=0; i<ticks.size(); i++)
         {
            Tick tick = (Tick) ticks.elementAt(i);
            tick.draw(g2, coords2d, drawLabels);
         }
      }
      if(style == Axes2D.AXES_STYLE_TICKS_AND_LABELS)
      {
         // In box mode there is no caption, even with labels on.
         if(caption != null && !caption.equals("") && axes.style != Axes2D.MODE_BOX)
         {
            Font oldFont = g2.getFont();
            if(captionSize > 0)
            {
            	Font font = new Font(oldFont.getName(), oldFont.getStyle(), captionSize);
            	g2.setFont(font);
            }
            g2.drawString(caption, captionpos.x, captionpos.y);
            g2.setFont(oldFont);
         }
      }
   }
   
   /**
    * Keeps the line left to right, so the arrow is drawn at the xmax end and ARROWLENGTH pixels
    * past it must fit.
    */
   private void arrowRight()
   {
  	  startPix.x = startX;
   	  startPix.y = startY;
   	  endPix.x   = endX;
   	  endPix.y   = endY;
      coords.requestSpaceRight(endPix.x + ARROWLENGTH);
      // In these areas the y-axis stands at x = 0 in the middle, so the line is also extended
      // ARROWLENGTH pixels on the start side.
      if(   axes.area == 3 
    	 || axes.area == 18
    	 || axes.area == 21 )
      {
    	  startPix.x = startPix.x - ARROWLENGTH;
    	  coords.requestSpaceLeft(startPix.x);
      }
      // Aligns the caption's right edge with the arrow end.
      captionpos.x = endPix.x - length;
   }
   
   /**
    * Swaps the ends so that endPix is the xmin pixel and the arrow points left from there; the
    * caption then starts at that end.
    */
   private void arrowLeft()
   {
	 startPix.x = endX;
  	 startPix.y = endY;
  	 endPix.x   = startX;
  	 endPix.y   = startY;
  	 coords.requestSpaceLeft(endPix.x - ARROWLENGTH);
	  if(   axes.area == 3 
    	 || axes.area == 18
    	 || axes.area == 21)
	  {
		 startPix.x = startPix.x + ARROWLENGTH;
		 coords.requestSpaceRight(startPix.x);
	  } 
  	  captionpos.x = endPix.x;
   }
}
