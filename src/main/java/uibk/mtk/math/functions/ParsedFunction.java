package uibk.mtk.math.functions;

import uibk.mtk.lang.Messages;
import uibk.mtk.parser.realparser.Expr;
import uibk.mtk.parser.realparser.Variable;

/**
 * <p>Abstracts a parsed function mapping from R<sup>n</sup> to 
 * R<sup>m</sup>. 
 * Uses the mtk-expression parser library to describe the function.
 * 
 */
public class ParsedFunction extends Function {
	private static final String BUNDLE_NAME = "uibk.mtk.math.functions.messages";

	Variable[] variables;
	Expr[] functions;
	
	/**
	 * Constructor 
	 * <p>Creates a new instance of a parsed function.
	 * @param variables variables occurring in mathematical expression 
	 * @param functions functions to be parsed
	 */
	public ParsedFunction(Variable[] variables, Expr[] functions){
		
		// n is the number of variables and m the number of expressions.
		super(variables.length,functions.length);
		
		this.functions = functions;
		this.variables = variables;
		
	}
	
	@Override
	public double[] getValue(double[] x) {
		
		
		if ( (x == null) 
				|| (x.length != n)){
			throw new IllegalArgumentException(Messages.getString(BUNDLE_NAME,"ParsedFunction.0")); //$NON-NLS-1$
		}
		
		// Variable values must be set before evaluating. Each expression reads the shared Variable
		// objects, so x[i] binds to variables[i].
		for (int i = 0; i < n; i++)
			variables[i].setValue(x[i]);
		
		double[] y = new double[m];
	
		
		for (int i = 0; i < m; i++)
			y[i] = functions[i].value();

		return y;
		
	}

	@Override
	public String toString() {
		if (functions == null || functions.length == 0)
			return ""; //$NON-NLS-1$
		
		int n = functions.length;
		if (n == 1)
			return functions[0].toString();

		// Expressions are newline-separated inside one pair of parentheses. Two expressions give
		// "(e1\ne2)".
		String str = "("; //$NON-NLS-1$
		for (int i = 0; i < n; i++) {
			str += functions[i].toString();
			if (i < n-1)
				str += "\n"; //$NON-NLS-1$
		}
		str += ")"; //$NON-NLS-1$
		return str;
	}
	
}
