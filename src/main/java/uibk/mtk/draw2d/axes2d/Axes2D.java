/*
 * Lays out and paints the two axes of a 2D scene, with tick marks, tick labels and captions.
 * prepaintcompute reads the scene's visible range and its area code, decides where each axis runs
 * and where they cross, and hands those points to the XAxis and YAxis objects. Those objects call
 * back into computeTickPositions and createTicks to build their ticks. draw then paints from the
 * values that compute stored, so prepaintcompute has to run before draw whenever the range
 * changes. In MODE_BOX the area code is forced to 1, the edges are filled and a closed frame is
 * drawn around the plot.
 */
package uibk.mtk.draw2d.axes2d;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Stroke;
import java.awt.image.BufferedImage;
import java.text.DecimalFormat;
import java.util.Vector;

import javax.swing.UIManager;

import uibk.mtk.draw2d.base.Drawable2D;
import uibk.mtk.geom.geom2d.Punkt2D;
import uibk.mtk.lang.PrepaintComputable;
import uibk.mtk.math.Rounder;
import uibk.mtk.text.Formatter;

public class Axes2D extends Drawable2D implements PrepaintComputable
{
   /**
    * Read by computeTickPositions, prepaintcompute and draw, and also directly by the axis objects
    * to decide whether to draw arrows and captions.
    */
   int style = MODE_INTELLIGENT;
   /**
    * Value 2 negates x tick labels in createTicks and makes XAxis put its arrow on the left. Value
    * 1 forces the arrow to the right. Any other value, such as the default 3, lets XAxis point the
    * arrow away from the axes intersection.
    */
   int directionx = 3;
   /**
    * Value 2 negates the y tick labels in createTicks.
    */
   int directiony = 3;
  
   /** This mode draws the traditional enclosing axes box */
   public static final int MODE_BOX = 0;
   /** In this mode, the position of the axes depends on the visible area */
   public static final int MODE_INTELLIGENT = 1;
   Color colorxaxes = Color.black;
   Color coloryaxes = Color.black;
   Stroke strokexaxes = new BasicStroke(1.5f);
   Stroke strokeyaxes = new BasicStroke(1.5f);
   
   /**
    * When null, createTicks formats labels with the Formatter and the axis' scaled unit instead.
    */
   DecimalFormat formatx; 
   DecimalFormat formaty;

   public static final int AXES_STYLE_TICKS = 0;
   public static final int AXES_STYLE_TICKS_AND_LABELS = 1;
   public static final int AXES_STYLE_NOTICKS = 2;
   public static final int AXES_STYLE_NOTICKS_AND_LABELS = 3;
   
   Font font;   
   /**
    * Area code of the visible region, read from the scene coordinates in prepaintcompute and
    * forced to 1 in MODE_BOX; prepaintcompute, createTicks, moveLabel and XAxis all branch on it.
    */
   int area;

   private XAxis xaxis = new XAxis(this);
   private YAxis yaxis = new YAxis(this);
    
   private boolean visibilityXAxis = true;
   private boolean visibilityYAxis = true;
   
   /**
    * Count of tick positions across a range; the tick step is range / (numTicks - 1).
    */
   private int numTicks;
    
   /**
    * Where the axes cross, in world coordinates; set to null when either axis is hidden, which
    * turns off the intersection handling in createTicks.
    */
   private Punkt2D pointAxesIntersect;
   
   /**
    * Sets the DecimalFormat for the x-axes.
    * @param df The DecimalFormat. Use <code>null</code>, for a default format.
   */
   public void setDecimalFormatXAxes(DecimalFormat df)
   {
	   this.formatx = df;
   }
   
   /**
    * Sets the DecimalFormat for the y-axes.
    * @param df The DecimalFormat. Use <code>null</code>, for a default format.
   */
   public void setDecimalFormatYAxes(DecimalFormat df)
   {
	   this.formaty = df;
   }
   
