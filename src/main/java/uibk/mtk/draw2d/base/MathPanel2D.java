package uibk.mtk.draw2d.base;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import uibk.mtk.lang.Dragable;
import uibk.mtk.lang.PrepaintComputable;
import uibk.mtk.lang.ToolTipable;

/**
 * A panel that draws an ordered list of Drawable2D objects in the math coordinates of its scene.
 */
public class MathPanel2D extends JPanel
{
   private static final long serialVersionUID = 1L;

   private final Scene2D scene2d = new Scene2D(this);
   private final Vector<Drawable2D> drawables = new Vector<Drawable2D>();
   private BufferedImage framebuffer;
   /** The object being dragged, or null. */
   private Dragable dragged;
   private boolean listenForDragAndDrop = false;

   public MathPanel2D()
   {
      MouseAdapter mouse = new MouseAdapter()
      {
         public void mousePressed(MouseEvent ev)
         {
            dragged = listenForDragAndDrop && SwingUtilities.isLeftMouseButton(ev) ? findDragable(ev) : null;
         }

         public void mouseDragged(MouseEvent ev)
         {
            if (dragged != null)
            {
               dragged.drag(ev);
               repaint();
            }
         }

         public void mouseReleased(MouseEvent ev)
         {
            dragged = null;
         }
      };
      addMouseListener(mouse);
      addMouseMotionListener(mouse);
   }

   public Scene2D getScene2d()
   {
      return scene2d;
   }

   /** Appends the drawable, once, and hands it this panel. */
   public void add(Drawable2D drawable)
   {
      if (!drawables.contains(drawable))
         drawables.add(drawable);
      drawable.setMathPanel2D(this);
   }

   /** Lets the mouse drag the Dragable objects of this panel. */
   public void setListenForDragAndDrop(boolean listen)
   {
      listenForDragAndDrop = listen;
   }

   /** @return the last-added visible, drag-enabled Dragable under the mouse, or null */
   private Dragable findDragable(MouseEvent ev)
   {
      for (int i = drawables.size() - 1; i >= 0; i--)
      {
         Drawable2D d = drawables.get(i);
         if (d.isVisible() && d instanceof Dragable && ((Dragable) d).isDragEnabled()
               && ((Dragable) d).dragcontains(ev.getX(), ev.getY()))
            return (Dragable) d;
      }
      return null;
   }

   /** @return the tooltip of the last-added visible ToolTipable under the mouse, or null */
   public String getToolTipText(MouseEvent ev)
   {
      for (int i = drawables.size() - 1; i >= 0; i--)
      {
         Drawable2D d = drawables.get(i);
         if (d.isVisible() && d instanceof ToolTipable && ((ToolTipable) d).isToolTipEnabled()
               && ((ToolTipable) d).tooltipcontains(ev.getX(), ev.getY()))
            return ((ToolTipable) d).getToolTipText(ev);
      }
      return null;
   }

   protected void paintComponent(Graphics g)
   {
      int w = Math.max(1, getWidth()), h = Math.max(1, getHeight());
      if (framebuffer == null || framebuffer.getWidth() != w || framebuffer.getHeight() != h)
         framebuffer = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
      Graphics2D g2 = framebuffer.createGraphics();
      g2.setFont(getFont());
      g2.setColor(Color.white);
      g2.fillRect(0, 0, w, h);
      // The axes ask for space while they compute; a moved margin needs a second pass.
      if (prepaint())
         prepaint();
      for (Drawable2D d : drawables)
         if (d.isVisible())
            d.draw(framebuffer, g2);
      g2.dispose();
      g.drawImage(framebuffer, 0, 0, null);
   }

   /** @return true if the space requests moved a margin of the scene */
   private boolean prepaint()
   {
      scene2d.beginLayout();
      for (Drawable2D d : drawables)
      {
         if (d.isVisible() && d instanceof PrepaintComputable)
         {
            try
            {
               ((PrepaintComputable) d).prepaintcompute();
            }
            catch (Exception e)
            {
               // skipped for this paint
            }
         }
      }
      return scene2d.endLayout();
   }
}
