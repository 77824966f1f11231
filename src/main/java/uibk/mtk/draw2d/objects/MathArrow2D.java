package uibk.mtk.draw2d.objects;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Stroke;
import java.awt.image.BufferedImage;

import uibk.mtk.draw2d.base.Drawable2D;
import uibk.mtk.geom.geom2d.Punkt2D;
import uibk.mtk.lang.PrepaintComputable;

/**
   This class represents an arrow from a base point to a head point.
*/
public class MathArrow2D extends Drawable2D implements PrepaintComputable
{
    protected Punkt2D base=new Punkt2D();
    protected Punkt2D head=new Punkt2D();
    protected Point basepix=new Point(0,0);
    protected Point headpix=new Point(1,0);
    protected Point leftwingpix=new Point();
    protected Point rightwingpix=new Point();

    Stroke stroke;

    protected final static int LENGTHARROWHEAD=6;
    protected final static int OFFSETWINGS=3;

    /**Constructor. The coordinates of base and head are copied.
    */
    public MathArrow2D(Punkt2D base, Punkt2D head){
	this.base.setLocation(base);
	this.head.setLocation(head);
	stroke=new BasicStroke();
    }

    public MathArrow2D(){
	stroke=new BasicStroke();
    }

    /**Sets the stroke for drawing the arrow.*/
    public void setStroke(Stroke stroke){
	this.stroke=stroke;
    }



    public Punkt2D getHead(){
	return head;
    }

    public Punkt2D getBase(){
	return base;
    }

    public void setBase(Punkt2D base){
	this.base.setLocation(base);
    }

    public void setHead(Punkt2D head){
	this.head.setLocation(head);
    }

    /** This method paints the arrow in the framebuffer if 
	the 'draw' - flag is set.  
    */
    public void draw(BufferedImage framebuffer, Graphics2D g2){
	// Nothing is drawn until prepaintcompute() has succeeded.
	if(!draw){
	    return;
	}

	Stroke old=g2.getStroke();
	g2.setStroke(stroke);
	g2.setColor(color);
	g2.drawLine(basepix.x, basepix.y, headpix.x, headpix.y);

	g2.drawLine(rightwingpix.x, rightwingpix.y, headpix.x, headpix.y);
	g2.drawLine(leftwingpix.x, leftwingpix.y, headpix.x, headpix.y);
	g2.setStroke(old);

    }

    
    /**
       Computes the pixel coordinates of base, head and the two wings.
       The 'draw' flag is set only if a valid direction could be computed.
     */
    public void prepaintcompute() throws Exception{
	// Cleared first, so an exception thrown during projection leaves the arrow hidden.
	draw=false;
	
	//setzen der Pixelkoordinaten
	basepix=scene2d.project(base);
	headpix=scene2d.project(head);
	
	//berechnen der Richtung des Arrows in Punkt2D und normieren
	Punkt2D dir=head.sub(base);
	// base equal to head gives a zero vector, so the result is checked for NaN, infinity and zero
	// below.
	dir.normalize();

	//Abbruch, wenn die Richtung ungueltig oder null ist.
	if(Double.isNaN(dir.x)
	   || Double.isInfinite(dir.x) 
	   || Double.isNaN(dir.y) 
	   || Double.isInfinite(dir.y) 
	   || (dir.x==0 && dir.y==0)){
	    draw=false;
	    return;
	}
	//die Richtung skalieren
	double s=(Math.max(scene2d.getXRange(),scene2d.getYRange())) / 10;
	dir.scaleself(s);
	
	//Pixelkoordinaten von the origin und der skalierten Richtung berechnen
	Punkt2D zero=scene2d.projectdouble(new Punkt2D(0,0));
	Punkt2D dirPix=scene2d.projectdouble(dir).sub(zero);

	dirPix.normalize();
	//Abbruch, wenn die Pixelrichtung ungueltig oder null ist.
	if(Double.isNaN(dirPix.x) 
	   || Double.isInfinite(dirPix.x) 
	   || Double.isNaN(dirPix.y) 
	   || Double.isInfinite(dirPix.y) 
	   || (dirPix.x==0 && dirPix.y==0)){
	    draw=false;
	    return;
	}

	// Perpendicular to the pixel direction, used to spread the wings.
	Punkt2D dirnormalPix=new Punkt2D(-dirPix.y, dirPix.x);

	//setzen der Pixelkoordinaten der Wingpoints
	leftwingpix.x=(int)(headpix.x-LENGTHARROWHEAD*dirPix.x+OFFSETWINGS*dirnormalPix.x);
	leftwingpix.y=(int)(headpix.y-LENGTHARROWHEAD*dirPix.y+OFFSETWINGS*dirnormalPix.y);
	rightwingpix.x=(int)(headpix.x-LENGTHARROWHEAD*dirPix.x-OFFSETWINGS*dirnormalPix.x);
	rightwingpix.y=(int)(headpix.y-LENGTHARROWHEAD*dirPix.y-OFFSETWINGS*dirnormalPix.y);

	draw=true;
    }

}