   /**
    * Optionally sets the font size of the captions for the x- and y-axes.
    * @param sizeX The font size for the caption of the x-axes. <BR>
    *              Values less than or equal to <code>0</code> keep the current size.
    * @param sizeY The font size for the caption of the y-axes. <BR>
    *              Values less than or equal to <code>0</code> keep the current size.
    */
   public void setCaptionSize(int sizeX, int sizeY)
   {
      xaxis.setCaptionSize(sizeX);
      yaxis.setCaptionSize(sizeY);
   }
   
   private Formatter formatter = new Formatter();
   private Color edgecolor = UIManager.getColor("Panel.background");   

   /**
    * One tick position along an axis, in world units; createTicks may negate position in place.
    */
   private static class TickPosition
   {
      double position;
      /** Main ticks get a label, minor ticks do not */
      boolean maintick;
      TickPosition (double position, boolean bigTick)
      {
         this.position = position;
         this.maintick = bigTick;
      }
   }
   
   /**
    * With 11 ticks a range is cut into 10 steps, so with every fifth index being a main tick,
    * labels land at both ends and in the middle.
    */
   public Axes2D()
   {
	  setStyleXAxis(AXES_STYLE_TICKS_AND_LABELS);
	  setStyleYAxis(AXES_STYLE_TICKS_AND_LABELS);
      numTicks = 11;
   }

   /** @param style Either <code>MODE_BOX</code> or <code>MODE_INTELLIGENT</code> */
   public void setAxesStyle(int style)
   {
      this.style = style;
   }

   public int getAxesStyle()
   {
      return style;
   }
   
   public void setVisibilityXAxis(boolean visible)
   {
	   visibilityXAxis = visible;
   }
   
   public void setVisibilityYAxis(boolean visible)
   {
	   visibilityYAxis = visible;
   }
   
   public void setStyleXAxis(int style)
   {
	   xaxis.setStyle(style);
   }

   public void setDirectionXAxis(int direction)
   {
      directionx = direction;
   }

   public void setDirectionYAxis(int direction)
   {
      directiony = direction;
   }
	
   public void setStyleYAxis(int style)
   {
	   yaxis.setStyle(style);
   }
   
   /** Sets the number of ticks used to divide the range of an axis. */
   public void setNumTicks(int numTicks)
   {
   	  this.numTicks = numTicks;
   }
   
   /** @param font Sets the font of the axes */
   public void setFont(Font font)
   {
      this.font = font;
   }
   
   /** @param color Sets a color for the pixels out of the legal plotting range */
   public void setEdgeColor(Color color)
   {
	   edgecolor = color;
   }
   
   /** Colors the axes edges inside the (insets incl.) edge space 
    * with the specified edge color */
   private void colorEdge(Graphics2D g2)
   {
	   g2.setColor(edgecolor);      
	  
	   Insets insets = scene2d.getInsets();
	   int edge = scene2d.getEdge();
	      
	   g2.fillRect(0,0, insets.left + edge, panel.getHeight());
	   g2.fillRect(0,0, panel.getWidth(), insets.top + edge);
	   g2.fillRect(0,panel.getHeight() - insets.bottom - edge, panel.getWidth(), insets.bottom + edge);
	   g2.fillRect(panel.getWidth() - edge - insets.right,0, panel.getWidth(), panel.getHeight());
   }
   
   /**
    * Edges are filled first so the axes paint over them, and the box frame is drawn last with its
    * own stroke, which is then restored.
    */
   public void draw(BufferedImage framebuffer, Graphics2D g2)
   {
      if(style == MODE_BOX) colorEdge(g2);         
       
      if(xAxisVisible()) xaxis.draw(g2, scene2d);
      if(yAxisVisible()) yaxis.draw(g2, scene2d);
         
      if(style == MODE_BOX)
      {
    	 g2.setColor(Color.black);
   	 	 Stroke oldStroke = g2.getStroke();
   	 	 g2.setStroke(new BasicStroke(1.5f));
         // Frame corners come from the scene's current bounds converted to pixels, not from the
         // axis points computed in prepaintcompute.
         int xmin = scene2d.xToPixel(scene2d.getXmin());
         int xmax = scene2d.xToPixel(scene2d.getXmax());
         int ymin = scene2d.yToPixel(scene2d.getYmin());
         int ymax = scene2d.yToPixel(scene2d.getYmax());
         g2.drawLine(xmin, ymin, xmax, ymin);
         g2.drawLine(xmin, ymin, xmin, ymax);
         g2.drawLine(xmax, ymin, xmax, ymax); 
         g2.drawLine(xmin, ymax, xmax, ymax);
         g2.setStroke(oldStroke);
      }
   }
      
