package uibk.mtk.math.functions;

import uibk.mtk.geom.geom2d.Punkt2D;

/**
 * A curve of the plane given by a parameter.
 */
public interface ParametricCurve2D
{
   /** @return the point of the curve at parameter t */
   Punkt2D calcPoint(double t);
}
