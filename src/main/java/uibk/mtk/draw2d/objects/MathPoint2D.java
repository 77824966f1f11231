package uibk.mtk.draw2d.objects;

import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import uibk.mtk.draw2d.base.Drawable2D;
import uibk.mtk.geom.geom2d.Punkt2D;
import uibk.mtk.lang.ToolTipable;

/**
   A class that represents math point 
   (a pair of double coordinates) on the screen.
*/
public class MathPoint2D extends Drawable2D implements ToolTipable
{

    protected double x;
    protected double y;
    /**
     * Radius 1 gives a filled 3x3 pixel dot (2*r+1).
     */
    protected int radius=1;			//Point2D soll 3 mal 3 Pixel groß sein

    protected boolean tooltipenabled=false;	//ToolTipText kann enabled werden
    protected String  toolTip= null;		//ToolTipText
    protected String caption= null;

    /**
     * Leaves the point at the origin.
     */
    public MathPoint2D(){

    }
    public MathPoint2D(double x, double y){
	super();
	this.x=x;
	this.y=y;
    }

    public double getX(){
	return x;
    }

    public double getY(){
	return y;
    }

    public void setX(double x){
	this.x=x;
    }

    public void setY(double y){
	this.y=y;
    }


    /** Sets the coordinates. You must repaint the Drawable2D after setting coordinates.
     */

    public void setCoordinates(double x,double y){
	this.x=x;
	this.y=y;
    }
	
    /** set the ToolTipText */
    public void setToolTipText(String tooltip){
	this.toolTip=tooltip;
    }


    public void setTitel(String caption){
	this.caption=caption;
    }
	

    public String getTitel(){
	return caption;
    }
	


    /** sets the coordinates. You must repaint the MathPanel after setting coordinates*/
    public void setCoordinates(Punkt2D pd){
	this.x=pd.x;
	this.y=pd.y;
    }

    /** Retuns weather the ToolTip is enabled or not*/
    public boolean isToolTipEnabled(){
	return tooltipenabled;
    }
    /** Enables or diables the drawing of the ToolTipText. If no specific 
	ToolTipText  is set with setToolTipText then the coordinates of the point 
	is displayed. 
    */
    public void enableToolTip(boolean b){
	this.tooltipenabled=b;
    }

    /** Sets the radius in pixel of the point, which is also the containing
	circle for the TooltipText.
	This makes that the points must be hit exactly for beeing active. 
	A larger radius yields easy point access. 
    */
    public void setRadius(int r){
	radius=r;
    }


    /**gets the radius set with "setRadius()".*/
    public int getRadius(){
	return radius;
    }


    /**  Returns true if the pixel coordinates of the point (x,y) are inside
	 the circle containing the MathPoint2D. The point is in the containing
	 circle if and only if d^2-r^2&lt;=0 where d is the distance between the
	 center of the MathPoint2D and (x,y) and r is the radius of the
	 containing circle.
    */
    public boolean tooltipcontains(int xm, int ym){
	int xp=scene2d.xToPixel(x);
	int yp=scene2d.yToPixel(y);
		
	// The boundary counts as inside. With radius 1 that is the centre pixel and its four direct
	// neighbours.
	if ( ((xm-xp)*(xm-xp) + (ym-yp)*(ym-yp))>(radius*radius) )
	    return false;
		
	return true;
    }

    /** Returns the Punkt2D Object of this object */
    public Punkt2D getPunkt2D(){
	return new Punkt2D(x,y);
    }

    /**returns the tooltiptext */
    public String getToolTipText(MouseEvent ev){
	// Without a set text, the coordinates are shown, e.g. "(1.5,2.0)".
	if (toolTip==null){
	    String str="("+String.valueOf(this.x)+","+String.valueOf(this.y)+")";
	    return str;
	}
	return toolTip;
    }


    public void draw(BufferedImage framebuffer, Graphics2D g2){
	// Points at infinity are not drawn at all.
	if(Double.isInfinite(x) || Double.isInfinite(y)){
	    return;
	}
	g2.setColor(this.color);

	// The bounding box starts r px left and above the centre and is 2r+1 wide, so the centre pixel
	// lies in the middle.
	g2.fillOval(scene2d.xToPixel(x)-radius,scene2d.yToPixel(y)-radius,2*radius+1,2*radius+1);
	if(caption!=null && caption!=""){
	    // The caption starts 2r+1 px right of and below the centre.
	    g2.drawString(caption,scene2d.xToPixel(x)+2*radius+1,scene2d.yToPixel(y)+2*radius+1);
	}
    }


}
