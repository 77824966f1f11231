package uibk.mtk.swing.appletbase;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;

import javax.swing.JApplet;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * The base of the applets: a navigation bar on top, a status line at the bottom, the main panel in
 * the centre and the control panel in a column at the right. An applet also runs as an application
 * through {@link #runmain(AppletBase, String)}.
 */
@SuppressWarnings("removal")
public class AppletBase extends JApplet
{
   private static final long serialVersionUID = 1L;

   /** Width of the column with the control panel, in pixels. */
   private static final int CONTROLWIDTH = 300;

   /** The status line at the bottom. It exists before {@link #initComponents()} runs. */
   protected LabelReports labelreports = new LabelReports();

   /** The navigation bar on top, made in {@link #initComponents()}. */
   protected PanelNavigation panelnav;

   /** True when started by {@link #runmain(AppletBase, String)}: there is no page to return to. */
   boolean application = false;

   public void init()
   {
      initComponents();
   }

   /** Lays out the applet: the navigation bar on top and the status line at the bottom. */
   protected void initComponents()
   {
      panelnav = new PanelNavigation(this);
      Container content = getContentPane();
      content.setLayout(new BorderLayout());
      content.add(panelnav, BorderLayout.NORTH);
      content.add(labelreports, BorderLayout.SOUTH);
   }

   /** Puts <code>panel</code> in the centre of the applet. */
   public void setMainPanel(JPanel panel)
   {
      getContentPane().add(panel, BorderLayout.CENTER);
      getContentPane().validate();
   }

   /**
    * Puts <code>panel</code> in the column at the right. The column is {@link #CONTROLWIDTH} pixels
    * wide, whatever width the panel asks for, and gives the panel its preferred height.
    */
   public void setControlPanel(JPanel panel)
   {
      JPanel column = new JPanel(new BorderLayout());
      column.setPreferredSize(new Dimension(CONTROLWIDTH, 0));
      column.add(panel, BorderLayout.NORTH);
      getContentPane().add(column, BorderLayout.EAST);
      getContentPane().validate();
   }

   /**
    * Runs the applet as an application in a frame, which ends the program when it is closed.
    *
    * @param applet the applet, not yet initialised
    * @param title the title of the frame
    */
   public static void runmain(final AppletBase applet, final String title)
   {
      applet.application = true;
      SwingUtilities.invokeLater(new Runnable()
      {
         public void run()
         {
            JFrame frame = new JFrame(title);
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            applet.init();
            applet.start();
            frame.getContentPane().add(applet);
            frame.setSize(1100, 750);
            frame.setVisible(true);
         }
      });
   }
}
