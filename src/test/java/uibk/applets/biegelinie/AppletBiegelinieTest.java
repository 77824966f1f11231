/*
 * Checks the beam applet by driving its real Swing components on the event thread and reading the
 * results from its fields. Each test builds the applet in a frame (start or main), finds
 * components by walking the component tree (find, button) and sends mouse events at plot
 * coordinates that the panel's Scene2D turns into pixels. The assertions read graph 0 as the load
 * p, 1 as shear Q, 2 as moment M, 3 as slope and 4 as deflection w; panel 5 holds the load
 * handles. The fields app, frame and choices hold one test's state, and close disposes every frame
 * after each test.
 */
package uibk.applets.biegelinie;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import uibk.mtk.draw2d.base.MathPanel2D;
import uibk.mtk.draw2d.base.Scene2D;
import uibk.mtk.geom.geom2d.Punkt2D;
import uibk.mtk.swing.appletbase.PanelLoadExample;

@SuppressWarnings("removal")
class AppletBiegelinieTest
{
   /**
    * A test body that may throw checked exceptions, which a Runnable cannot.
    */
   interface Body
   {
      void run() throws Exception;
   }

   private AppletBiegelinie app;
   private JFrame frame;
   private Vector<PanelLoadExample> choices;

   /** Runs the body on the event thread, as the program runs. */
   static void edt(Body body) throws Throwable
   {
      // invokeAndWait reports anything thrown in the body wrapped in an InvocationTargetException;
      // rethrowing its cause hands JUnit an AssertionError unchanged, while a checked exception
      // arrives wrapped in the RuntimeException made below.
      try
      {
         SwingUtilities.invokeAndWait(() -> {
            try
            {
               body.run();
            }
            catch (Exception e)
            {
               throw new RuntimeException(e);
            }
         });
      }
      catch (InvocationTargetException e)
      {
         throw e.getCause();
      }
   }

   /** Builds the applet as init() does and shows it in a window. */
   private void start()
   {
      // Must run inside edt. The frame gets the same size as runmain gives, and validate lays it
      // out so that the plots have real sizes before any plot coordinate is turned into pixels.
      app = new AppletBiegelinie();
      app.init();
      frame = new JFrame();
      frame.add(app);
      frame.setSize(1100, 750);
      frame.setVisible(true);
      frame.validate();
      // The choices of the first command panel; the tests use entries 0 and 1 as the example lists
      // for two supports and for the cantilever, and 2 and 3 as the left and right support
      // choices.
      choices = find(app, PanelCommand.class).get(0).configLoad;
   }

   @AfterEach
   void close() throws Throwable
   {
      // Also disposes the window opened through main; dispose sends no closing event, so that
      // frame's EXIT_ON_CLOSE does not end the test run.
      edt(() -> {
         for (Frame f : Frame.getFrames())
            f.dispose();
      });
   }

   static <T> List<T> find(Component c, Class<T> type)
   {
      // Depth first with the component before its children, so get(0) is the first match in tree
      // order; an empty list makes get(0) throw.
      List<T> found = new ArrayList<T>();
      if (type.isInstance(c))
         found.add(type.cast(c));
      if (c instanceof Container)
         for (Component child : ((Container) c).getComponents())
            found.addAll(find(child, type));
      return found;
   }

   private AbstractButton button(String text)
   {
      // Matches by text or by name, so "home" finds the navigation button that is named but
      // labelled otherwise. The AssertionError carries the text that was sought.
      for (AbstractButton b : find(app, AbstractButton.class))
         if (text.equals(b.getText()) || text.equals(b.getName()))
            return b;
      throw new AssertionError(text);
   }

   private double leftReaction()
   {
      // A reaction arrow's base lies below the beam by the reaction's size, so an upward reaction
      // of 0.25 has base y = -0.25.
      return -app.power.power[0].getBase().y;
   }

   private double rightReaction()
   {
      return -app.power.power[2].getBase().y;
   }

   private Punkt2D point(int graph, int index)
   {
      Vector points = app.graph[graph].getPoints();
      // A negative index counts from the end: -1 is the last sample, -2 the one before.
      return (Punkt2D) points.get(index < 0 ? points.size() + index : index);
   }

   private double extremum(int graph)
   {
      // Keeps the signed y of greatest magnitude, the first of equal ones, and gives 0 for a graph
      // without points.
      double m = 0;
      for (Object p : app.graph[graph].getPoints())
         m = Math.abs(((Punkt2D) p).y) > Math.abs(m) ? ((Punkt2D) p).y : m;
      return m;
   }

