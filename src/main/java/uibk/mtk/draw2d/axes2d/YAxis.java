package uibk.mtk.draw2d.axes2d;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.util.Vector;

import uibk.mtk.draw2d.base.Scene2D;
import uibk.mtk.geom.geom2d.Punkt2D;

/**
 * Y axis of an Axes2D. compute() fixes pixel end points, ticks, the caption position and the space
 * requests; draw() paints them.
 */
class YAxis extends Axis
{

    private int startX;
    private int startY;
    private int endX;
    private int endY;
    private Scene2D coords2d;

    YAxis(Axes2D axes)
    {
	super(axes);
    }


    void compute(Punkt2D start, Punkt2D end,
		 Punkt2D axisIntersection, int tickAndLabelPos,
		 Graphics2D g2, Scene2D coords2d)
    {
	this.coords2d = coords2d;
	// AXES_STYLE_NOTICKS computes no ticks, and draw() also skips ticks for this style.
	if (this.style != Axes2D.AXES_STYLE_NOTICKS)	{
	    Vector tickPositions = axes.computeTickPositions(start.y, end.y);
	    if (tickPositions != null && tickPositions.size() > 0)
		this.ticks = axes.createTicks(tickPositions, tickAndLabelPos,
					      coords2d.getYPixelScale()/10.0,
					      start.x, axes.formaty);
	    if (ticks != null)
		for (int i=0; i<ticks.size(); i++) {
		    ((Tick)ticks.elementAt(i)).compute(g2, coords2d);
		}
	}
	// compute pixel coordinates
	startX = coords2d.xToPixel(start.x);
	// Pixel end points are stored so arrowUp/arrowDown can order them. If directiony is neither 1
	// nor 2, the arrow points down when start is farther from the axis intersection than end.
	startY = coords2d.yToPixel(start.y);
	endX   = coords2d.xToPixel(end.x);
	endY   = coords2d.yToPixel(end.y);
	// compute orientation of arrow
	if (axes.directiony == 1) {
	    // arrow up
	    arrowUp();
	} else if (axes.directiony == 2) {
	    // arrow down
	    arrowDown();
	} else if (axisIntersection != null &&
	    Math.abs(start.y-axisIntersection.y)>
	    Math.abs(end.y-axisIntersection.y)) {
	    // arrow down
	    arrowDown();
	} else {
	    // arrow up
	    arrowUp();
	}

	// compute position of label
	FontMetrics metrics = g2.getFontMetrics();
	int height = metrics.getHeight();
	int length = metrics.stringWidth(caption);
	// drawString places the baseline, so this sets it a quarter of the font height below the arrow
	// tip.
	captionpos.y = endPix.y + (height/4);
	// Position 0 puts the caption LABELGAP px right of the tip; any other value right-aligns it
	// LABELGAP px to the left.
	if (tickAndLabelPos == 0) {
	    captionpos.x = endPix.x + LABELGAP;
	} else {
	    captionpos.x = endPix.x - length - LABELGAP;
	}
	// Reserves room on both sides for the arrow wings.
	coords2d.requestSpaceRight(startPix.x+OFFSETWINGS);
	coords2d.requestSpaceLeft(startPix.x-OFFSETWINGS);
    }


    void draw(Graphics2D g2, Scene2D coords2d)
    {
	// draw axis with arrow
	g2.setColor(axes.coloryaxes);
	if (axes.style == Axes2D.MODE_INTELLIGENT)	{
	    Stroke oldStroke = g2.getStroke();
	    g2.setStroke(axes.strokeyaxes);
		// A smaller pixel y means the tip is above the tail on screen, so ARROW_UP is used;
		// otherwise ARROW_DOWN.
		if (startPix.y > endPix.y) {
		    drawArrow(g2, endPix.x, endPix.y, ARROW_UP);
		} else {
		    drawArrow(g2, endPix.x, endPix.y, ARROW_DOWN);
		}
		g2.drawLine(startPix.x, startPix.y, endPix.x, endPix.y);
	    g2.setStroke(oldStroke);
	}
	// draw ticks
	if (this.ticks != null  && this.style != Axes2D.AXES_STYLE_NOTICKS) {
	    // AXES_STYLE_TICKS_AND_LABELS draws ticks with labels; the other styles except
	    // AXES_STYLE_NOTICKS draw them without.
	    boolean drawLabels = (this.style == Axes2D.AXES_STYLE_TICKS_AND_LABELS);
	    for (int i=0; i<this.ticks.size(); i++) {
		((Tick)ticks.elementAt(i)).draw(g2, coords2d, drawLabels);
	    }
	}
	if ((this.style == Axes2D.AXES_STYLE_TICKS_AND_LABELS) &&
	    (this.caption != null) && !this.caption.equals("") &&
	    (axes.style != Axes2D.MODE_BOX)) {
	    Font oldFont = g2.getFont();
	    if (this.captionSize>0) {
		Font font = new Font(oldFont.getName(), oldFont.getStyle(),
				     this.captionSize);
		g2.setFont(font);
	    }
	    g2.drawString(this.caption, this.captionpos.x, this.captionpos.y);
	    g2.setFont(oldFont);
	}
    }

    /**
     * The tip (endPix) is the pixel of start, and ARROWLENGTH is reserved below it. For area 21, 9
     * or 6 the tail also runs ARROWLENGTH past the other end, and that space is requested too.
     */
    private void arrowDown()
    {
	startPix.x = endX;
	startPix.y = endY;
	endPix.x   = startX;
	endPix.y   = startY;
	coords2d.requestSpaceBottom(endPix.y + ARROWLENGTH);
	if (axes.area == 21
	    || axes.area == 9
	    || axes.area == 6) {
	    startPix.y -= ARROWLENGTH;
	    coords2d.requestSpaceTop(startPix.y);
	}
    }

    /**
     * The tip is the pixel of end, with ARROWLENGTH reserved above it. For area 21, 9 or 6 the
     * tail runs ARROWLENGTH past start.
     */
    private void arrowUp()
    {
	startPix.x = startX;
	startPix.y = startY;
	endPix.x   = endX;
	endPix.y   = endY;
	coords2d.requestSpaceTop(endPix.y - ARROWLENGTH);
	if (axes.area == 21
	    || axes.area == 9
	    || axes.area == 6) {
	    startPix.y += ARROWLENGTH;
	    coords2d.requestSpaceBottom(startPix.y);
	}
    }
}
