package uibk.mtk.lang;

import java.awt.event.MouseEvent;

/**
 * An object on a panel that can be moved with the mouse.
 */
public interface Dragable
{
   /** @return true if the pixel (xm, ym) grabs this object */
   boolean dragcontains(int xm, int ym);

   /** Moves the object with a mouse drag event. */
   void drag(MouseEvent ev);

   void enabledrag(boolean enable);

   boolean isDragEnabled();
}