   private void mouse(int panel, int id, double x, double y, int modifiers, int button)
   {
      MathPanel2D p = app.mathpanel[panel];
      Scene2D s = p.getScene2d();
      // dispatchEvent hands the event to the panel's listeners at once, so its effects can be
      // checked on the next line.
      p.dispatchEvent(new MouseEvent(p, id, System.currentTimeMillis(), modifiers, s.xToPixel(x),
            s.yToPixel(y), 1, false, button));
   }

   private void drag(double x0, double y0, double x1, double y1)
   {
      // Always on the load panel 5; press and drag hold button 1 down, the release holds none.
      mouse(5, MouseEvent.MOUSE_PRESSED, x0, y0, InputEvent.BUTTON1_DOWN_MASK, MouseEvent.BUTTON1);
      mouse(5, MouseEvent.MOUSE_DRAGGED, x1, y1, InputEvent.BUTTON1_DOWN_MASK, MouseEvent.BUTTON1);
      mouse(5, MouseEvent.MOUSE_RELEASED, x1, y1, 0, MouseEvent.BUTTON1);
   }

   private void click(int panel, double x, double y, int button)
   {
      // Only a CLICKED event is sent, without press or release.
      mouse(panel, MouseEvent.MOUSE_CLICKED, x, y, 0, button);
   }

   @Test
   void startShowsTheFirstExample() throws Throwable
   {
      // main queues the window with invokeLater; the edt call below is queued after it, so the
      // window exists when the body runs.
      AppletBiegelinie.main(new String[0]);
      edt(() -> {
         JFrame window = null;
         for (Frame f : Frame.getFrames())
            if (f.isShowing() && "Biegelinie".equals(f.getTitle()))
               window = (JFrame) f;
         app = find(window, AppletBiegelinie.class).get(0);
         List<String> texts = new ArrayList<String>();
         for (JLabel l : find(app, JLabel.class))
            texts.add(l.getText());
         assertTrue(texts.contains("Universit\u00e4t Innsbruck"));
         assertTrue(texts.contains("\u00a9 Universit\u00e4t Innsbruck"));
         // Started as an application, the applet has no page to return to, so Home stays disabled.
         assertFalse(button("home").isEnabled());
         for (int i = 0; i < 6; i++)
            assertTrue(app.mathpanel[i].isShowing() && app.mathpanel[i].getWidth() > 100);
         assertEquals(2, app.lager);
         assertEquals(1, app.art);
         assertEquals(50, app.power.high.getX(), 1e-9);
         assertFalse(app.graph[0].isVisible());
         for (int i = 1; i < 5; i++)
            assertTrue(app.graph[i].isVisible() && app.graph[i].getNumberPoints() > 0);
         // Default example: a force of 0.5 at mid-span of two supports splits into 0.25 on each.
         assertEquals(0.25, leftReaction(), 1e-12);
         assertEquals(0.25, rightReaction(), 1e-12);
         // the shear plot paints red where Q = a = 0.25 holds
         BufferedImage image = new BufferedImage(app.mathpanel[1].getWidth(), app.mathpanel[1].getHeight(),
               BufferedImage.TYPE_INT_RGB);
         app.mathpanel[1].paint(image.getGraphics());
         Scene2D s = app.mathpanel[1].getScene2d();
         // Alpha is masked off so that only the colour of the pixel at plot point (0.25, 0.25) is
         // compared.
         assertEquals(0xff0000, image.getRGB(s.xToPixel(0.25), s.yToPixel(0.25)) & 0xffffff);
      });
   }

   @Test
   void examplesOnTwoSupports() throws Throwable
   {
      edt(() -> {
         start();
         for (int i = 0; i < 4; i++)
         {
            // The choice's listener runs the example at once, so the applet reflects it on return;
            // entry i sets art to i + 1.
            choices.get(0).setSelectedIndex(i);
            assertEquals(i + 1, app.art);
            assertTrue(app.one[i == 0 ? 0 : 5].isVisible(), "load arrows " + i);
            assertTrue(app.power.power[0].isVisible() && app.power.power[2].isVisible());
            // Q starts at the left reaction and ends at minus the right one; M and w vanish at
            // both supports
            assertEquals(leftReaction(), point(1, 1).y, 1e-9);
            assertEquals(-rightReaction(), point(1, -2).y, 1e-9);
            for (int g = 2; g < 5; g += 2)
            {
               assertEquals(0, point(g, 0).y, 1e-9);
               assertEquals(0, point(g, -1).y, 1e-9);
            }
            // Sagging moment and deflection come out negative in this sign convention.
            assertTrue(extremum(2) < 0 && extremum(4) < 0);
         }
         choices.get(0).setSelectedIndex(1);
         // uniform load 0.5 on the whole beam: a = b = 0.25
         assertEquals(0.25, leftReaction(), 1e-12);
         assertEquals(0.25, rightReaction(), 1e-12);
         choices.get(0).setSelectedIndex(2);
         // triangular load rising to 0.5: M = 0.5 * (x^3 - x) / 6, least at x = 1/sqrt(3)
         assertEquals(-0.5 / (9 * Math.sqrt(3)), extremum(2), 1e-4);
         choices.get(0).setSelectedIndex(3);
         // sine load 0.5*sin(pi*x): a = b = 0.5/pi, M(0.5) = -0.5/pi^2
         assertEquals(0.5 / Math.PI, leftReaction(), 1e-12);
         assertEquals(0.5 / Math.PI, rightReaction(), 1e-12);
         assertEquals(-0.5 / Math.PI / Math.PI, extremum(2), 1e-5);
      });
   }

