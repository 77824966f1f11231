package uibk.mtk.math.functions;

import uibk.mtk.parser.realparser.Expr;
import uibk.mtk.parser.realparser.Variable;

public class ParsedFunction1D extends ParsedFunction implements Function1D {
	

	/**
	 * Constructor.
	 * Initialize the parsed function with {@link Variable Variable}
	 * and the expression string.
	 * @param var Variable
	 * @param function Function expression
	 */
	public ParsedFunction1D(Variable var, Expr function){
		// One variable and one expression, so n == m == 1 always holds, as the inherited array
		// methods require.
		super(new Variable[]{var},new Expr[]{function});
	}
	
	public double getValue(double x) {
		
		double[] v = super.getValue(new double[]{x});
		return v[0];
	}
	
	public double getDerivation(double param) throws Exception {
	
		double[] var = {param};
		double[][] jacob = getJacobian(var);
			
		// The single Jacobian entry is df/dx at param.
		return jacob[0][0];
	}

	public double getDerivation2(double param) throws Exception {

		double[] var = {param};

		// Array argument, so this calls the inherited Function method, not this overload.
		double[] ddf = getDerivation2(var);
		
		return ddf[0];
	}

}
