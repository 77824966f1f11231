package uibk.mtk.text;

import java.text.NumberFormat;

/**
 * Formats axis labels with as many fraction digits as the axis resolves.
 */
public class Formatter
{
   private final NumberFormat format = NumberFormat.getInstance();

   public Formatter()
   {
      format.setGroupingUsed(false);
   }

   /**
    * @param value the number
    * @param scaledUnit a tenth of the axis's pixels per unit
    * @return the number with max(0, ceil(log10(scaledUnit))) fraction digits, trailing zeros
    *         dropped
    */
   public String format(double value, double scaledUnit)
   {
      format.setMaximumFractionDigits((int) Math.max(0, Math.ceil(Math.log10(scaledUnit))));
      return format.format(value);
   }
}
