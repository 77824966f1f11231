package uibk.mtk.lang;

import java.awt.Component;

/**
 * Shows an exception to the user, e.g. in a status line.
 */
public interface Reporter
{
   /**
    * @param title a heading for the report, or <code>null</code>
    * @param e the exception whose message is shown
    * @param parent the component the report belongs to
    */
   void reportException(String title, Exception e, Component parent);
}
