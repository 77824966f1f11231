package uibk.mtk.draw2d.objects;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import uibk.mtk.draw2d.base.Drawable2D;
import uibk.mtk.geom.geom2d.Punkt2D;
import uibk.mtk.lang.ToolTipable;

/**
   This class represents a  point that is fix, like a support of a physical construction. You have
   to specify the position and the orientation of the fixed position. Postition N,S,E or W.
*/
public class PhysicBaseFix2D extends Drawable2D implements ToolTipable
{


    private double x=0;
    private double y=0;
    private int sizeX=5;
    /**
     * Integer division: the default 5 gives a height of 1. setSize keeps this size/3 relation.
     */
    private int sizeY=sizeX/3;


    private boolean tooltipenabled=false;	//ToolTipText kann enabled werden
    private String  toolTip= null;		//ToolTipText
    public static final int NORTH=0;
    public static final int EAST=1;
    public static final int SOUTH=2;
    public static final int WEST=3;
    private int orientation=SOUTH;


    public PhysicBaseFix2D(){

    }
    public PhysicBaseFix2D(double x, double y){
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

    /** Sets the size of the symbol; the height is size/3.*/
    public void setSize(int size){
	this.sizeX=size;
	this.sizeY=size/3;
    }


    /**  Returns true if the pixel coordinates of the point (x,y) are inside 
	 the area around the fix point.
    */
    public boolean tooltipcontains(int xm, int ym){
	int xp=scene2d.xToPixel(x);
	int yp=scene2d.yToPixel(y);
		
	// The hover area is a circle whose squared radius is sizeX*sizeY. The defaults 5*1 accept
	// points within about 2.2 px.
	if ( ((xm-xp)*(xm-xp) + (ym-yp)*(ym-yp))>(sizeX*sizeY) )
	    return false;
		
	return true;
    }

    /** Returns the Punkt2D Object of this object */
    public Punkt2D getPunkt2D(){
	return new Punkt2D(x,y);
    }

    /**returns the tooltiptext */
    public String getToolTipText(MouseEvent ev){
	if (toolTip==null){
	    String str="("+String.valueOf(this.x)+","+String.valueOf(this.y)+")";
	    return str;
	}
	return toolTip;
    }

		
		
    public void draw(BufferedImage framebuffer, Graphics2D g2){
	// draw the support symbol
	int tmpSizeX = this.sizeX;
	int tmpSizeY = this.sizeY;
	g2.setColor(this.color);
	// Integer division makes the width 0 for sizes below 20, and BasicStroke then draws the
	// thinnest line. Negative sizes use their absolute value.
	g2.setStroke(new BasicStroke(this.sizeX >= 0 ? this.sizeX/20 : (-1)*this.sizeX/20));
	switch (this.orientation)	{
	// NORTH flips the vertical size and falls through, mirroring the SOUTH symbol.
	case NORTH: tmpSizeY = (-1)*tmpSizeY;
	// The triangle apex is at the point, with its base line sizeY*4/3 px above it. The hatching
	// reaches up to sizeY*7/3. With sizeY 1 these are 1 and 2 px.
	case SOUTH: {
	    // 1. line
	    g2.drawLine(scene2d.xToPixel(x) - tmpSizeX/2,
			scene2d.yToPixel(y) - tmpSizeY*4/3,
			scene2d.xToPixel(x) + tmpSizeX/2,
			scene2d.yToPixel(y) - tmpSizeY*4/3);
	    // 2. line
	    g2.drawLine(scene2d.xToPixel(x) - tmpSizeX/6,
			scene2d.yToPixel(y) - tmpSizeY*4/3,
			scene2d.xToPixel(x),
			scene2d.yToPixel(y));
	    // 3. line
	    g2.drawLine(scene2d.xToPixel(x),
			scene2d.yToPixel(y),
			scene2d.xToPixel(x) + tmpSizeX/6,
			scene2d.yToPixel(y) - tmpSizeY*4/3);
	    
	    // hatching
	    g2.setStroke(new BasicStroke(tmpSizeX >= 0 ? tmpSizeX/30 : (-1)*tmpSizeX/30));
	    // Six slanted strokes spaced sizeX/5 apart span the base line from -sizeX/2 to about
	    // +sizeX/2. For sizeX 5 the spacing is 1 px.
	    int abstandx=tmpSizeX/5;
	    for(int i=0;i<6;i++){
		g2.drawLine(scene2d.xToPixel(x) - tmpSizeX/2 + i*abstandx,
			    scene2d.yToPixel(y) - tmpSizeY*4/3,
			    scene2d.xToPixel(x) - tmpSizeX/2 + i*abstandx + tmpSizeX/5,
			    scene2d.yToPixel(y) - tmpSizeY*7/3);
		
	    }
	    break;
	}
	// EAST swaps the sizes, negates the horizontal one, then falls through. WEST skips its own
	// swap for EAST so the negation is kept.
	case EAST:
	    tmpSizeX = this.sizeY;
	    tmpSizeY = this.sizeX;
	    tmpSizeX = (-1)*tmpSizeX;
	// Apex at the point, base line tmpSizeX*4/3 px to the left, hatching out to 7/3.
	case WEST:{
	    // exchange X and Y sizes for the horizontal orientations
	    if (this.orientation != EAST)	{
		tmpSizeX = this.sizeY;
		tmpSizeY = this.sizeX;
	    }
	    // 1. line
	    g2.drawLine(scene2d.xToPixel(x) - tmpSizeX*4/3,
			scene2d.yToPixel(y) - tmpSizeY/2,
			scene2d.xToPixel(x) - tmpSizeX*4/3,
			scene2d.yToPixel(y) + tmpSizeY/2);
	    // 2. line
	    g2.drawLine(scene2d.xToPixel(x) - tmpSizeX*4/3,
			scene2d.yToPixel(y) - tmpSizeY/6,
			scene2d.xToPixel(x),
			scene2d.yToPixel(y));
	    // 3. line
	    g2.drawLine(scene2d.xToPixel(x),
			scene2d.yToPixel(y),
			scene2d.xToPixel(x) - tmpSizeX*4/3,
			scene2d.yToPixel(y) + tmpSizeY/6);
	    
	    // hatching
	    g2.setStroke(new BasicStroke(tmpSizeX >= 0 ? tmpSizeX/30 : (-1)*tmpSizeX/30));
	    int abstandy=tmpSizeY/5;
	    for(int i=0;i<6;i++){
		g2.drawLine(scene2d.xToPixel(x) - tmpSizeX*4/3,
			    scene2d.yToPixel(y) - tmpSizeY/2 + i*abstandy,
			    scene2d.xToPixel(x) - tmpSizeX*7/3,
			    scene2d.yToPixel(y) - tmpSizeY/2 + i*abstandy + tmpSizeY/5);
	    }
	}
	}
    }



    /**
     * Values other than NORTH, EAST, SOUTH or WEST match no case, and draw() then paints nothing.
     */
    public void setOrientation(int o){
	this.orientation=o;
    }




}