   @Test
   void examplesOnTheCantilever() throws Throwable
   {
      edt(() -> {
         start();
         for (int i = 0; i < 4; i++)
         {
            choices.get(1).setSelectedIndex(i);
            assertEquals(1, app.lager);
            assertTrue(app.krag[0].isVisible() && !app.fest[0].isVisible() && !app.los[1].isVisible());
            assertTrue(app.power.power[0].isVisible());
            assertFalse(app.power.power[2].isVisible());
            // the wall takes the shear at x = 0
            assertEquals(leftReaction(), point(1, 1).y, 1e-9);
            // clamped at x = 0: slope and deflection vanish there, the moment at the free end
            assertEquals(0, point(3, 0).y, 1e-9);
            assertEquals(0, point(4, 0).y, 1e-9);
            assertEquals(0, point(2, -1).y, 1e-9);
         }
         // triangular load 0.5 at the wall on a beam of length 1.5: the wall takes its area 0.375,
         // M(0) = 0.5 * 1.5^2 / 6
         choices.get(1).setSelectedIndex(2);
         // The slider counts hundredths, so 150 makes the beam 1.5 long: area 0.5 * 1.5 / 2 =
         // 0.375 and M(0) = 0.5 * 2.25 / 6 = 0.1875.
         app.paneldef.length.setValue(150);
         assertEquals(0.375, leftReaction(), 1e-12);
         assertEquals(0.375, point(1, 1).y, 1e-9);
         assertEquals(0.1875, point(2, 0).y, 1e-9);
         choices.get(1).setSelectedIndex(0);
         // single force 0.5 at mid-span: the wall takes 0.5 and M(0) = 0.25
         assertEquals(0.5, leftReaction(), 1e-12);
         assertEquals(0.25, point(2, 0).y, 1e-9);
      });
   }

   @Test
   void draggingTheHandlesMovesTheLoad() throws Throwable
   {
      edt(() -> {
         start();
         Scene2D s = app.mathpanel[5].getScene2d();
         NumberFormat nf = NumberFormat.getInstance();
         mouse(5, MouseEvent.MOUSE_MOVED, 50, 50, 0, MouseEvent.NOBUTTON);
         // The tooltip shows plot coordinates divided by 100, formatted in the default locale, so
         // (50, 50) reads as 0.5;0.5.
         assertEquals("(" + nf.format(0.5) + ";" + nf.format(0.5) + ")",
               app.mathpanel[5].getToolTipText(new MouseEvent(app.mathpanel[5], MouseEvent.MOUSE_MOVED, 0, 0,
                     s.xToPixel(50), s.yToPixel(50), 0, false)));
         // The force moves to x = 0.25 with height 0.8; by the lever rule b = 0.25 * 0.8 = 0.2 and
         // a = 0.8 - 0.2 = 0.6.
         drag(50, 50, 25, 80);
         double x = app.power.high.getX() / 100, y = app.power.high.getY() / 100;
         assertEquals(0.25, x, 0.01);
         assertEquals(0.8, y, 0.01);
         assertEquals(x * y, rightReaction(), 1e-9);
         assertEquals(y - x * y, leftReaction(), 1e-9);
         // the height stays within 5..100 and the position on the beam
         drag(25, 80, 120, -40);
         assertEquals(100, app.power.high.getX(), 1e-9);
         assertEquals(5, app.power.high.getY(), 1e-9);
         // the end of the uniform load stays at least 10 from the left support
         choices.get(0).setSelectedIndex(1);
         // Ending the uniform load at 0.6 gives the load 0.3, b = 0.5 * 0.36 / 2 = 0.09 and a =
         // 0.21; the load graph's third sample sits at the load's end.
         drag(100, 0, 60, 0);
         x = app.power.last.getX() / 100;
         assertEquals(0.6, x, 0.01);
         assertEquals(x, point(0, 2).x, 1e-9);
         // the reactions carry the load 0.5 * x: b = 0.5 * x^2 / 2, a = 0.5 * x - b
         assertEquals(0.5 * x * x / 2, rightReaction(), 1e-9);
         assertEquals(0.5 * x - 0.5 * x * x / 2, leftReaction(), 1e-9);
         // A drag to 2 stops at the least end of 10.
         drag(app.power.last.getX(), 0, 2, 0);
         assertEquals(10, app.power.last.getX(), 1e-9);
      });
   }

