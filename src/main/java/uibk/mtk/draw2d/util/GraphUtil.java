package uibk.mtk.draw2d.util;

import java.util.Iterator;
import java.util.Vector;

import uibk.mtk.draw2d.objects.Graph2D;
import uibk.mtk.geom.geom2d.Punkt2D;
import uibk.mtk.geom.geom3d.Punkt3D;
import uibk.mtk.lang.Messages;
import uibk.mtk.math.SingularityChecker;
import uibk.mtk.math.functions.Function1D;
import uibk.mtk.math.functions.ParametricCurve2D;
import uibk.mtk.math.functions.ParametricCurve3D;
import uibk.mtk.util.IntervalIterator;

/**
 *
 * provides some util functions which can be useful to handle Graph2D
 * 
*/
public final class GraphUtil {
  
 /**
  * Resource bundle for Messages lookups. All three compute methods use key GraphUtil.0.
  */
 private static final String  BUNDLE_NAME = "uibk.mtk.draw2d.util.messages"; //$NON-NLS-1$

private GraphUtil()
{}


/**
 * computes a curve into points
 *
 * @param paramstart start of parameter interval
 * @param paramend end of parameter interval
 * @param n number of evaluations
 * @throws Exception if a computed point is not real
 */
public static Vector compute( ParametricCurve2D curve2d, 
                       double paramstart, double paramend, int n )
	throws Exception
{
Vector points = new Vector();

for( IntervalIterator it = new IntervalIterator( paramstart, paramend, n ); 
	it.hasNext(); )
	{
	double t = it.nextdouble();

	Punkt2D p = curve2d.calcPoint( t );
	// The first non-real point aborts the whole computation, and the points gathered so far are
	// dropped.
	if( p.isReal() )
		points.add(p);
	else
                throw new Exception(
			Messages.getString(BUNDLE_NAME,
			                   "GraphUtil.0"));  //$NON-NLS-1$
      }

return points;
}


/**
 * computes a curve into points (path 3D)
 *
 * @param paramstart start parameter intervall
 * @param paramend end parameter intervall
 * @param n number of points
 * @throws Exception if a computed point is not real
 */
public static Vector compute( ParametricCurve3D curve3d, 
                       double paramstart, double paramend, int n )
	throws Exception
{
Vector points = new Vector();

for( IntervalIterator it = new IntervalIterator( paramstart, paramend, n ); 
	it.hasNext(); )
	{
	double t = it.nextdouble();

	Punkt3D p = curve3d.calcPoint( t );
	if( p.isReal() )
		points.add(p);
	else
		throw new 
			Exception(
                                Messages.getString(BUNDLE_NAME,
                                                   "GraphUtil.0"));  //$NON-NLS-1$
	}

return points;
}


/**
 * compute a function with domain reals into a numbers of points
 *
 * @param xstart start of domain
 * @param xend end of domain
 * @param n number of computations
 * @throws Exception if a value is NaN or infinite
 */
public static Vector compute( Function1D function, 
                       double xstart, double xend, int n )
	throws Exception
{
Vector points = new Vector();

for( IntervalIterator it = new IntervalIterator( xstart, xend, n );
	it.hasNext(); )
	{
	double t = it.nextdouble();

	double y = function.getValue( t ) ;

	// NaN or infinite values abort the whole run rather than being skipped.
	if( !Double.isNaN( y) && ! Double.isInfinite( y ) )
		points.add( new Punkt2D( t, y ) );
	else
		throw new 
		Exception(Messages.getString(BUNDLE_NAME,
                                             "GraphUtil.0"));  //$NON-NLS-1$
	}

return points;
}


/**
 * with singularity checking.
 *
 * @param function function to evaluate
 * @param xstart start of domain
 * @param xend end of domain
 * @param n number of computations
 * @return the points, with null where a singularity was found
 */
public static Vector computewithsing( Function1D function, 
                       double xstart, double xend, int n )
{
	// The first pass only finds the value range for SingularityChecker. NaN samples never pass the
	// comparisons, so they are ignored. Each sample is evaluated again in the second pass.
	double min = Double.MAX_VALUE;
	double max = -Double.MAX_VALUE;

	for( IntervalIterator it1 = new IntervalIterator( xstart, xend, n );
		it1.hasNext(); )
		{
		double t = it1.nextdouble();
		double y = function.getValue( t ) ;
		if( y > max ) max = y; 
		if( y < min ) min = y;
		}

	Vector points = new Vector();
	SingularityChecker sing = new SingularityChecker(min,max);

	IntervalIterator it = new IntervalIterator( xstart, xend, n );

  double last = 0;
  while (it.hasNext()) 
	{
	  double t = it.nextdouble();
		boolean s = false;
		// The first sample has no predecessor, so it is checked on the degenerate interval [t, t].
		if( it.getPos() > 1 )
			{
			s = sing.hasSingularity( function, last, t );
			}
		else
			{
			s = sing.hasSingularity( function, t, t );
			}
			
		// A null entry marks a break in the curve. convertPointsToGraphs splits on it.
		if( s )
			points.add(null);
		else
			{
			double y = function.getValue( t ) ;
			points.add( new Punkt2D( t, y ) );
			}
	  last = t;
		}
		
	return points;
	}
	
	
	/**
	 * Generates a vector of Graph2D objects. Skips the points which are null.
	 * The separation is done with that null value.
	 */
	public static Vector convertPointsToGraphs(Vector v) {
		Vector graphs = new Vector();
		Graph2D g = new Graph2D();
		
    for (Iterator it = v.iterator(); it.hasNext(); ) 
		{
      Punkt2D p = (Punkt2D)it.next();
			
			if( p == null )
			{
				if( g.getNumberPoints() > 0 )
				{
					graphs.add( g );
				}
				g = new Graph2D();
				continue;
			}
			
			g.addPoint(p);
		}
		
		if( g.getNumberPoints() > 0 )
		{
			   graphs.add( g );
		}
		
		return graphs;
	}


/**
 * compute n values of the graph by linear interpolation between its points.
 * @param n number of values
 * @return the interpolated values
 */
public static Vector<Double> compute(Graph2D graph, int n) {
	IntervalIterator it = new IntervalIterator( graph.getFirstPoint().x, graph.getLastPoint().x, n );
  Vector points = graph.getPoints();
  Vector<Double> values = new Vector<Double>();
  
	int i = 0;
	double value = 0.0;
	
	while (it.hasNext()) 
	{
		double t = it.nextdouble();
		boolean gf = true;
		// Advance to the segment whose right end is at or beyond t; past the last point the last
		// segment is kept.
		while( gf )
		{
			if( i + 2 < points.size() && t > ((Punkt2D)points.get( i + 1 )).x )
				i++;
			else
				gf = false;
		}
			
		// Linear interpolation on segment i. With points (0,0) and (2,4), t = 0.5 gives 0 +
		// 0.5*4/2 = 1. A graph of a single point gives its value.
		if( points.size() == 1 )
			value = ((Punkt2D)points.get( 0 )).y;
		else
		value = ((Punkt2D)points.get( i )).y
				+ (t - ((Punkt2D)points.get( i )).x)
				* (((Punkt2D)points.get( i + 1 )).y - ((Punkt2D)points.get( i )).y)
				/ (((Punkt2D)points.get( i + 1 )).x - ((Punkt2D)points.get( i )).x);

		values.add(new Double(value));

	  }
		
	return values;
}
}
