/*
 * Keeps a user-edited load polyline of draggable points, sorted by x between end points at 0 and
 * biegelinie.length, draws it as segments with up to ten arrows, and derives four curves from it.
 * compute scales the points by 1/100 and integrates them in turn through calculateQ, calculateM,
 * calculatePsi and calculateW. It then solves a 4x4 system built from biegelinie.lagerArt for the
 * integration constants. The curves go to biegelinie.graph[1] to graph[4], and the end values of
 * the first curve go to the power arrows. A drag goes through dragcontains, which records the hit
 * point, and then through drag.
 */
package uibk.applets.biegelinie;

import Jama.Matrix;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.text.NumberFormat;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Vector;

import uibk.mtk.draw2d.base.Drawable2D;
import uibk.mtk.draw2d.base.MathPanel2D;
import uibk.mtk.draw2d.objects.DragablePoint2D;
import uibk.mtk.draw2d.objects.MathArrow2D;
import uibk.mtk.draw2d.objects.MathLine2D;
import uibk.mtk.geom.geom2d.CoordinateRect2D;
import uibk.mtk.geom.geom2d.Punkt2D;
import uibk.mtk.lang.Dragable;
import uibk.mtk.lang.PrepaintComputable;
import uibk.mtk.math.MathUtil;

public class VarStreckenlast extends Drawable2D implements
		PrepaintComputable, Dragable
{

	private AppletBiegelinie biegelinie;

	/**
	 * Maps each support type to the two curve indices forced to zero at that end, in pointsLines
	 * order: 0 calculateQ, 1 calculateM, 2 calculatePsi, 3 calculateW. value is the argument plus
	 * one, so frei matches a lagerArt of 1 and eingespannt one of 4; frei_drehbar_versch and
	 * frei_drehbar_fest give the same pair.
	 */
	enum LagerRandbedingungen
	{
		frei(0), frei_drehbar_versch(1), frei_drehbar_fest(2), eingespannt(3);

		private int[]	lager	= new int[2];
		private int value;

		LagerRandbedingungen(int rand)
		{
			value = rand + 1;
			switch (rand)
			{
			case 0:
				lager[0] = 0;
				lager[1] = 1;
				break;

			case 1:
				lager[0] = 1;
				lager[1] = 3;
				break;

			case 2:
				lager[0] = 1;
				lager[1] = 3;
				break;
			case 3:
				lager[0] = 2;
				lager[1] = 3;
				break;
			}
		}

		LagerRandbedingungen()
		{
			value = -1;
			lager[0] = -1;
			lager[1] = -1;
		}

		int getValue()
		{
			return value;
		}

		int[] getRandbedingung()
		{
			return lager;
		}
	}

	private double		rightF	= 0.0;

	private double		leftF	= 0.0;

	/**
	 * Each derived curve has numpoints + 1 points, so index numpoints is its right end.
	 */
	private final int	numpoints				= 400;											// number of integration steps

	/**
	 * add rejects x outside 0 to biegelinie.length or negative y, and inserts before the first
	 * point with x not smaller, or before the last point once the loop reaches it, so the ends
	 * stay first and last. On an empty list it returns false, so the constructor seeds the ends
	 * with addFirst and addLast.
	 */
	@SuppressWarnings("serial")
	LinkedList<Move>	points					= new LinkedList<Move>()
												{
													@Override
													public boolean add(Move move)
													{
														if (!(move.getX() >= 0.0 && move.getX() <= biegelinie.length
																&& move.getY() >= 0.0))
															return false;
														for (Move point : points)
														{
															if (points.indexOf(point) == points.size() - 1)
															{
																super
																		.add(
																				points
																						.size() - 1,
																				move);
																return true;
															}

															if (point.getX() >= move.getX())
															{
																super
																		.add(
																				points
																						.indexOf(point),
																				move);
																return true;
															}
														}
														return false;
													}
												};

	NumberFormat		nf						= NumberFormat.getInstance();	// number
																													// format

	Dragable			dragged					= null;

	Vector<MathLine2D>	lines					= new Vector<MathLine2D>();

	Vector<MathArrow2D>	arrows					= new Vector<MathArrow2D>();

	public VarStreckenlast(AppletBiegelinie biegelinie)
	{
		this.biegelinie = biegelinie;
		// Grenzpunkt in x = 0
		points.addFirst(new Move(0.0, 0.0));
		points.addLast(new Move(biegelinie.length, 0.0));
	};

	/**
	 * The modifiers must equal the left-button mask exactly, so a drag with Shift or Ctrl held is
	 * ignored.
	 */
	private boolean onlyLeftButton(MouseEvent ev)
	{
		if (ev.getModifiers() == MouseEvent.BUTTON1_MASK)
		{
			return true;
		}
		return false;
	}

	class Move extends DragablePoint2D
	{
		public Move(double x, double y)
		{
			super(x, y);
			this.setRadius(5);
		};

		@Override
		public String getToolTipText(MouseEvent ev)
		{
			if (this.toolTip == null)
			{
				// Coordinates are divided by 100 in the default-locale format, so (50, 20) reads
				// (0.5;0.2).
				String str = "(" + nf.format(x / 100.0) + ";"
						+ nf.format(y / 100.0) + ")";
				return str;
			}

			else
				return toolTip; 
		}

		public void moveTo(double x)
		{
			// sign is +1 when moving left and -1 when moving right. The neighbour on that
			// side is pushed to the same x if it would be overtaken, recursively, so the order by
			// x is kept; the index bounds keep both end points from being pushed. With points at
			// 20, 40 and 60, dragging 40 to 15 moves 20 to 15 as well.
			int sign = (int) Math.signum(this.x - x);
			int index = points.indexOf(this);
			this.x = x;

			if (sign != 0 && index - sign > 0
					&& index - sign < points.size() - 1)
			{
				if ((sign * points.get(index - sign).x) >= sign
						* x)
				{
					points.get(index - sign).moveTo(x);
				}
			}
		}

		@Override
		public void drag(MouseEvent ev)
		{
			// Both axes are clamped to 0..100 in scene coordinates before moveTo, which may push
			// neighbours.
			double t = this.scene2d.pixelToY(ev.getY());
			double u = this.scene2d.pixelToX(ev.getX());
			if (t < 0)			// Begrenzung
			{
				y = 0.0;
			}
			else if (t > 100)
			{
				y = 100.0;
			}
			else
				y = t;

			if (u < 0)			// Begrenzung
			{
				u = 0;
			}
			else if (u > 100)
			{
				u = 100;
			}
			moveTo(u);

			getToolTipText(ev);

			biegelinie.power.draw();
		}
	}

	public void compute()
	{
		final Vector<Punkt2D> pointsGraph = new Vector<Punkt2D>();
		Vector<Vector<Punkt2D>> pointsLines = new Vector<Vector<Punkt2D>>();

		// transform into vectors
		for (Move punkt : points)
		{
			pointsGraph.add(new Punkt2D(punkt.getX() / 100.0, punkt.getY() / 100.0));
			punkt.enableToolTip(true);
		}

		biegelinie.graph[0].setPoints(pointsGraph);
		biegelinie.mathpanel[0].repaint();
		calculateLines(pointsGraph, pointsLines);

		for (int i = 1; i < 5; i++)
		{
			setGraph(i, pointsLines.get(i - 1));
		}

		
		// Read after setGraph, which negates only curves 1 to 3, so these are end values of the
		// calculateQ curve with its constant added; magnitudes under 0.002 hide the arrow.
		rightF = pointsLines.get(0).get(numpoints).getY();
		leftF = pointsLines.get(0).get(0).getY();
		
		biegelinie.power.power[0].setHead(new Punkt2D(0.0,0.0));
		biegelinie.power.power[0].setBase(new Punkt2D(0.0, -leftF));
		biegelinie.power.power[0].setVisible(true);
		
		biegelinie.power.power[2].setHead(new Punkt2D(1.0,0.0));
		biegelinie.power.power[2].setBase(new Punkt2D(1.0, rightF));
		biegelinie.power.power[2].setVisible(true);
		
		if(Math.abs(rightF) < 0.002 )
			biegelinie.power.power[2].setVisible(false);
		if(Math.abs(leftF) < 0.002 )
			biegelinie.power.power[0].setVisible(false);
		
		
		// The lower y limit is the lower of the two arrow bases, -leftF and rightF.
		biegelinie.mathpanel[0].getScene2d().setLimits(0.0,1.0,
				Math.min(-leftF, rightF), 0.8);

	}

	/**
	 * With constants c0 to c3 the final curves are Q + c0, M + c1 + c0 x, Psi + c2 - c0 x^2/2 - c1
	 * x and W + c3 - c0 x^3/6 - c1 x^2/2 + c2 x, and the system picks c so the two chosen curves
	 * vanish at each end.
	 */
	private void calculateLines(Vector<Punkt2D> pointsGraph,
			Vector<Vector<Punkt2D>> pointsLines)
	{
		int randbedingung[][] = new int[2][2];
		Matrix matrix = new Matrix(4, 4);

		pointsLines.add(calculateQ(pointsGraph));
		pointsLines.add(calculateM(pointsLines.get(0)));
		pointsLines.add(calculatePsi(pointsLines.get(1)));
		pointsLines.add(calculateW(pointsLines.get(2)));

		for (int i = 0; i < 2; i++)
		{
			for (LagerRandbedingungen randbed : LagerRandbedingungen.values())
			{
				// A lagerArt matching no getValue leaves that row {0, 0}.
				if(biegelinie.lagerArt[i] == randbed.getValue())
					randbedingung[i] = randbed.getRandbedingung();
			}
		}

		// At x = 0 curve k equals c_k, so a left condition is a 1 in column k with right-hand side
		// 0.
		for (int i = 0; i < 2; i++)
		{
			matrix.set(i, randbedingung[0][i], 1);
		}

		// Right-end rows hold the coefficients of c_j in curve k at x = 1; taking gamma(n + 1) as
		// n!, k = 3 gives -1/6, -1/2, 1, 1, as in calculateWRand.
		for(int i = 0; i<2; i++)
		{
			for(int j = 0; j<(randbedingung[1][i]+1); j++)
			{
				if(randbedingung[1][i] == j)
				{
					matrix.set(i+2, j, 1);
				}
				if(randbedingung[1][i]>1&&j<2)
					matrix.set(i+2, j, (-1.0/MathUtil.gamma(randbedingung[1][i]-j+1)));
				else
					matrix.set(i+2, j, (1.0/MathUtil.gamma(randbedingung[1][i]-j+1)));
			}
		}

		// Right-end right-hand sides are minus the zero-constant curve at index numpoints.
		double[][] A = {{0.0},{0.0},{-pointsLines.get(randbedingung[1][0]).get(numpoints).getY()},{-pointsLines.get(randbedingung[1][1]).get(numpoints).getY()}};

		// With frei at both ends, rows 2 and 0 coincide and Jama throws on the singular matrix.
		// Otherwise c0 is added to the calculateQ curve in place and the others are rebuilt.
		matrix = matrix.solve(Matrix.constructWithCopy(A));
		
		//Set constant value
		for(Punkt2D punkt : pointsLines.get(0))
		{
			punkt.setY(punkt.getY()+matrix.get(0, 0));
		}
		
		pointsLines.set(1, calculateMRand(pointsLines.get(1), matrix));
		pointsLines.set(2, calculatePsiRand(pointsLines.get(2), matrix));
		pointsLines.set(3, calculateWRand(pointsLines.get(3), matrix));
		

	}

	private Vector<Punkt2D> calculateWRand(Vector<Punkt2D> source,
			Matrix matrix)
	{
		Vector<Punkt2D> points = new Vector<Punkt2D>();
		double x = 0;

		points.add(new Punkt2D(0.0, matrix.get(3, 0)));

		for (int i = 0; i < numpoints; i++)
		{
			x = source.get(i + 1).getX();
			points.add(new Punkt2D(x, (source.get(i + 1).getY() + matrix.get(3,
					0)) - (matrix.get(0, 0) / 6.0 * x * x * x)
					- (matrix.get(1, 0) / 2.0 * x * x) + matrix.get(2, 0) * x));
		}
		return points;
	}

	private Vector<Punkt2D> calculatePsiRand(Vector<Punkt2D> source,
			Matrix matrix)
	{
		Vector<Punkt2D> points = new Vector<Punkt2D>();
		double x = 0;

		points.add(new Punkt2D(0.0, matrix.get(2, 0)));

		for (int i = 0; i < numpoints; i++)
		{
			x = source.get(i + 1).getX();
			points
					.add(new Punkt2D(x, (source.get(i + 1).getY() + matrix.get(
							2, 0))
							- (matrix.get(0, 0) / 2.0 * x * x)
							- (matrix.get(1, 0) * x)));
		}
		return points;
	}

	private Vector<Punkt2D> calculateMRand(Vector<Punkt2D> source,
			Matrix matrix)
	{
		Vector<Punkt2D> points = new Vector<Punkt2D>();
		double x = 0;

		points.add(new Punkt2D(0.0, matrix.get(1, 0)));

		for (int i = 0; i < numpoints; i++)
		{
			x = source.get(i + 1).getX();
			points.add(new Punkt2D(x, source.get(i + 1).getY() + matrix.get(1,
					0) + (matrix.get(0, 0) * x)));
		}
		return points;
	}

	/**
	 * For i above 1 the y values are negated in place, so those curves are plotted flipped; a
	 * lower limit within 0.0002 of zero snaps to 0.
	 */
	private void setGraph(int i, Vector<Punkt2D> pointsGraph)
	{

		if (i > 1)
		{
			for (Punkt2D punkt2D : pointsGraph)
			{
				punkt2D.setY(-punkt2D.getY());
			}
		}
		biegelinie.graph[i].setPoints(pointsGraph);
		CoordinateRect2D rect = biegelinie.graph[i].getLimits();
		rect.roundCoords(0.1, 3);
		rect.ymin = Math.abs(rect.ymin) < 0.0002 ? 0 : rect.ymin;
		biegelinie.mathpanel[i].getScene2d().setLimits(rect);
		biegelinie.mathpanel[i].repaint();
	}

	/**
	 * Cumulative trapezoid integral of the previous curve from 0, taking x from source points 1 to
	 * numpoints; calculatePsi subtracts instead of adding.
	 */
	private Vector<Punkt2D> calculateM(Vector<Punkt2D> pointsGraph)
	{

		Vector<Punkt2D> points = new Vector<Punkt2D>();
		points.add(new Punkt2D(0.0, 0.0));

		for (int i = 0; i < numpoints; i++)
			points.add(new Punkt2D(pointsGraph.get(i+1).getX(), points.get(i).getY()
					+ sum(pointsGraph.get(i), pointsGraph.get(i+1))));

		return points;
	}

	private Vector<Punkt2D> calculatePsi(Vector<Punkt2D> pointsGraph)
	{
		Vector<Punkt2D> points = new Vector<Punkt2D>();

		points.add(new Punkt2D(0.0, 0.0));

		for (int i = 0; i < numpoints; i++)
		{
			points.add(new Punkt2D(pointsGraph.get(i+1).getX(), points.get(i).getY()
					- sum(pointsGraph.get(i), pointsGraph.get(i+1))));
		}
		return points;
	}

	private Vector<Punkt2D> calculateW(Vector<Punkt2D> pointsGraph)
	{
		Vector<Punkt2D> points = new Vector<Punkt2D>();
		points.add(new Punkt2D(0.0, 0.0));

		for (int i = 0; i < numpoints; i++)
		{
			points.add(new Punkt2D(pointsGraph.get(i+1).getX(), points.get(i).getY()
					+ sum(pointsGraph.get(i), pointsGraph.get(i+1))));
		}
		return points;
	}

	/**
	 * Walks numpoints equal steps over x from 0 to 1, interpolating the polyline at both step
	 * ends, and accumulates minus each trapezoid. A step end passing a vertex is snapped to it, j
	 * advances, and the next step starts at that vertex, so no area is lost. Example: a constant
	 * load of 0.5 adds -0.00125 per step and ends at -0.5.
	 */
	private Vector<Punkt2D> calculateQ(Vector<Punkt2D> pointsGraph)
	{
		Vector<Punkt2D> points = new Vector<Punkt2D>();

		int j = 0;
		boolean step = false;
		points.add(new Punkt2D(0.0, 0.0));

		for (double i = 0; i < numpoints; i++)
		{
			double x1 = i / numpoints;
			double x2 = (i + 1) / numpoints;
			Punkt2D p1 = new Punkt2D(x1, 0.0);
			Punkt2D p2 = new Punkt2D(x2, 0.0);
			Punkt2D pStreck1 = pointsGraph.get(j);
			Punkt2D pStreck2 = pointsGraph.get(j+1);

			if (step)
			{
				p1 = new Punkt2D(pStreck1);
				step = false;
			}
			else
				p1.setY(pStreck1.getY()
						+ (p1.getX() - pStreck1.getX())
						* (pStreck2.getY() - pStreck1.getY())
						/ (pStreck2.getX() - pStreck1.getX()));

			// linear interpolate next point on the list
			if (x2 >= pStreck2.getX())
			{
				p2 = new Punkt2D(pStreck2);
				x2 = p2.getX();
				j++;
				step = true;
			}
			else
				p2.setY(pStreck1.getY()
						+ (p2.getX() - pStreck1.getX())
						* (pStreck2.getY() - pStreck1.getY())
						/ (pStreck2.getX() - pStreck1.getX()));

			points.add(new Punkt2D(x2, points.get(points.size() - 1).getY()
					- sum(p1, p2)));
		}

		return points;
	}

	private double sum(Punkt2D p1, Punkt2D p2)
	{
		// Zero width returns 0. Example: (0, 0.2) to (0.0025, 0.4) gives 0.00075.
		if(p2.getX()-p1.getX()==0.0)
			return 0;
		return ((p2.getX() - p1.getX()) * (p2.getY() + p1.getY())) / 2;
	}

	@Override
	public void setMathPanel2D(MathPanel2D panel)
	{
		super.setMathPanel2D(panel);
	}

	@Override
	public void draw(BufferedImage framebuffer, Graphics2D g2)
	{
	}

	/**
	 * Pins the last point to the current length, then adds a segment from each point to the next,
	 * and handles only for interior points.
	 */
	void draw()
	{
		points.getLast().setCoordinates(biegelinie.length, 0.0);
		clearLineArrows();
		int i = 0;
		for (Move point : points)
		{
			if (i != points.size() - 1)
			{
				lines.add(new MathLine2D(point.getPunkt2D().getX(), point
						.getPunkt2D().getY(), points.get(i + 1).getPunkt2D()
						.getX(), points.get(i + 1).getPunkt2D().getY()));

				lines.get(i).setVisible(true);
				lines.get(i).setStroke(new BasicStroke(1));
				panel.add(lines.get(i));
				if (i != 0)
				{
					panel.add(point);
					point.setVisible(true);
				}
			}
			for (int j = 1; j < 11; j++)
			{
				// Arrow j sits at x = j * length / 11 and is created once, at the first point
				// reaching that x, with its base on the segment from the previous point. The first
				// point is at 0, so i - 1 stays in range. Example: length 100 puts arrow 1 near
				// 9.09.
				if (arrows.size() < j && j * biegelinie.length / 11.0 <= point.getX())
				{
					double x = (j * biegelinie.length / 11.0);
					double baseY = points.get(i - 1).getPunkt2D().getY()
							+ (-points.get(i - 1).getPunkt2D().getY() + point
									.getPunkt2D().getY())
							/ (-points.get(i - 1).getPunkt2D().getX() + point
									.getPunkt2D().getX())
							* (x - points.get(i - 1).getPunkt2D().getX());
					arrows.add(j - 1, new MathArrow2D(new Punkt2D(x, baseY),
							new Punkt2D(x, 0.0)));
					panel.add(arrows.elementAt(j - 1));
					arrows.elementAt(j - 1).setVisible(baseY > 5.0);
				}
			}
			i++;
		}
		panel.repaint();
	}

	@Override
	public void prepaintcompute() throws Exception
	{

	}

	@Override
	public void drag(MouseEvent ev)
	{
		// dragged is set by dragcontains, so that must run first.
		if (!onlyLeftButton(ev))
			return;
		dragged.drag(ev);
		biegelinie.power.draw();
	}

	@Override
	public boolean dragcontains(int xm, int ym)
	{
		for (Move point : points)
		{
			if (point.dragcontains(xm, ym))
			{
				dragged = point;
				return true;
			}
		}
		return false;
	}

	@Override
	public void enabledrag(boolean enable)
	{
	}

	@Override
	public boolean isDragEnabled()
	{
		return true;
	}

	public void addMove(double x, double y)
	{
		// Goes through the overridden add, so out-of-range points are dropped silently.
		points.add(new Move(x, y));
	}

	private void clearLineArrows()
	{
		this.setVisible(false);
		lines.removeAllElements();
		arrows.removeAllElements();
	}

	public void clear()
	{
		clearLineArrows();
		int size = points.size();
		// Removing index 1 size - 2 times deletes every interior point and keeps both ends.
		for (int i = 1; i < size - 1; i++)
		{
			points.remove(1);
		}
	}

	@Override
	public void setVisible(boolean visible)
	{
		int size = points.size();
		for (int i = 1; i < size - 1; i++)
		{
			points.get(i).setVisible(visible);
		}

		// Lines and arrows are hidden whatever the flag; draw adds them again.
		for (MathLine2D line : lines)
		{
			line.setVisible(false);
		}

		for (MathArrow2D arrow : arrows)
		{
			arrow.setVisible(false);
		}
	}

	public void removeMove(MouseEvent ev)
	{
		int i = 0;
		Move remove = null;
		for (Move point : points)
		{
			// Only interior points can match; if handles overlap, the last one in x order is
			// removed.
			if (i != 0 && points.size() - 1 != i
					&& point.dragcontains(ev.getX(), ev.getY()))
				remove = point;
			i++;
		}

		if (remove != null)
		{
			remove.setVisible(false);
			points.remove(remove);
		}

	}
}
