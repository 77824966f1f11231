package uibk.mtk.parser.realparser;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>Recursive descent parser for real expressions.</p>
 * <p>Grammar, from the loosest to the tightest binding:
 * <pre>
 * expr    = term { ("+" | "-") term }
 * term    = unary { ("*" | "/") unary }
 * unary   = ("+" | "-") unary | power
 * power   = primary [ "^" unary ]
 * primary = number | "pi" | variable | ("sin" | "cos") "(" expr ")" | "(" expr ")"
 * </pre>
 * So <code>-x^2</code> is <code>-(x^2)</code>, <code>^</code> is right-associative and
 * <code>2^-1</code> is allowed. Blanks may appear between all tokens.</p>
 */
public class Parser
{
   private final Map<String, Variable> variables = new HashMap<String, Variable>();

   /** The string being parsed. */
   private String text;

   /** Index of the next character of text. */
   private int pos;

   public Parser()
   {
   }

   /**
    * Forgets all registered variables.
    */
   public void clearVariables()
   {
      variables.clear();
   }

   /**
    * Registers a variable; expressions parsed afterwards refer to it by its name.
    * @param v the variable
    */
   public void addVariable(Variable v)
   {
      variables.put(v.name, v);
   }

   /**
    * Parses an expression.
    * @param s the expression
    * @return the parsed expression
    * @throws SyntaxException if s is not a valid expression
    */
   public Expr parseString(String s) throws SyntaxException
   {
      text = s;
      pos = 0;
      Expr e = parseExpr();
      skipBlanks();
      if (pos < text.length())
      {
         throw unexpected();
      }
      return e;
   }

   private Expr parseExpr() throws SyntaxException
   {
      Expr e = parseTerm();
      while (accept('+') || accept('-'))
      {
         char op = text.charAt(pos - 1);
         e = new Operation(op, e, parseTerm());
      }
      return e;
   }

   private Expr parseTerm() throws SyntaxException
   {
      Expr e = parseUnary();
      while (accept('*') || accept('/'))
      {
         char op = text.charAt(pos - 1);
         e = new Operation(op, e, parseUnary());
      }
      return e;
   }

   private Expr parseUnary() throws SyntaxException
   {
      if (accept('+'))
      {
         return parseUnary();
      }
      if (accept('-'))
      {
         return new Negation(parseUnary());
      }
      Expr e = parsePrimary();
      if (accept('^'))
      {
         // The exponent is a unary, so it may carry a sign and contain a further power.
         e = new Operation('^', e, parseUnary());
      }
      return e;
   }

   private Expr parsePrimary() throws SyntaxException
   {
      skipBlanks();
      if (pos >= text.length())
      {
         throw new SyntaxException("Unexpected end of expression");
      }
      char c = text.charAt(pos);
      if (accept('('))
      {
         Expr e = parseExpr();
         expect(')');
         return e;
      }
      if (Character.isDigit(c) || c == '.')
      {
         return parseNumber();
      }
      if (Character.isLetter(c))
      {
         int start = pos;
         while (pos < text.length() && Character.isLetterOrDigit(text.charAt(pos)))
         {
            pos++;
         }
         String name = text.substring(start, pos);
         if (accept('('))
         {
            if (!name.equals("sin") && !name.equals("cos"))
            {
               throw new SyntaxException("Unknown function: " + name);
            }
            Expr arg = parseExpr();
            expect(')');
            return new Call(name, arg);
         }
         if (name.equals("sin") || name.equals("cos"))
         {
            throw new SyntaxException("Missing '(' after " + name);
         }
         Variable v = variables.get(name);
         if (v != null)
         {
            return v;
         }
         if (name.equals("pi"))
         {
            return new Constant(Math.PI, "pi");
         }
         throw new SyntaxException("Unknown name: " + name);
      }
      throw unexpected();
   }

   /** Reads a number as written by Double.toString, e.g. 12, 0.5 or 3.0E-4. */
   private Expr parseNumber() throws SyntaxException
   {
      int start = pos;
      while (pos < text.length() && (Character.isDigit(text.charAt(pos)) || text.charAt(pos) == '.'))
      {
         pos++;
      }
      if (pos < text.length() && (text.charAt(pos) == 'E' || text.charAt(pos) == 'e'))
      {
         int exp = pos + 1;
         if (exp < text.length() && (text.charAt(exp) == '+' || text.charAt(exp) == '-'))
         {
            exp++;
         }
         if (exp < text.length() && Character.isDigit(text.charAt(exp)))
         {
            pos = exp;
            while (pos < text.length() && Character.isDigit(text.charAt(pos)))
            {
               pos++;
            }
         }
      }
      String number = text.substring(start, pos);
      try
      {
         return new Constant(Double.parseDouble(number), number);
      }
      catch (NumberFormatException ex)
      {
         throw new SyntaxException("Malformed number: " + number);
      }
   }

   private void skipBlanks()
   {
      while (pos < text.length() && Character.isWhitespace(text.charAt(pos)))
      {
         pos++;
      }
   }

   /** Skips blanks and consumes c if it is the next character. */
   private boolean accept(char c)
   {
      skipBlanks();
      if (pos < text.length() && text.charAt(pos) == c)
      {
         pos++;
         return true;
      }
      return false;
   }

   private void expect(char c) throws SyntaxException
   {
      if (!accept(c))
      {
         if (pos >= text.length())
         {
            throw new SyntaxException("Missing '" + c + "'");
         }
         throw unexpected();
      }
   }

   /** @return the exception for the character at pos, which must exist */
   private SyntaxException unexpected()
   {
      return new SyntaxException("Unexpected '" + text.charAt(pos) + "' at position " + (pos + 1));
   }

   /** A number or the constant pi. */
   private static final class Constant extends Expr
   {
      private final double value;
      private final String text;

      Constant(double value, String text)
      {
         this.value = value;
         this.text = text;
      }

      public double value()
      {
         return value;
      }

      public String toString()
      {
         return text;
      }
   }

   private static final class Negation extends Expr
   {
      private final Expr arg;

      Negation(Expr arg)
      {
         this.arg = arg;
      }

      public double value()
      {
         return -arg.value();
      }

      public String toString()
      {
         return "(-" + arg + ")";
      }
   }

   /** One of the binary operators + - * / ^. */
   private static final class Operation extends Expr
   {
      private final char op;
      private final Expr left;
      private final Expr right;

      Operation(char op, Expr left, Expr right)
      {
         this.op = op;
         this.left = left;
         this.right = right;
      }

      public double value()
      {
         double a = left.value();
         double b = right.value();
         switch (op)
         {
            case '+':
               return a + b;
            case '-':
               return a - b;
            case '*':
               return a * b;
            case '/':
               return a / b;
            default:
               return Math.pow(a, b);
         }
      }

      public String toString()
      {
         return "(" + left + op + right + ")";
      }
   }

   /** sin or cos of an expression. */
   private static final class Call extends Expr
   {
      private final String name;
      private final Expr arg;

      Call(String name, Expr arg)
      {
         this.name = name;
         this.arg = arg;
      }

      public double value()
      {
         double a = arg.value();
         return name.equals("sin") ? Math.sin(a) : Math.cos(a);
      }

      public String toString()
      {
         return name + "(" + arg + ")";
      }
   }
}
