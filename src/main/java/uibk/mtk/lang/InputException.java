package uibk.mtk.lang;

/**
 * Thrown when a user input, such as a function expression, cannot be read.
 */
public class InputException extends Exception
{
   private static final long serialVersionUID = 1L;

   public InputException(String message)
   {
      super(message);
   }
}
