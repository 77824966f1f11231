package uibk.mtk.geom.geom2d;

import java.awt.geom.Point2D;

/**
 * A point (or vector) of the plane with double coordinates.
 */
public class Punkt2D extends Point2D.Double
{
   private static final long serialVersionUID = 1L;

   public Punkt2D()
   {
   }

   public Punkt2D(double x, double y)
   {
      super(x, y);
   }

   public Punkt2D(Punkt2D p)
   {
      super(p.x, p.y);
   }

   public void setY(double y)
   {
      this.y = y;
   }

   /** @return a new point, this plus p */
   public Punkt2D add(Punkt2D p)
   {
      return new Punkt2D(x + p.x, y + p.y);
   }

   /** @return a new point, this minus p */
   public Punkt2D sub(Punkt2D p)
   {
      return new Punkt2D(x - p.x, y - p.y);
   }

   /** Scales this vector to length 1. The zero vector gives NaN coordinates. */
   public void normalize()
   {
      double length = Math.sqrt(x * x + y * y);
      x /= length;
      y /= length;
   }

   public void scaleself(double factor)
   {
      x *= factor;
      y *= factor;
   }

   /** @return a new point, -p */
   public static Punkt2D inverse(Punkt2D p)
   {
      return new Punkt2D(-p.x, -p.y);
   }

   /** @return true if neither coordinate is NaN or infinite */
   public boolean isReal()
   {
      return !java.lang.Double.isNaN(x) && !java.lang.Double.isInfinite(x)
            && !java.lang.Double.isNaN(y) && !java.lang.Double.isInfinite(y);
   }

   public Vector2D toVector()
   {
      return new Vector2D(x, y);
   }
}
