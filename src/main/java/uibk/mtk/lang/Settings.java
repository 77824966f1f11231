package uibk.mtk.lang;

/**
 * Numerical settings shared by the toolkit.
 */
public final class Settings
{
   private Settings()
   {
   }

   /** @return the machine epsilon of double, the distance from 1.0 to the next larger double */
   public static double getMachinePrecision()
   {
      return Math.ulp(1.0);
   }
}
