/*
 * Draws a hatched wall symbol: a straight line through one world point, with six short slanted
 * strokes on one side, in one of four orientations. Coordinates, size and tooltips work as in the
 * movable support. scene2d converts the point to pixels on each draw or hit test, setSize keeps
 * sizeY at a third of sizeX, and getToolTipText falls back to the coordinates.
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
 * Draws a hatched wall symbol<p>
 * Orientations:<p>
 * NORTH, EAST, SOUTH, WEST
 *
 */
public class PhysicBaseWall extends Drawable2D
	implements ToolTipable
{
private double x = 0;
private double y = 0;
private int sizeX = 5;
private int sizeY = sizeX/3;
private boolean tooltipenabled = false;
private String toolTip = null;

public static final int NORTH = 0;
public static final int EAST = 1;
public static final int SOUTH = 2;
public static final int WEST = 3;

private int orientation = SOUTH;



public PhysicBaseWall()
{}


public PhysicBaseWall( double x, double y )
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
sizeY = size/3;
}


public boolean tooltipcontains(int xm, int ym){
    
     int xp = scene2d.xToPixel( x );
     int yp = scene2d.yToPixel( y );
    
     // Squared-distance test: with size 30, points within about 17.3 px of the anchor count as
     // inside.
     if( (xm - xp)*(xm - xp) + (ym - yp)*(ym - yp) > sizeX*sizeY) return false;
     else return true;
    
    }


public Punkt2D getPunkt2D()
{ return new Punkt2D( x, y ); }


public String getToolTipText( MouseEvent ev )
{
if( toolTip == null )
	{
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
	case NORTH:
         // NORTH and SOUTH draw the wall line vertically, so the sides are swapped. The negation
         // flips the hatches to the other side before NORTH falls into SOUTH.
         tmpSizeX = sizeY;
         tmpSizeY = sizeX;
         tmpSizeX = -tmpSizeX;

	case SOUTH:

            // Keeps the NORTH fall-through from undoing its negated width.
            if(orientation!=NORTH){
               tmpSizeX = sizeY;
               tmpSizeY = sizeX;
               }
            // With size 30 this is a 30 px line from 15 px on one side of the anchor to 15 px on
            // the other.
            g2.drawLine(scene2d.xToPixel(x),scene2d.yToPixel(y)-tmpSizeY/2,scene2d.xToPixel(x),scene2d.yToPixel(y)+tmpSizeY/2);
            
            g2.setStroke( new BasicStroke(  tmpSizeX>=0?tmpSizeX/30:-tmpSizeX/30) );
                          
            int abstandy = tmpSizeY/5;
            
            // Strokes start every sizeX/5 = 6 px along the line. Each reaches tmpSizeX (10 px)
            // sideways while advancing 6 px along it.
            for(int i = 0; i<6; i++){
               g2.drawLine(scene2d.xToPixel(x),scene2d.yToPixel(y)-tmpSizeY/2 +i*abstandy,scene2d.xToPixel(x)-tmpSizeX,scene2d.yToPixel(y)-tmpSizeY/2+i*abstandy + tmpSizeY/5);
               }
            break;

	case EAST:
                  
            // Flips the hatch direction along x. There is no break, so EAST falls into WEST's
            // drawing.
            tmpSizeX = -tmpSizeX;

	case WEST:
                  
            // Here the wall line is horizontal, with the unswapped sizes, and sizeX long centred
            // on the anchor.
            g2.drawLine(scene2d.xToPixel(x)-tmpSizeX/2,scene2d.yToPixel(y),scene2d.xToPixel(x)+tmpSizeX/2,scene2d.yToPixel(y));
               
            g2.setStroke( new BasicStroke(tmpSizeX>=0?tmpSizeX/30:-tmpSizeX/30));
               
            int abstandx = tmpSizeX/5;
               
            for(int i = 0; i<6; i++){
               // Hatches start every sizeX/5 along the line and reach tmpSizeY away from it.
               g2.drawLine(scene2d.xToPixel(x)-tmpSizeX/2 + i*abstandx,scene2d.yToPixel(y),scene2d.xToPixel(x)-tmpSizeX/2+i*abstandx + tmpSizeX/5,scene2d.yToPixel(y)-tmpSizeY);
               }
            break;
      
      }
      
}


public void setOrientation( int o )
{
// No check is made. Values other than the four constants match no case, so draw sets colour and
// stroke but draws nothing.
orientation = o;
}
}
