package uibk.mtk.swing.appletbase;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import uibk.mtk.lang.Messages;
import uibk.mtk.swing.base.MPanel;

/**
 * The navigation bar at the top of an applet: the buttons Home and Theorie, the author and the
 * copyright.
 */
public class PanelNavigation extends MPanel
{
   private static final long serialVersionUID = 1L;

   private static final String BUNDLE_NAME = "uibk.mtk.swing.appletbase.messages"; //$NON-NLS-1$

   private final AppletBase applet;

   /** Address of the home page relative to the applet's page, or <code>null</code>. */
   private String home = null;

   /** Named "home", so that it can be found in the component tree. */
   private final JButton buttonhome = new JButton(Messages.getString(BUNDLE_NAME, "PanelNavigation.0")); //$NON-NLS-1$

   private final JButton buttontheory = new JButton(Messages.getString(BUNDLE_NAME, "PanelNavigation.1")); //$NON-NLS-1$

   private final JLabel labelauthor = new JLabel("", JLabel.CENTER);

   private final JLabel labelcopyright = new JLabel("");

   PanelNavigation(AppletBase applet)
   {
      this.applet = applet;
      initComponents();
   }

   private void initComponents()
   {
      setLayout(new BorderLayout());
      buttonhome.setName("home"); //$NON-NLS-1$
      // Enabled by setHome, once there is a page to return to.
      buttonhome.setEnabled(false);
      buttonhome.addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent ev)
         {
            showHome();
         }
      });
      JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
      buttons.add(buttonhome);
      buttons.add(buttontheory);
      add(buttons, BorderLayout.WEST);
      add(labelauthor, BorderLayout.CENTER);
      labelcopyright.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 5));
      add(labelcopyright, BorderLayout.EAST);
   }

   /** Shows the home page in the browser, resolved against the applet's page. */
   @SuppressWarnings("removal")
   private void showHome()
   {
      try
      {
         applet.getAppletContext().showDocument(new URL(applet.getDocumentBase(), home));
      }
      catch (MalformedURLException e)
      {
         applet.labelreports.reportException(null, e, applet);
      }
   }

   public void setStrauthor(String author)
   {
      labelauthor.setText(author);
   }

   public void setStrcopyright(String copyright)
   {
      labelcopyright.setText(copyright);
   }

   /**
    * @param home address of the home page relative to the applet's page. Home stays disabled when
    *           the applet runs as an application, since there is no page to return to.
    */
   public void setHome(String home)
   {
      this.home = home;
      buttonhome.setEnabled(home != null && !applet.application);
   }

   /** Shows or hides the button Theorie. */
   public void enableTheoryButton(boolean enable)
   {
      buttontheory.setVisible(enable);
   }
}
