/*
 * Parses expressions in x with Function1DParser and checks their values within 1e-12 and the
 * InputException messages for bad input. assertFailsWith requires each message to start with the
 * text stored under a key in the messages bundle, so the checks follow the bundle's wording.
 */
package uibk.mtk.math.parsing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ResourceBundle;

import org.junit.jupiter.api.Test;

import uibk.mtk.lang.InputException;
import uibk.mtk.math.functions.ParsedFunction1D;

/**
 * Parsing and evaluating a function.
 */
class Function1DParserTest
{
   private static final double TOL = 1e-12;

   @Test
   void parsedFunctionEvaluatesAtSeveralPoints() throws InputException
   {
      ParsedFunction1D f = Function1DParser.parse("x", "2*pi*x+x^2+sin(x)");
      for (double x : new double[] {-1.5, 0, 0.5, 3})
      {
         // Covers the constant pi, ^ and sin at negative, zero and positive x.
         assertEquals(2 * Math.PI * x + x * x + Math.sin(x), f.getValue(x), TOL);
      }
   }

   @Test
   void emptyExpressionIsRejected()
   {
      assertFailsWith("", "Function1DParser.1");
   }

   @Test
   void syntaxErrorIsRejected()
   {
      String msg = assertFailsWith("2*(x+1", "Function1DParser.2");
      // The bundle text for an unclosed parenthesis has more text appended after it.
      assertTrue(msg.length() > bundleText("Function1DParser.2").length(), "cause message appended");
   }

   @Test
   void unknownNameIsRejected()
   {
      // The unknown name appears in the message.
      assertTrue(assertFailsWith("x+foo", "Function1DParser.2").contains("foo"));
   }

   /** The expressions the applet builds from doubles. */
   @Test
   void appletSyntaxRules() throws InputException
   {
      double x = 1.5;
      assertEquals(-x * x * x / 6, value("-x^3/6", x), TOL);
      // Unary minus binds looser than ^: at x = 1.5 the value is -2.25, not 2.25.
      assertEquals(-x * x, value("-x^2", x), TOL);
      // Evaluated left to right: (1/2)*x^2 = 1.125.
      assertEquals(0.5 * x * x, value("1/2*x^2", x), TOL);
      assertEquals(3.0E-4 * x + 1.0E10, value("3.0E-4*x+1.0E10", x), TOL);
      // A sign directly after an operator is accepted: 2 - 1.5 = 0.5.
      assertEquals(2 - 1.0 * x, value("2+-1.0*x", x), TOL);
      // -0.75 - (-0.5) = -0.25.
      assertEquals(-0.5 * x + 0.5, value("x*-0.5--0.5", x), TOL);
      // ^ groups to the right: 2^3^2 = 2^9 = 512, not 64; 2^-1 = 0.5.
      assertEquals(0.5 + 512, value("2^-1+2^3^2", x), TOL);
      // Spaces before a closing parenthesis are accepted.
      assertEquals(-2.5E-5 * Math.cos(x * 0.5) * (1 - (3 * x * x + 4.0) * 0.25),
            value("-2.5E-5*(cos(x*0.5 ))*(1-(3*x^2+4.0)*0.25 )", x), TOL);
   }

   private static double value(String expression, double x) throws InputException
   {
      return Function1DParser.parse("x", expression).getValue(x);
   }

   private static String bundleText(String key)
   {
      // Loaded from the classpath; a missing key makes getString throw MissingResourceException.
      return ResourceBundle.getBundle("uibk.mtk.math.parsing.messages").getString(key);
   }

   /** @return the message, after checking that it starts with the bundle text of key */
   private static String assertFailsWith(String expression, String key)
   {
      InputException e = assertThrows(InputException.class, () -> Function1DParser.parse("x", expression));
      assertTrue(e.getMessage().startsWith(bundleText(key)), e.getMessage());
      return e.getMessage();
   }
}
