/*
 * Draws a movable-support symbol anchored at one world point, scaled by an integer pixel size, in
 * one of four orientations. The inherited scene2d converts the point to pixels on every draw and
 * hit test, so after setX, setY or setCoordinates a repaint shows the new position. draw reads
 * color, sizeX, sizeY and orientation. setSize keeps sizeY at a third of sizeX. The tooltip
 * methods use the same anchor: tooltipcontains tests a radius around it and getToolTipText falls
 * back to its coordinates.
 */
package uibk.mtk.draw2d.objects;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import uibk.mtk.draw2d.base.Drawable2D;
import uibk.mtk.geom.geom2d.Punkt2D;
import uibk.mtk.lang.ToolTipable;

/**
 * Draws a movable support symbol
 * Orientations:<p>
 * NORTH, EAST, SOUTH, WEST
 *
 */
public class PhysicBaseMove2D extends Drawable2D
	implements ToolTipable
{
private double x = 0;
private double y = 0;
private int sizeX = 5;
/**
 * Starts from sizeX's default as 5/3 = 1; setSize recomputes it the same way.
 */
private int sizeY = sizeX/3;
/**
 * Only stored and reported by isToolTipEnabled; nothing else in this class reads it.
 */
private boolean tooltipenabled = false;
private String toolTip = null;

public static final int NORTH = 0;
public static final int EAST = 1;
public static final int SOUTH = 2;
public static final int WEST = 3;

/**
 * setOrientation accepts any int. Values other than the four constants reach the default branch
 * and draw nothing.
 */
private int orientation = SOUTH;



public PhysicBaseMove2D()
{}


public PhysicBaseMove2D( double x, double y )
{
this.x = x;
this.y = y;
}


public double getX()
{ return x; }


public double getY()
{ return y; }


public void setX( double x )
{
this.x = x;
}


public void setY( double y )
{
this.y = y;
}


public void setCoordinates( double x, double y )
{
this.x = x;
this.y = y;
}


public void setToolTipText( String tooltip )
{
toolTip = tooltip;
}


public void setCoordinates( Punkt2D p )
{
x = p.x;
y = p.y;
}


public boolean isToolTipEnabled()
{ return tooltipenabled; }


public void enableToolTip( boolean b )
{tooltipenabled = b; }


public void setSize( int size )
{
sizeX = size;
// Integer division: size 30 gives sizeY 10, and size 2 gives 0.
sizeY = size/3;
}


public boolean tooltipcontains(int xm, int ym){
  
  int xp = scene2d.xToPixel( x );
  int yp = scene2d.yToPixel( y );
  
  // Compares the squared pixel distance with sizeX*sizeY. With size 30 the hot zone is a circle of
  // radius about 17.3 px around the anchor; with sizeY 0 only the anchor pixel itself matches.
  if( (xm - xp)*(xm - xp) + (ym - yp)*(ym - yp) > sizeX*sizeY) return false;
       else return true;

  }


public Punkt2D getPunkt2D()
{ return new Punkt2D( x, y ); }


public String getToolTipText( MouseEvent ev )
{
if( toolTip == null )
	{
	// Without custom text the tooltip shows the world coordinates, for example "(1.5,2.0)".
	String str = "(" + String.valueOf(x) + "," + String.valueOf(y)+ ")" ;
	return str;
	}
else
	{ return toolTip; }
}


public void draw( BufferedImage framebuffer, Graphics2D g2 )
{
int tmpSizeX = sizeX, tmpSizeY = sizeY ;

g2.setColor( color );

// set stroke size for the vectors
// depending on the arrow size

g2.setStroke( new BasicStroke(  sizeX>=0?sizeX/20:-sizeX/20) );


//Actualize coordinates
switch( orientation )
      {
	   case NORTH :
               // There is no break, so NORTH mirrors the vertical offsets and falls into the SOUTH
               // drawing. Java truncates toward zero, so -10*5/3 gives -16, exactly mirroring
               // SOUTH's 16.
               tmpSizeY = -tmpSizeY;

	   case SOUTH :
           
               g2.drawLine(scene2d.xToPixel(x)-tmpSizeX/2,scene2d.yToPixel(y)-tmpSizeY*5/3,scene2d.xToPixel(x)+tmpSizeX/2,scene2d.yToPixel(y)-tmpSizeY*5/3);
               g2.drawLine(scene2d.xToPixel(x)-tmpSizeX/3,scene2d.yToPixel(y)-tmpSizeY*4/3,scene2d.xToPixel(x)+tmpSizeX/3,scene2d.yToPixel(y)-tmpSizeY*4/3);
               g2.drawLine(scene2d.xToPixel(x)-tmpSizeX/6,scene2d.yToPixel(y)-tmpSizeY*4/3,scene2d.xToPixel(x),scene2d.yToPixel(y));
               g2.drawLine(scene2d.xToPixel(x),scene2d.yToPixel(y),scene2d.xToPixel(x)+tmpSizeX/6,scene2d.yToPixel(y)-tmpSizeY*4/3);
                      
               g2.setStroke( new BasicStroke(  tmpSizeX>=0?tmpSizeX/30:-tmpSizeX/30) );
               
               int abstandx = tmpSizeX/5;
               
               // Six hatches spaced sizeX/5 span the whole base line. For size 30 they start at
               // -15, -9, ..., 15, and each runs 6 px across to depth 26.
               for(int i = 0; i<6; i++){
                  g2.drawLine(scene2d.xToPixel(x)-tmpSizeX/2 + i*abstandx,scene2d.yToPixel(y)-tmpSizeY*5/3,scene2d.xToPixel(x)-tmpSizeX/2+i*abstandx + tmpSizeX/5,scene2d.yToPixel(y)-tmpSizeY*8/3);
                  }
            
               break;
      
        case EAST:
               // Swaps the sides so the symbol lies along the other axis, then mirrors it
               // horizontally before falling into WEST.
               tmpSizeX = sizeY;
               tmpSizeY = sizeX;
               tmpSizeX = -tmpSizeX;
        
	   case WEST :
               
               // Without this guard, the fall-through from EAST would overwrite the negated width.
               if(orientation!=EAST){
                  tmpSizeX = sizeY;
                  tmpSizeY = sizeX;
                  }
            
               // These offsets use *2 and *4/3 of the short side, so with size 30 the lines sit 20
               // px and 13 px from the anchor.
               g2.drawLine(scene2d.xToPixel(x)-tmpSizeX*2,scene2d.yToPixel(y)-tmpSizeY/2,scene2d.xToPixel(x)-tmpSizeX*2,scene2d.yToPixel(y)+tmpSizeY/2);
               g2.drawLine(scene2d.xToPixel(x)-tmpSizeX*4/3,scene2d.yToPixel(y)-tmpSizeY/3,scene2d.xToPixel(x)-tmpSizeX*4/3,scene2d.yToPixel(y)+tmpSizeY/3);
               g2.drawLine(scene2d.xToPixel(x)-tmpSizeX*4/3,scene2d.yToPixel(y)-tmpSizeY/6,scene2d.xToPixel(x),scene2d.yToPixel(y));
               g2.drawLine(scene2d.xToPixel(x),scene2d.yToPixel(y),scene2d.xToPixel(x)-tmpSizeX*4/3,scene2d.yToPixel(y)+tmpSizeY/6);
               
               g2.setStroke( new BasicStroke(  tmpSizeX>=0?tmpSizeX/30:-tmpSizeX/30) );
               
               int abstandy = tmpSizeY/5;
               
               for(int i = 0; i<6; i++){
                  g2.drawLine(scene2d.xToPixel(x)-tmpSizeX*2,scene2d.yToPixel(y)-tmpSizeY/2 +i*abstandy,scene2d.xToPixel(x)-tmpSizeX*3,scene2d.yToPixel(y)-tmpSizeY/2+i*abstandy + tmpSizeY/5);
                  }
                  
               break;
                        
	   default:
               break;
      }

}


public void setOrientation( int o )
{
orientation = o;
}
}
