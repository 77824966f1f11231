package uibk.mtk.swing.appletbase;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;

import uibk.mtk.swing.base.MPanel;

/**
 * A titled panel with one choice of options. Its first entry is a prompt, so at start none of the
 * options is chosen. Choosing an option, again or anew, runs the action that belongs to it.
 */
public class PanelLoadExample extends MPanel
{
   private static final long serialVersionUID = 1L;

   /** What is done when an option is chosen. */
   public interface LoadAction
   {
      /** @param item the chosen option */
      void execute(String item);
   }

   private final String[] options;

   private final LoadAction[] actions;

   private final JComboBox<String> choice = new JComboBox<String>();

   /**
    * @param title the title of the panel's border
    * @param prompt the first entry of the choice, which runs no action
    * @param options the options; option i runs <code>actions[i]</code>
    * @param actions the actions, one for each option
    */
   public PanelLoadExample(String title, String prompt, String[] options, LoadAction[] actions)
   {
      this.options = options;
      this.actions = actions;
      setBorder(BorderFactory.createTitledBorder(title));
      setLayout(new BorderLayout());
      choice.addItem(prompt);
      for (String option : options)
         choice.addItem(option);
      // An ActionListener, unlike an ItemListener, is also told when the chosen entry is chosen
      // again.
      choice.addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent ev)
         {
            int i = choice.getSelectedIndex() - 1;
            if (i >= 0)
               PanelLoadExample.this.actions[i].execute(PanelLoadExample.this.options[i]);
         }
      });
      add(choice, BorderLayout.CENTER);
   }

   /** Chooses option i and runs its action, as if the user had chosen it. */
   public void setSelectedIndex(int i)
   {
      choice.setSelectedIndex(i + 1);
   }

   /** Enables or disables the panel together with its choice. */
   public void setEnabled(boolean enabled)
   {
      super.setEnabled(enabled);
      choice.setEnabled(enabled);
   }
}