   @Test
   void lengthSliderRescalesTheBeam() throws Throwable
   {
      edt(() -> {
         start();
         // 150 on the slider gives length 150 and the label 1.5, and the force moves to 75 so that
         // it stays at mid-span and the reactions stay 0.25.
         app.paneldef.length.setValue(150);
         assertEquals(150, app.length, 1e-9);
         assertTrue(app.paneldef.labellength.getText().endsWith("1.5"));
         assertEquals(1.5, point(1, -1).x, 1e-9);
         // the force stays at mid-span
         assertEquals(75, app.power.high.getX(), 1e-9);
         assertEquals(0.25, rightReaction(), 1e-9);
         // Switching to the drawn load disables the slider and sets the length back to 100.
         button("Streckenlast").doClick();
         assertFalse(app.paneldef.length.isEnabled());
         assertEquals(100, app.length, 1e-9);
      });
   }

   @Test
   void switchingModesSwapsTheControls() throws Throwable
   {
      edt(() -> {
         start();
         // Example 3 (art 3) is chosen before the switch, so switching back shows that it is kept.
         choices.get(0).setSelectedIndex(2);
         button("Streckenlast").doClick();
         assertEquals(3, app.lager);
         assertFalse(choices.get(0).isEnabled() || choices.get(1).isEnabled());
         assertTrue(choices.get(2).isEnabled() && choices.get(3).isEnabled() && button("L\u00f6schen").isEnabled());
         assertFalse(app.power.high.isVisible() || app.one[5].isVisible());
         button("Beispiele").doClick();
         assertEquals(2, app.lager);
         assertEquals(3, app.art);
         assertTrue(choices.get(0).isEnabled() && !choices.get(2).isEnabled() && !button("L\u00f6schen").isEnabled());
         assertTrue(app.paneldef.length.isEnabled());
         assertTrue(app.power.high.isVisible() && app.one[5].isVisible());
         // The triangular load rising to 0.5 has area 0.25 and its centroid at 2/3, so the left
         // support takes a third: 0.5 / 6.
         assertEquals(0.5 / 6, leftReaction(), 1e-12);
      });
   }

   @Test
   void supportsAtBothEnds() throws Throwable
   {
      edt(() -> {
         start();
         button("Streckenlast").doClick();
         PanelLoadExample left = choices.get(2), right = choices.get(3);
         // In these choices entry 0 gives support type 1, with no symbol, entry 1 type 2 and entry
         // 2 type 4, the clamped end; clamping the right end turns the left into type 2.
         right.setSelectedIndex(2);
         assertEquals(2, app.lagerArt[0]);
         assertEquals(4, app.lagerArt[1]);
         assertTrue(app.krag[1].isVisible() && app.los[0].isVisible() && !app.fest[0].isVisible());
         left.setSelectedIndex(0);
         assertEquals(1, app.lagerArt[0]);
         assertFalse(app.los[0].isVisible() || app.fest[0].isVisible() || app.krag[0].isVisible());
         // the load on a beam clamped at the right end only: the wall takes it all
         click(5, 50, 100, MouseEvent.BUTTON3);
         assertEquals(0, leftReaction(), 1e-9);
         assertFalse(app.power.power[0].isVisible());
         assertEquals(-0.5, app.power.power[2].getBase().y, 0.005);
         // the p plot reaches down to the right reaction's arrow
         assertTrue(app.mathpanel[0].getScene2d().getYmin() <= app.power.power[2].getBase().y);
         // a free end next to a pinned or free one is refused
         right.setSelectedIndex(1);
         assertEquals("Singul\u00e4re Anordnung!", find(app, JLabel.class).stream()
               .filter(l -> l.getText() != null && l.getText().startsWith("Singul")).findFirst().get().getText());
         assertEquals(4, app.lagerArt[1]);
         left.setSelectedIndex(1);
         assertEquals(2, app.lagerArt[0]);
         left.setSelectedIndex(2);
         right.setSelectedIndex(0);
         assertEquals(4, app.lagerArt[0]);
         assertEquals(1, app.lagerArt[1]);
         assertTrue(app.krag[0].isVisible() && !app.krag[1].isVisible());
      });
   }