   private boolean xAxisVisible()
   {
	   return visibilityXAxis;
   }
   
   private boolean yAxisVisible()
   {
	   return visibilityYAxis;
   }
    
   /**
    * Rebuilds the axis geometry for the current view and must run before draw, which only paints
    * what is computed here.
    */
   public void prepaintcompute()
   {
      double xmax = scene2d.getXmax();
      double xmin = scene2d.getXmin();
      double ymax = scene2d.getYmax();
      double ymin = scene2d.getYmin(); 
   
      this.pointAxesIntersect = new Punkt2D();
      area = scene2d.getCoordinates().getArea();
    
      Punkt2D pointXAxesStart = new Punkt2D();
      Punkt2D pointXAxesEnd   = new Punkt2D();
      Punkt2D pointYAxesStart = new Punkt2D();
      Punkt2D pointYAxesEnd   = new Punkt2D();
      // 0/1: ticks of a vertical axis, 2/3: ticks of a horizontal axis
      int tickPosX = 0;
      int tickPosY = 0;
      
      // Box mode ignores the scene's area code and uses layout 1, which puts both axes on the
      // xmin/ymin edges.
      if(style == MODE_BOX) area = 1;      
	  // Each case puts the x-axis at ymin, ymax or y = 0 and the y-axis at xmin, xmax or x = 0,
	  // stores their crossing point, and picks the tick side for each axis. For example, case 21
	  // puts both axes at zero so they cross at the origin.
	  switch(area)
	  {
	  	case 1:
		{
	  	  pointXAxesStart.x = xmin;
	  	  pointXAxesStart.y = ymin;
	  	  pointXAxesEnd.x   = xmax;
	  	  pointXAxesEnd.y   = ymin;
	  	  pointYAxesStart.x = xmin;
	  	  pointYAxesStart.y = ymin;
	  	  pointYAxesEnd.x   = xmin;
	  	  pointYAxesEnd.y   = ymax;
	  	  pointAxesIntersect.x = xmin;
	  	  pointAxesIntersect.y = ymin;
		  tickPosX = 3;
		  tickPosY = 0;
	  	  break;
	 	}
	  	case 2:
		{
	  	  pointXAxesStart.x = xmin;
	  	  pointXAxesStart.y = ymin;
	  	  pointXAxesEnd.x   = xmax;
	  	  pointXAxesEnd.y   = ymin;
	  	  pointYAxesStart.x = xmax;
	  	  pointYAxesStart.y = ymin;
	  	  pointYAxesEnd.x   = xmax;
	  	  pointYAxesEnd.y   = ymax;   
	  	  pointAxesIntersect.x = xmax;
	  	  pointAxesIntersect.y = ymin;
		  tickPosX = 3;
		  tickPosY = 1;
	  	  break;
		}
	  	case 3:
	  	{
	  	  pointXAxesStart.x = xmin;
	  	  pointXAxesStart.y = ymin;
	  	  pointXAxesEnd.x   = xmax;
	  	  pointXAxesEnd.y   = ymin;
	  	  pointYAxesStart.x = 0.0;
	  	  pointYAxesStart.y = ymin;
	  	  pointYAxesEnd.x   = 0.0;
	  	  pointYAxesEnd.y   = ymax;
	  	  pointAxesIntersect.x = 0.0;
	  	  pointAxesIntersect.y = ymin;
		  tickPosX = 3;
		  tickPosY = 0;
	  	  break;
	  	}
	  	case 4:
	  	{
	  	  pointXAxesStart.x = xmin;
	  	  pointXAxesStart.y = ymax;
	  	  pointXAxesEnd.x   = xmax;
	  	  pointXAxesEnd.y   = ymax;
	  	  pointYAxesStart.x = xmax;
	  	  pointYAxesStart.y = ymin;
	  	  pointYAxesEnd.x   = xmax;
	  	  pointYAxesEnd.y   = ymax;
	  	  pointAxesIntersect.x = xmax;
	  	  pointAxesIntersect.y = ymax;
		  tickPosX = 2;
		  tickPosY = 1;
	  	  break;
		}
	  	case 6:
	  	{
	  	  pointXAxesStart.x = xmin;
	  	  pointXAxesStart.y = 0.0;
	  	  pointXAxesEnd.x   = xmax;
	  	  pointXAxesEnd.y   = 0.0;
	  	  pointYAxesStart.x = xmax;
	  	  pointYAxesStart.y = ymin;
	  	  pointYAxesEnd.x   = xmax;
	  	  pointYAxesEnd.y   = ymax;
	  	  pointAxesIntersect.x = xmax;
	  	  pointAxesIntersect.y = 0.0;
		  tickPosX = 3;
		  tickPosY = 1;
	  	  break;
		}
	  	case 8:
	  	{
	  	  pointXAxesStart.x = xmin;
	  	  pointXAxesStart.y = ymax;
	  	  pointXAxesEnd.x   = xmax;
	  	  pointXAxesEnd.y   = ymax;
	  	  pointYAxesStart.x = xmin;
	  	  pointYAxesStart.y = ymin;
	  	  pointYAxesEnd.x   = xmin;
	  	  pointYAxesEnd.y   = ymax;
	  	  pointAxesIntersect.x = xmin;
	  	  pointAxesIntersect.y = ymax;
		  tickPosX = 3;
		  tickPosY = 0;
	  	  break;
		} 
	  	case 9:
	  	{
	  	  pointXAxesStart.x = xmin;
	  	  pointXAxesStart.y = 0.0;
	  	  pointXAxesEnd.x   = xmax;
	  	  pointXAxesEnd.y   = 0.0;
	  	  pointYAxesStart.x = xmin;
	  	  pointYAxesStart.y = ymin;
	  	  pointYAxesEnd.x   = xmin;
	  	  pointYAxesEnd.y   = ymax;
	  	  pointAxesIntersect.x = xmin;
	  	  pointAxesIntersect.y = 0.0;
		  tickPosX = 3;
		  tickPosY = 0;
	  	  break;
	  	} 
	  	case 18:
	  	{
	  	  pointXAxesStart.x = xmin;
	  	  pointXAxesStart.y = ymax;
	  	  pointXAxesEnd.x   = xmax;
	  	  pointXAxesEnd.y   = ymax;
	  	  pointYAxesStart.x = 0.0;
	  	  pointYAxesStart.y = ymin;
	  	  pointYAxesEnd.x   = 0.0;
	  	  pointYAxesEnd.y   = ymax;
	  	  pointAxesIntersect.x = 0.0;
	  	  pointAxesIntersect.y = ymax;
		  tickPosX = 2;
		  tickPosY = 0;
	  	  break;
	  	} 
	  	case 21:
	  	{
	  	  pointXAxesStart.x = xmin;
	  	  pointXAxesStart.y = 0.0;
	  	  pointXAxesEnd.x   = xmax;
	  	  pointXAxesEnd.y   = 0.0;
	  	  pointYAxesStart.x = 0.0;
	  	  pointYAxesStart.y = ymin;
	  	  pointYAxesEnd.x   = 0.0;
	  	  pointYAxesEnd.y   = ymax;
	  	  pointAxesIntersect.x = 0.0;
	  	  pointAxesIntersect.y = 0.0;
		  tickPosX = 3;
		  tickPosY = 0;
	  	  break;
	  	}
		// Any other area code leaves the points as they were constructed and both tick sides at 0.
		default: 
			break;
	  }

	  // With one axis hidden there is no crossing point for labels to avoid.
	  if(!(xAxisVisible() && yAxisVisible()))
	  {
		  pointAxesIntersect = null;			  
	  }
	        
	  if(xAxisVisible())
	  {
	      // Each axis gets its own Graphics from the panel. It is only used for font metrics while
	      // the ticks and caption are laid out, and is disposed afterwards.
	      Graphics2D g2 = (Graphics2D) panel.getGraphics();
	      xaxis.compute(pointXAxesStart, pointXAxesEnd, pointAxesIntersect, tickPosX, g2, this.scene2d); 	  
	      g2.dispose();
	  }
	  if(yAxisVisible())
	  {
	      Graphics2D g2 = (Graphics2D) panel.getGraphics();
	      yaxis.compute(pointYAxesStart, pointYAxesEnd, pointAxesIntersect, tickPosY, g2, this.scene2d);
	      g2.dispose();
	  }
   }
   
