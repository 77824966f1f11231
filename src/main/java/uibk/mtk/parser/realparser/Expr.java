package uibk.mtk.parser.realparser;

/**
 * A parsed real expression. Variables it contains are read at the time of evaluation.
 */
public abstract class Expr
{
   /** @return the value of the expression with the current values of its variables */
   public abstract double value();

   /** @return a readable, fully parenthesized form of the expression */
   public abstract String toString();
}
