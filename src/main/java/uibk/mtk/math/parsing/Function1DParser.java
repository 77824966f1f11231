package uibk.mtk.math.parsing;

import uibk.mtk.lang.InputException;
import uibk.mtk.lang.Messages;
import uibk.mtk.math.functions.ParsedFunction1D;

/**
 * <p>Factory to create a 1D function.</p>
 * <p>The following example shows how to parse the function <i>f(x) = 2\pi*x + x<sup>2</sup> + sin(x)</i>:
 * <div style="margin-left:2em;">
 * <code>
 * ParsedFunction1D sinx;<br/>
 * try{<br/>
 * <div style="margin-left:2em;">
 * sinx = Function1DParser.parse("x","2*pi*x+x^2+sin(x)");
 * </div>
 * }
 * catch (InputException e){<br/>
 * <div style="margin-left:2em;">
 * System.err.println("Cannot parse the following expression: " + e.getMessage());
 * </div>
 * }
 * </code>
 * </div>
 * </p> 
 *
 */

public final class Function1DParser {

	private static final String BUNDLE_NAME = "uibk.mtk.math.parsing.messages";

	/**
	 * Private constructor to suppress the instantiation of this class.
	 */
	private Function1DParser() {
	}
	
	 
	/**
	 * Parses a 1D-mathematical function.
	 * @param strvar Name of variable
	 * @param strfunction Function expression
	 * @return The parsed function
	 * @throws InputException if parsing fails due to syntax error or wrong input
	 */
	public synchronized static ParsedFunction1D parse(String strvar, String strfunction) throws InputException{
		
		// A null or empty expression is rejected before the shared parser is touched. strvar is
		// passed on unchecked.
		if (strfunction == null || strfunction.equals("")){
			throw new InputException(Messages.getString(BUNDLE_NAME,"Function1DParser.1")); //$NON-NLS-1$
		}
		
		ParsingResult ret;
		
		try {
			// Any failure, including IllegalArgumentException from bad arguments, is rethrown as
			// InputException with the cause's message appended.
			ret = RealExpressionParser.parseFunction(new String[]{strvar},new String[]{strfunction});
		} catch (Exception ex) {
			throw new InputException(Messages.getString(BUNDLE_NAME,"Function1DParser.2") + ex.getMessage()); //$NON-NLS-1$
		}
		
		// Exactly one variable and one expression were requested, so index 0 is the only entry.
		return new ParsedFunction1D(ret.variables[0],ret.expressions[0]);
		
	}
	
}
