package uibk.mtk.exception;

/**
 * Thrown when a chosen configuration leads to a singular system, e.g. a beam whose supports do not
 * hold it.
 */
public class SingularConfigurationException extends Exception
{
   private static final long serialVersionUID = 1L;

   /**
    * @param message the text shown to the user
    * @param level how serious the exception is
    */
   public SingularConfigurationException(String message, ExceptionLevel level)
   {
      super(message);
   }
}