   @Test
   void distributedLoadPointsAndClear() throws Throwable
   {
      edt(() -> {
         start();
         button("Streckenlast").doClick();
         click(5, 50, 100, MouseEvent.BUTTON3);
         // The two end points plus the new one give three points; the symmetric triangle of area
         // 0.5 gives a = b = 0.25 and a largest moment of 1/12.
         assertEquals(3, app.varStreck.points.size());
         // triangle of area 0.5 on two supports
         assertEquals(0.25, leftReaction(), 0.005);
         assertEquals(-0.25, app.power.power[2].getBase().y, 0.005);
         assertEquals(1 / 12.0, Math.abs(point(2, 200).y), 0.002);
         assertEquals(0, point(2, -1).y, 1e-9);
         // Moving the peak to x = 30 shifts the load towards the left support, so that support
         // takes more.
         drag(app.varStreck.points.get(1).getX(), 100, 30, 60);
         assertEquals(30, app.varStreck.points.get(1).getX(), 0.5);
         assertEquals(60, app.varStreck.points.get(1).getY(), 0.5);
         assertTrue(leftReaction() > -app.power.power[2].getBase().y);
         // A middle click on a point removes it; with only the two end points no reaction arrows
         // are shown.
         click(5, 30, 60, MouseEvent.BUTTON2);
         assertEquals(2, app.varStreck.points.size());
         assertFalse(app.power.power[0].isVisible() || app.power.power[2].isVisible());
         click(5, 20, 50, MouseEvent.BUTTON3);
         click(5, 70, 80, MouseEvent.BUTTON3);
         assertEquals(4, app.varStreck.points.size());
         // Clearing leaves the two end points.
         button("L\u00f6schen").doClick();
         assertEquals(2, app.varStreck.points.size());
         // a load rising to 1 at the right end: a = 1/6, b = 1/3, read at the last sample
         app.varStreck.addMove(100, 100);
         app.power.draw();
         assertEquals(1 / 6.0, leftReaction(), 1e-4);
         assertEquals(-1 / 3.0, app.power.power[2].getBase().y, 1e-4);
      });
   }

   @Test
   void clickOnAPlotEnlargesIt() throws Throwable
   {
      edt(() -> {
         start();
         // A click on a plot shows it large next to the load panel, the only two components of
         // main; a click on the load panel brings back the layout with all six plots.
         click(2, 0.5, 0, MouseEvent.BUTTON1);
         assertEquals(2, app.main.getComponentCount());
         assertSame(app.mathpanel[2], app.main.getComponent(0));
         assertSame(app.mathpanel[5], app.main.getComponent(1));
         click(5, 50, 0, MouseEvent.BUTTON1);
         assertEquals(2, app.main.getComponentCount());
         assertTrue(app.mathpanel[2].getParent().getParent() == app.main);
         assertEquals(6, find(app.main, MathPanel2D.class).size());
      });
   }

   @Test
   void homeShowsTheHomePageInTheBrowser() throws Throwable
   {
      List<URL> shown = new ArrayList<URL>();
      // Records each address passed to showDocument; every other method returns null.
      AppletContext context = (AppletContext) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] { AppletContext.class }, (proxy, method, args) -> {
               if (method.getName().equals("showDocument"))
                  shown.add((URL) args[0]);
               return null;
            });
      // Supplies the page's address and the recording context, and true to any method returning
      // boolean, so that the applet counts as active.
      AppletStub stub = (AppletStub) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] { AppletStub.class }, (proxy, method, args) -> {
               if (method.getName().equals("getDocumentBase"))
                  return new URL("file:/x/y/applet.html");
               if (method.getName().equals("getAppletContext"))
                  return context;
               return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
            });
      edt(() -> {
         app = new AppletBiegelinie();
         app.setStub(stub);
         app.init();
         AbstractButton home = button("home");
         // Run with a stub, not as an application, so a home address enables the button; it
         // resolves against file:/x/y/applet.html to file:/x/indexAnd.html.
         assertTrue(home.isEnabled());
         home.doClick();
         assertEquals(List.of(new URL("file:/x/indexAnd.html")), shown);
      });
   }
}
