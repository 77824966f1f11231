package uibk.mtk.math;

import uibk.mtk.math.functions.Function1D;

/**
 * Finds poles of a function between two sample points.
 */
public class SingularityChecker
{
   private final double range;

   /**
    * @param min smallest sampled value of the function
    * @param max largest sampled value of the function
    */
   public SingularityChecker(double min, double max)
   {
      range = max - min;
   }

   /**
    * @return true if the function is not finite at a, b or between them, or if it jumps from a
    *         to b by more than half of the value range
    */
   public boolean hasSingularity(Function1D f, double a, double b)
   {
      double fa = f.getValue(a);
      double fb = f.getValue(b);
      double fm = f.getValue((a + b) / 2);
      if (!finite(fa) || !finite(fb) || !finite(fm))
         return true;
      return Math.abs(fb - fa) > range / 2;
   }

   private static boolean finite(double v)
   {
      return !Double.isNaN(v) && !Double.isInfinite(v);
   }
}
