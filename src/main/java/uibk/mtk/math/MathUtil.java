/*
 * Computes the gamma function three ways: a direct factorial product for whole numbers from 1 to
 * 170, the reflection formula below 0.5, and a Lanczos series otherwise.
 */
package uibk.mtk.math;

/**
 * Special functions.
 */
public final class MathUtil
{
   private static final double[] LANCZOS = { 0.99999999999980993, 676.5203681218851,
         -1259.1392167224028, 771.32342877765313, -176.61503916999185, 12.507343278686905,
         -0.13857109526572012, 9.9843695780195716e-6, 1.5056327351493116e-7 };

   private MathUtil()
   {
   }

   /**
    * The gamma function; for a positive whole number n, gamma(n) = (n-1)!.
    */
   public static double gamma(double x)
   {
      if (x == Math.rint(x) && x > 0 && x < 171)
      {
         double f = 1;
         // For x = 5 the loop multiplies 2, 3 and 4, giving 24 = 4!.
         for (int i = 2; i < x; i++)
            f *= i;
         return f;
      }
      // Reflection turns x below 0.5 into 1 - x, which lies above 0.5.
      if (x < 0.5)
         return Math.PI / (Math.sin(Math.PI * x) * gamma(1 - x));
      x -= 1;
      double a = LANCZOS[0];
      double t = x + 7.5;
      for (int i = 1; i < LANCZOS.length; i++)
         a += LANCZOS[i] / (x + i);
      return Math.sqrt(2 * Math.PI) * Math.pow(t, x + 0.5) * Math.exp(-t) * a;
   }
}
