/*
 * Checks the sampling helpers. They evaluate a function or a 2D or 3D parametric curve at n evenly
 * spaced parameters, both ends included, and throw on a non-real value. computewithsing marks a
 * pole so its points split into separate graphs, and a polyline can be resampled by linear
 * interpolation.
 */
package uibk.mtk.draw2d.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import uibk.mtk.draw2d.objects.Graph2D;
import uibk.mtk.geom.geom2d.Punkt2D;
import uibk.mtk.geom.geom3d.Punkt3D;
import uibk.mtk.math.functions.Function1D;
import uibk.mtk.math.functions.ParametricCurve2D;
import uibk.mtk.math.functions.ParametricCurve3D;
import uibk.mtk.math.parsing.Function1DParser;

class GraphUtilTest
{
   @Test
   void samplesFunctionsAndCurvesWithBothEnds() throws Exception
   {
      // 5 samples over [-1, 3] have step 1: x = -1, 0, 1, 2, 3 with y = x squared.
      Vector points = GraphUtil.compute(Function1DParser.parse("x", "x^2"), -1, 3, 5);
      assertEquals(5, points.size());
      for (int i = 0; i < 5; i++)
      {
         Punkt2D p = (Punkt2D) points.get(i);
         assertEquals(i - 1, p.x, 1e-12);
         assertEquals((i - 1) * (i - 1), p.y, 1e-12);
      }
      // 3 samples over [0, pi] are t = 0, pi/2 and pi, so index 1 is (0, 1) and index 2 is (-1,
      // 0).
      Vector circle = GraphUtil.compute((ParametricCurve2D) t -> new Punkt2D(Math.cos(t), Math.sin(t)), 0, Math.PI, 3);
      assertEquals(-1, ((Punkt2D) circle.get(2)).x, 1e-12);
      assertEquals(1, ((Punkt2D) circle.get(1)).y, 1e-12);
      // 11 samples over [0, 1] have step 0.1; the last, t = 1, gives z = 3.
      Vector helix = GraphUtil.compute((ParametricCurve3D) t -> new Punkt3D(t, 2 * t, 3 * t), 0, 1, 11);
      assertEquals(11, helix.size());
      assertEquals(3, ((Punkt3D) helix.lastElement()).z, 1e-12);
   }

   @Test
   void nonRealValuesThrow()
   {
      // 3 samples over [-1, 1] hit x = 0, where 1/x is infinite; the next two hit 0/0 and 1/0 at t
      // = 0.
      assertThrows(Exception.class, () -> GraphUtil.compute(Function1DParser.parse("x", "1/x"), -1, 1, 3));
      assertThrows(Exception.class, () -> GraphUtil.compute((ParametricCurve2D) t -> new Punkt2D(t, 0 / t), 0, 1, 3));
      assertThrows(Exception.class, () -> GraphUtil.compute((ParametricCurve3D) t -> new Punkt3D(t, t, 1 / t), 0, 1, 3));
   }

   @Test
   void poleSplitsTheGraph() throws Exception
   {
      Function1D f = Function1DParser.parse("x", "1/(x-1)");
      // 100 samples over [0, 2] have step 2/99, so none lands on the pole at x = 1.
      Vector points = GraphUtil.computewithsing(f, 0, 2, 100);
      assertEquals(100, points.size());
      Vector graphs = GraphUtil.convertPointsToGraphs(points);
      assertEquals(2, graphs.size());
      Graph2D left = (Graph2D) graphs.get(0);
      Graph2D right = (Graph2D) graphs.get(1);
      assertEquals(0, left.getFirstPoint().x, 1e-12);
      assertEquals(2, right.getLastPoint().x, 1e-12);
      // The two pieces together hold one point fewer than the 100 samples.
      assertEquals(99, left.getNumberPoints() + right.getNumberPoints());
      // an odd count samples the pole itself
      Vector odd = GraphUtil.computewithsing(f, 0, 2, 101);
      // 101 samples have step 0.02, so index 50 is x = 1 and is stored as null.
      assertNull(odd.get(50));
      assertEquals(2, GraphUtil.convertPointsToGraphs(odd).size());
   }

   @Test
   void resamplesPolylineLinearly()
   {
      Graph2D g = new Graph2D();
      g.addPoint(new Punkt2D(0, 0));
      g.addPoint(new Punkt2D(2, 4));
      g.addPoint(new Punkt2D(4, 0));
      // 9 values over x = 0..4 have step 0.5: y rises 2 per unit of x up to 4 at x = 2, then falls
      // back to 0.
      Vector<Double> values = GraphUtil.compute(g, 9);
      double[] expected = { 0, 1, 2, 3, 4, 3, 2, 1, 0 };
      assertEquals(9, values.size());
      for (int i = 0; i < 9; i++)
         assertEquals(expected[i], values.get(i), 1e-12);
      // a graph of a single point gives its value n times
      Graph2D single = new Graph2D();
      single.addPoint(new Punkt2D(1, 5));
      assertEquals(List.of(5.0, 5.0, 5.0), GraphUtil.compute(single, 3));
   }
}
