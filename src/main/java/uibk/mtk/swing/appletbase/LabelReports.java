package uibk.mtk.swing.appletbase;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

import uibk.mtk.lang.Reporter;

/**
 * The status line at the bottom of an applet. It shows the message of the last reported exception.
 */
public class LabelReports extends JLabel implements Reporter
{
   private static final long serialVersionUID = 1L;

   LabelReports()
   {
      // A blank keeps the line its height while nothing has been reported.
      super(" ");
      setBorder(BorderFactory.createEmptyBorder(2, 5, 2, 5));
   }

   /**
    * Shows the message of <code>e</code>. The line has room for the message only, so the title and
    * the parent are not used.
    */
   public void reportException(String title, Exception e, Component parent)
   {
      setText(e.getMessage());
   }
}
