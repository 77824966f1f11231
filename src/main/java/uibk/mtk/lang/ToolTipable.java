package uibk.mtk.lang;

import java.awt.event.MouseEvent;

/**
 * An object on a panel that shows a tooltip when the mouse rests on it.
 */
public interface ToolTipable
{
   boolean isToolTipEnabled();

   /** @return true if the pixel (xm, ym) lies on this object */
   boolean tooltipcontains(int xm, int ym);

   String getToolTipText(MouseEvent ev);
}
