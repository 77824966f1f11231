package uibk.mtk.math.parsing;

import uibk.mtk.parser.realparser.Expr;
import uibk.mtk.parser.realparser.Variable;

/**
 * <p>Class to save the result of the 
 * parsing process.</p>
 */
public class ParsingResult {

	/** 
	 * Represents the mathematical expressions.
	 * These expressions can be evaluated by the method
	 * {@linkplain Expr#value() value()} of {@link Expr} 
	 * */
	Expr[] expressions;
	
	/**
	 * Represents the variables occurring in the mathematical
	 * expressions.
	 * Variables must be initialized with a value before the
	 * evaluation of the mathematical expressions.
	 * */
	Variable[] variables;
	
	/**
	 * Constructor.
	 * @param var Occurring variables
	 * @param expr Functions
	 */
	public ParsingResult(Variable[] var, Expr[] expr){
		// Both arrays are stored as given, not copied. variables[i] corresponds to the i-th
		// requested variable name.
		variables = var;
		expressions = expr;
	}
}
