package uibk.mtk.exception;

/**
 * How serious a reported exception is.
 */
public enum ExceptionLevel
{
   /** The user chose something the toolkit cannot handle; a hint is enough. */
   INFO
}
