package uibk.mtk.draw2d.base;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * Base of everything that is drawn on a MathPanel2D, in the math coordinates of its scene.
 */
public abstract class Drawable2D
{
   /** The panel the object is drawn on. */
   protected MathPanel2D panel;
   /** The scene of the panel, mapping math coordinates to pixels. */
   protected Scene2D scene2d;
   protected Color color = Color.black;
   /** Set by objects whose pixel layout could be computed before drawing. */
   protected boolean draw = false;
   private boolean visible = true;

   public void setColor(Color color)
   {
      this.color = color;
   }

   public void setVisible(boolean visible)
   {
      this.visible = visible;
   }

   public boolean isVisible()
   {
      return visible;
   }

   /** Keeps the panel and its scene; the panel calls this when the object is added to it. */
   public void setMathPanel2D(MathPanel2D panel)
   {
      this.panel = panel;
      this.scene2d = panel.getScene2d();
   }

   /** Paints the object. */
   public abstract void draw(BufferedImage framebuffer, Graphics2D g2);
}
