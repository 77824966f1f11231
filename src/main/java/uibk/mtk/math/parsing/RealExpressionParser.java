package uibk.mtk.math.parsing;

import uibk.mtk.lang.InputException;
import uibk.mtk.lang.Messages;
import uibk.mtk.parser.realparser.Expr;
import uibk.mtk.parser.realparser.Parser;
import uibk.mtk.parser.realparser.SyntaxException;
import uibk.mtk.parser.realparser.Variable;

/**
 * <p>Implements the class RealExpressionParser using the mtk-expression parser library.</p>
 * <p>The following example shows how to parse the functions <i>f1(x,y) = xy</i> and <i>f2(x,y) = x<sup>2</sup>/2</i>:
 * <div style="margin-left:2em;">
 * <code>
 * String[] functions, variables;<br/>
 * functions[0] = "x*y";<br/>
 * variables[0] = "x";<br/>
 * functions[1] = "x*x/2";<br/>
 * variables[1] = "y";<br/>
 * ParsingResult result;<br/>
 * try {<br/>
 * <div style="margin-left:2em;">
 * 	result = RealExpressionParser.parseFunction(variables, functions);
 * <br/> }
 * </div>
 * catch (InputException e){<br/>
 * <div style="margin-left:2em;">
 * 	System.err.println("Cannot parse the following expression: " + e.getMessage());
 * </div>
 * }
 * </code>
 * </div>
 * The value of the functions can be calculated as shown in the following example:
 * <div style="margin-left:2em;">
 * <code>
 * result.variables[0].setValue(2);<br/>
 * result.variables[1].setValue(1);<br/>
 * for (int i = 0; i < result.expressions.length; i++)
 * <div style="margin-left:2em;">
 * 	System.out.println("f" + (i+1) + " = " + result.expressions[i].value());
 * </div>
 * </code>
 * </div>
 * </p> 
 * 
 * 
 */

final class RealExpressionParser {

	/**
	 * One parser shared by all calls. Its variable set is rebuilt on each call, which is why
	 * parseFunction is synchronized.
	 */
	private static Parser parser;
	
	private static final String BUNDLE_NAME = "uibk.mtk.math.parsing.messages";
	
	
	static {
		parser = new Parser();
	}

	private RealExpressionParser(){
		
	}
	
	/**
	 * Parses a vector-valued mathematical function.
	 * Uses the mtk-expression parser library to describe the function.
	 * @param strVars Variables occurring in mathematical expressions
	 * @param strFunctions Functions to be parsed
	 * @return The parsed functions (with occurring variables)
	 * @throws InputException if parsing fails due to syntax error or wrong input
	 */
	public synchronized static ParsingResult parseFunction(String[] strVars, String[] strFunctions) throws InputException{
		if (strVars == null || strVars.length == 0 || strFunctions == null 
				|| strFunctions.length == 0) {
			// Null or empty arrays raise IllegalArgumentException, not InputException.
			throw new IllegalArgumentException();
		}
		
		// Drops variables bound by the previous call so that only strVars are known while parsing.
		parser.clearVariables();
		
		int n = strVars.length;
		
		Variable[] variables = new Variable[n];
		
		for (int i = 0; i < n; i++) {
			Variable v = new Variable(strVars[i]);
			
			variables[i] = v;
			parser.addVariable(v);
		}
		
		int m = strFunctions.length;
		
		Expr[] functions = new Expr[m];
		int i = 0;
		for (; i < m; i++){
			// A null or empty entry stops parsing, and later entries are not examined.
			if (strFunctions[i] == null || strFunctions[i].equals(""))
				break;
			try {
			    functions[i] = parser.parseString(strFunctions[i]);
			}
			catch (SyntaxException e){
				throw new InputException(e.getMessage());
			}
		}
		
		//all functions parsed without an empty entry
		if (i >= m)
			return new ParsingResult(variables,functions);
			
		// The message is prefixed with the 1-based position of the empty entry. An empty third
		// entry gives "3".
		if (m > 1){
			throw new InputException(String.valueOf(i+1) + Messages.getString(BUNDLE_NAME,"RealExpressionParser.1")); //$NON-NLS-1$
		}
		else {
			throw new InputException(Messages.getString(BUNDLE_NAME,"RealExpressionParser.2")); //$NON-NLS-1$
		}
	}
	
}
