package uibk.mtk.parser.realparser;

/**
 * Thrown when a string is not a valid expression.
 */
public class SyntaxException extends Exception
{
   private static final long serialVersionUID = 1L;

   public SyntaxException(String message)
   {
      super(message);
   }
}