   public void setCaptionXAxis(String label)
   {
       xaxis.caption = label;
   }
   
   public void setCaptionYAxis(String label)
   {
       yaxis.caption = label;
   }
   
   /**
    * Computes the positions of the tick marks between min and max.
    * Every fifth tick is a main tick.
    * @return A Vector filled with TickPosition elements 
   */
   Vector computeTickPositions(double min, double max)
   {
      double step;
      double pos;
      int i;
      Vector tickPos = new Vector();
      
      switch(style)
      {
      	case MODE_BOX:
      	{
    	  tickPos.add(new TickPosition(min, true));
    	  step = ( max - min) / (numTicks - 1);
    	  
    	  for(pos = min + step, i = 1; pos < max - step / 2.0; i++, pos = min + step*i)
    	  {
    	  	 boolean bigTick = i % 5 == 0;
    	  	 tickPos.add(new TickPosition(pos, bigTick));     
    	  }
    	  tickPos.add(new TickPosition(max, true));
    	  break;
      	}
      	case MODE_INTELLIGENT:
      	{
      	    // When the range spans zero, ticks start at 0 and step outward in each direction. The
      	    // step is derived from the larger of |min| and |max|, so both sides share one spacing.
      	    if(max > 0.0 && min < 0.0)
      	    {
 	   		    tickPos.add(new TickPosition(0.0, true));
	       		double maximum = Math.abs(max) >= Math.abs(min) ? Math.abs(max) : Math.abs(min);
	       		step = Rounder.roundDownToLeadingDec(Math.abs(maximum)) / (numTicks-1);
	       		for(pos = step   , i = 1; pos <=  max + step / 2.0; i++, pos = step * i )
	       		{
	             	boolean bigTick = i % 5 == 0;
	             	tickPos.add(new TickPosition(pos, bigTick));	    	    		 
	       		}
	            // The explicit end tick continues the every-fifth index count from where the loop
	            // stopped.
	            boolean bigTick = i % 5 == 0;
	           	tickPos.add(new TickPosition(max, bigTick));
	           	for(pos = -step, i = 1; pos >= min - step / 2.0; i++, pos = -step * i)
	           	{
	           		bigTick = i % 5 == 0;
	          		tickPos.add(new TickPosition(pos, bigTick));	    	    		 
	          	}
	          	bigTick = i % 5 == 0;
	          	tickPos.add(new TickPosition(min, bigTick));     
      	    }
      	    else if(max > 0.0 && min >= 0.0)
      	    {
      	    	tickPos.add(new TickPosition(min, true));		       		
           		step = Rounder.roundDownToLeadingDec(Math.abs(max - min)) / (numTicks - 1);
           		for(pos = min + step, i = 1; pos < max + step / 2.0; i++, pos = min + step * i)
	       		{
	             	boolean bigTick = i % 5 == 0;
	             	tickPos.add(new TickPosition(pos, bigTick));	    	    		 
	       		}
      	    }
      	    else
      	    {
      	    	step = Rounder.roundDownToLeadingDec(Math.abs(max - min)) / (numTicks - 1);
      	    	tickPos.add(new TickPosition(max, true));		       		
	    		for(pos = max - step, i = 1; pos > min - step / 2.0; i++, pos = max - step * i)
	    		{
           			boolean bigTick = i % 5 == 0;
           			tickPos.add(new TickPosition(pos, bigTick));	    	    		 
	    		}
      	    }
      		break;
      	}
      	default: 
      		break;
      }
      return tickPos;
   }   

   
   /**
    * Turns positions into Tick objects placed on the line at axisPos. Only main ticks get label
    * text. A main tick that sits on the axes intersection is dropped in area 21, or gets a label
    * shift from moveLabel.
    */
   Vector createTicks(Vector tickPositions, int tickDrawPos, double scaledUnit, double axisPos, DecimalFormat format)   
   {
	  Vector ticks = new Vector();	   
	  
	  for(int i=0; i<tickPositions.size();i++)
	  {
		  TickPosition t = (TickPosition) tickPositions.elementAt(i);
		  
          // Tick sides 0 and 1 belong to a vertical axis, so the position varies in y and x is
          // fixed at axisPos; sides 2 and 3 do the reverse.
          double posx = (tickDrawPos != 0 && tickDrawPos != 1) ? t.position : axisPos;
          double posy = (tickDrawPos != 0 && tickDrawPos != 1) ? axisPos   : t.position;
          
		  if( t.maintick )
		  { 
			  boolean add = true;
			  int movedir = 0; 
			  if(pointAxesIntersect != null)
			  {
				  // In area 21 both axes cross at the origin, so the main tick there is skipped
				  // and no "0" is drawn twice.
				  if(area == 21 
						  && posy == this.pointAxesIntersect.y
						  && posx == this.pointAxesIntersect.x)
				  {
				  	add = false;
				  }	
				  if((tickDrawPos == 0 || tickDrawPos == 1)
						  && posy == this.pointAxesIntersect.y)
				  {
					  movedir = moveLabel(tickDrawPos);
				  }	
				  if((tickDrawPos == 2 || tickDrawPos == 3) 
						  && posx == pointAxesIntersect.x)
				  {
					  movedir = moveLabel(tickDrawPos);
				  }			  
			  }
			  
			 if(add)
			 {
				 // Only the label value is negated; posx and posy keep the real position, so the
				 // tick is still drawn where it lies.
				 if(	   directiony == 2 
				 	     && (tickDrawPos == 0 || tickDrawPos == 1) )
				 {
					 t.position = t.position == 0.0 ? 0.0 : -t.position;
				 }		 
			     if(   directionx == 2 
				 	    && (tickDrawPos == 2 || tickDrawPos == 3) )
			     {
				    t.position = t.position == 0.0 ? 0.0 : -t.position;
			     }
			
			     String str;
			     // scaledUnit is passed only to the Formatter; an explicit DecimalFormat ignores
			     // it.
			     if(format == null)
			     {
			       str = formatter.format(t.position, scaledUnit);
			     }
			     else
			     {
			    	 str = format.format(t.position);
			     }
			     Tick tick = new Tick(tickDrawPos, posx, posy, t.maintick, str, movedir, this);
			     ticks.add(tick);
			 }
		  }
		  else
   	 	  {
   	 		 // Minor ticks carry no label and are never shifted.
   	 		 Tick tick = new Tick(tickDrawPos, posx, posy, t.maintick, null, 0, this);
   	 		 ticks.add(tick);			  
   	 	  }
      }
	  return ticks;
   }
   
   /** Returns the direction a label is moved to when it lies on the axes intersection */
   private int moveLabel(int tickDrawPos)
   {
	   if(area == 9 && tickDrawPos == 3)
	   {
		   return 3;
	   }		  
	   if(area == 8 && tickDrawPos == 3)
	   {
		   return 3;
	   }	
	   if(area == 3 && tickDrawPos == 0)
	   {
		   return 1;
	   }		  
	   if(area == 18 && tickDrawPos == 0)
	   {
		   return 2;
	   }	
	   if(area == 6 && tickDrawPos == 3)
	   {
		   return 4;
	   }	
	   return 0;
   }
   
}
