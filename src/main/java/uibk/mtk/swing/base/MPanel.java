package uibk.mtk.swing.base;

import javax.swing.JPanel;

/**
 * The panel all panels of the toolkit and its applets derive from.
 */
public class MPanel extends JPanel
{
   private static final long serialVersionUID = 1L;

   public MPanel()
   {
      super();
   }
}
