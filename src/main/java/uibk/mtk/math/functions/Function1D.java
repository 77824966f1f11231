package uibk.mtk.math.functions;

/**
 * <p>
 * Interface of function with one variable and one dimensional output. 
 * Support derivating and value.</p>
 */
public interface Function1D {
	
	/**
	 * Compute the value of the function.
	 * @param x the variable to be evaluated.
	 * @return The function value.
	 */
	abstract double getValue(double x);

	/**
	 * Derivate the function at the point x.
	 * @param x The location/value where derivative is computed.
	 * @return The derivative of the function at x.
	 * @throws Exception
	 */
	abstract double getDerivation(double x) throws Exception;
	
	/**
	 * Second derivate the function at the point x.
	 * @param x The location/value where second derivative is computed.
	 * @return The second derivative of the function at x.
	 * @throws Exception
	 */
	abstract double getDerivation2(double x) throws Exception;
}
