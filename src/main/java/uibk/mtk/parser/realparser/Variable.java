package uibk.mtk.parser.realparser;

/**
 * A named variable of an expression. All expressions parsed while the variable was registered
 * share this object, so {@link #setValue(double)} affects all of them.
 */
public class Variable extends Expr
{
   final String name;

   private double value;

   /**
    * @param name the name the variable has in expressions
    */
   public Variable(String name)
   {
      this.name = name;
   }

   /**
    * @param value the value used by the next evaluations
    */
   public void setValue(double value)
   {
      this.value = value;
   }

   public double value()
   {
      return value;
   }

   public String toString()
   {
      return name;
   }
}
