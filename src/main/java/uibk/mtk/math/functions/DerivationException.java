package uibk.mtk.math.functions;

/**
 * Thrown when a function cannot be differentiated numerically at a point.
 */
public class DerivationException extends Exception
{
   private static final long serialVersionUID = 1L;

   public DerivationException(String message)
   {
      super(message);
   }
}
