package uibk.mtk.math;

/**
 * Rounding to decimal digits.
 */
public final class Rounder
{
   private Rounder()
   {
   }

   /**
    * Rounds down to the leading decimal digit: 0.37 gives 0.3, 4.2 gives 4 and 0.8 stays 0.8.
    */
   public static double roundDownToLeadingDec(double value)
   {
      if (value == 0 || Double.isNaN(value) || Double.isInfinite(value))
         return value;
      double abs = Math.abs(value);
      double power = Math.pow(10, Math.floor(Math.log10(abs)));
      // The small tolerance keeps 0.3/0.1 = 2.9999999999999996 at the digit 3.
      return Math.signum(value) * Math.floor(abs / power + 1e-9) * power;
   }
}
