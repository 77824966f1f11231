package uibk.mtk.draw2d.objects;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Stroke;
import java.awt.image.BufferedImage;

import uibk.mtk.draw2d.base.Drawable2D;
import uibk.mtk.geom.geom2d.Punkt2D;

/**
   This class represents a line between two math points.
*/
public class MathLine2D extends Drawable2D
{
    Stroke stroke;
    Punkt2D a=new Punkt2D();
    Punkt2D b=new Punkt2D();


    /**
     * Only coordinates are copied, so later moves of a1 or b1 do not move the line.
     */
    public void setPoints(MathPoint2D a1,MathPoint2D b1){
	a.x=a1.x;
	a.y=a1.y;
	b.x=b1.x;
	b.y=b1.y;
    }


    public MathLine2D(double x1, double y1, double x2, double y2){

	a.x=x1;
	a.y=y1;
	b.x=x2;
	b.y=y2;
	this.stroke=new BasicStroke();
    }

    public void setPoints(double x1, double y1, double x2, double y2){
	a.x=x1;
	a.y=y1;
	b.x=x2;
	b.y=y2;
    }

    /**
     * Returns a copy, so callers cannot move the end point through it.
     */
    public Punkt2D getP1(){
	return new Punkt2D(a);
    }

    public Punkt2D getP2(){
	return new Punkt2D(b);
    }



    /**Constructor with both end points at the origin.
    */
    public MathLine2D(){
	this.stroke=new BasicStroke();
    }

    /**Sets the stroke for drawing the line.*/
    public void setStroke(Stroke stroke){
	this.stroke=stroke;
    }

    public void setP1(Punkt2D p){
	a.setLocation(p);
    }
    public void setP2(Punkt2D p){
	b.setLocation(p);
    }

    /** This method paints the line in the framebuffer.  
    */
    public void draw(BufferedImage framebuffer, Graphics2D g2){

	g2.setColor(color);
	Stroke old=g2.getStroke();
	g2.setStroke(stroke);
	// Projected on every draw, so coordinate changes show on the next repaint. The old stroke is
	// restored afterwards for the drawables painted later.
	Point p=scene2d.project(a);
	Point q=scene2d.project(b);
	g2.drawLine(p.x,p.y,q.x,q.y);
	g2.setStroke(old);
    }

}
