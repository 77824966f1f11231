package uibk.mtk.geom.geom3d;

/**
 * A point of space with double coordinates.
 */
public class Punkt3D
{
   public double x;
   public double y;
   public double z;

   public Punkt3D(double x, double y, double z)
   {
      this.x = x;
      this.y = y;
      this.z = z;
   }

   /** @return true if no coordinate is NaN or infinite */
   public boolean isReal()
   {
      return !Double.isNaN(x) && !Double.isInfinite(x) && !Double.isNaN(y) && !Double.isInfinite(y)
            && !Double.isNaN(z) && !Double.isInfinite(z);
   }
}
