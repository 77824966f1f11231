package uibk.mtk.math.functions;

import uibk.mtk.geom.geom3d.Punkt3D;

/**
 * A curve of space given by a parameter.
 */
public interface ParametricCurve3D
{
   /** @return the point of the curve at parameter t */
   Punkt3D calcPoint(double t);
}
