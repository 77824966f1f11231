package uibk.mtk.geom.geom2d;

/**
 * A vector of the plane.
 */
public class Vector2D extends Punkt2D
{
   private static final long serialVersionUID = 1L;

   public Vector2D(double x, double y)
   {
      super(x, y);
   }

   /** @return the unit normal, this vector turned by 90 degrees and scaled to length 1 */
   public Punkt2D normaldir()
   {
      Punkt2D n = new Punkt2D(-y, x);
      n.normalize();
      return n;
   }
}
