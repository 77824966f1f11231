/*
 * Compares derivatives of parsed expressions with values worked out by hand, within 1e-6. It
 * covers the first and second derivative of one variable and the Jacobian and directional
 * derivative of functions of x and y, plus DerivationException where no derivative exists.
 * twoVariables parses each expression over x and y; each expression gives one row of the Jacobian.
 */
package uibk.mtk.math.parsing;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

import uibk.mtk.lang.InputException;
import uibk.mtk.math.functions.DerivationException;
import uibk.mtk.math.functions.ParsedFunction;
import uibk.mtk.math.functions.ParsedFunction1D;

/**
 * Derivatives of a parsed function.
 */
class DerivationTest
{
   private static final double TOL = 1e-6;

   @Test
   void firstAndSecondDerivative() throws Exception
   {
      ParsedFunction1D f = Function1DParser.parse("x", "x^3-2*sin(x)");
      double x = 1.2;
      // f' = 3x^2 - 2cos x and f'' = 6x + 2sin x.
      assertEquals(3 * x * x - 2 * Math.cos(x), f.getDerivation(x), TOL);
      assertEquals(6 * x + 2 * Math.sin(x), f.getDerivation2(x), TOL);
   }

   @Test
   void jacobian() throws Exception
   {
      // At (1, 2): x*y gives (y, x) = (2, 1), and x^2/2 + sin y gives (x, cos y) = (1, cos 2).
      double[][] j = twoVariables("x*y", "x^2/2+sin(y)").getJacobian(new double[] {1, 2});
      assertArrayEquals(new double[] {2, 1}, j[0], TOL);
      assertArrayEquals(new double[] {1, Math.cos(2)}, j[1], TOL);
   }

   @Test
   void jacobianChecksEachCoordinateAboutItsOwnValue() throws Exception
   {
      ParsedFunction root = twoVariables("(x-y)^0.5");
      // For sqrt(x - y) at (2, 1): 1/(2*sqrt 1) = 0.5, and -0.5 for y.
      assertArrayEquals(new double[] {0.5, -0.5}, root.getJacobian(new double[] {2, 1})[0], TOL);
      // sqrt(x)*y at (1, 0): d/dx = y/(2 sqrt x) = 0 and d/dy = sqrt x = 1. So y = 0 does not stop
      // x from being differentiated.
      assertArrayEquals(new double[] {0, 1}, twoVariables("x^0.5*y").getJacobian(new double[] {1, 0})[0], TOL);
      // At (1, 1), x - y = 0, where the square root has no derivative.
      assertThrows(DerivationException.class, () -> root.getJacobian(new double[] {1, 1}));
   }

   @Test
   void directionalDerivative() throws Exception
   {
      // The direction (3,4) is normalized to (0.6,0.8).
      double[] d = twoVariables("x*y", "x^2/2+sin(y)").directionalDerivate(new double[] {1, 2}, new double[] {3, 4});
      // Each row's gradient dotted with (0.6, 0.8).
      assertArrayEquals(new double[] {0.6 * 2 + 0.8 * 1, 0.6 * 1 + 0.8 * Math.cos(2)}, d, TOL);
   }

   @Test
   void notDifferentiablePointIsRejected() throws Exception
   {
      ParsedFunction1D sqrt = Function1DParser.parse("x", "x^0.5");
      assertThrows(DerivationException.class, () -> sqrt.getDerivation(0));
      ParsedFunction cone = twoVariables("(x^2+y^2)^0.5");
      // The cone has no derivative at its tip, the origin.
      assertThrows(DerivationException.class, () -> cone.directionalDerivate(new double[] {0, 0}, new double[] {1, 1}));
   }

   private static ParsedFunction twoVariables(String... expressions) throws InputException
   {
      ParsingResult result = RealExpressionParser.parseFunction(new String[] {"x", "y"}, expressions);
      return new ParsedFunction(result.variables, result.expressions);
   }
}
