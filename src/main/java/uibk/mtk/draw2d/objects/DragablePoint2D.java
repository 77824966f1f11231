package uibk.mtk.draw2d.objects;

import java.awt.event.MouseEvent;

import uibk.mtk.lang.Dragable;

/** 
   A class that represents math point that can be interactively moved with
   the mouse. The point can be grabbed within a circle of
   "containingradius" that is by default 5 pixel. So you do not need to really hit the
   point on the screen to drag it.

*/
public class DragablePoint2D extends MathPoint2D implements Dragable
{
    /**
     * Dragging is on by default.
     */
    boolean dragenabled=true;
    public boolean isDragEnabled()
	{
	    return dragenabled;
	}

    int containingradius=5;


    public DragablePoint2D()
	{
	    super();
	}

    public DragablePoint2D(double x, double y)
	{
	    super(x,y);
	}

    /**
     * Moves the point to the mouse position in math coordinates. When dragging is disabled it does
     * nothing. No repaint is triggered here.
     */
    public void drag(MouseEvent ev)
	{
	    if(!dragenabled){
		return;
	    }
	    x=scene2d.pixelToX(ev.getX());
	    y=scene2d.pixelToY(ev.getY());
	}

    public void enabledrag(boolean enable){
	dragenabled=enable;
    }

    /** Sets a radius in pixel of  a containing circle for dragging.
	If the radius of the point itself is larger, that one is used.
	A larger radius yields easy point access. 
    */
    public void setContainingRadius(int r){
	containingradius=r;
    }

    /**  Returns true if the pixel coordinates of the point (x,y) are inside
	 the circle containing the MathPoint2D. The point is in the containing
	 circle if and only if d^2-r^2&lt;=0 where d is the distance between the
	 center of the MathPoint2D and (x,y) and r is the radius of the
	 containing circle.
    */
    public boolean dragcontains(int xm, int ym){
	// The grab radius is the larger of radius and containingradius. With the defaults 1 and 5 it
	// is 5 px. A distance of exactly r still counts as inside.
	int r=(radius<containingradius)?containingradius:radius;
	int xp=scene2d.xToPixel(x);
	int yp=scene2d.yToPixel(y);
		
	if ( ((xm-xp)*(xm-xp) + (ym-yp)*(ym-yp))>(r*r) )
	    return false;
		
	return true;
    }


}
