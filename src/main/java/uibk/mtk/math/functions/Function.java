package uibk.mtk.math.functions;

import uibk.mtk.lang.Messages;
import uibk.mtk.lang.Settings;

/**
 * <p>
 * Defines the basic form of a function mapping a vector of the R n to the R m.  
 * In addition supports the class Derivative to support the differentiation.  
 * </p>
 * 
 *
 */
public abstract class Function {
	
	/**
	 * Message keys for this class are looked up in this bundle.
	 */
	private static final String BUNDLE_NAME = "uibk.mtk.math.functions.messages";

	protected int n; //number of Variables
	protected int m; //number of functions
	
	/** Safety Factor; determines the acurracy of error checking*/
	final static double SAFETYFACTOR = 1e3;
	
	/**
	 * Scratch copy of the evaluation point, length n, reused by every Jacobian call instead of
	 * being allocated per call. getValue receives this array itself, so getValue must not keep or
	 * change it.
	 */
	private double[] temp;
	
	/**
	 * Per-output difference quotients, length m, overwritten by each check. setDim must reallocate
	 * them when m changes.
	 */
	private double[] forwarddiff;
	private double[] backwarddiff;
	
	/** True if derivates are checked for correctness*/
	protected boolean checkdiff = true;
	
	/**
	 * Constructor
	 * @param n number of variables
	 * @param m number of functions
	 */
	public Function(int n, int m){
		this.m = m;
		this.n = n;
		temp = new double[n];

		forwarddiff = new double[m];
		backwarddiff = new double[m];
	}
	
	/**
	 * 
	 * @return the number of variables
	 */
	public int getNumberVars(){
		return n;
	}
	
	/**
	 * 
	 * @return the number of functions
	 */
	public int getNumberFunctions(){
		return m;
	}
		
	/**
	 * Compute the value of the functions.
	 * @param x An array with the inputvariables
	 * @return An array with the function values
	 */
	public abstract double[] getValue(double[] x);
	
	
	/**
	 * Step eps^(1/3)*max(1,|x|). The max keeps h from shrinking to zero near x = 0 and makes it
	 * relative for large |x|. With eps = 1e-15, h = 1e-5 for |x| <= 1 and 1e-3 at x = 100.
	 */
	private double gethSymm1(double x){
		//Stepsize for symmetric difference quotient
		double hsym = Math.pow(Settings.getMachinePrecision(),1.0/3.0);
		double s = Math.max(1, Math.abs(x));
		return hsym*s;
	}
	
	/**
	 * Step eps^(1/2)*max(1,|x|), used for the one-sided first-order checks. With eps = 1e-16, h =
	 * 1e-8 for |x| <= 1.
	 */
	private double getHForBack1(double x){
		//Stepsize for backward difference quotient
		double hsym = Math.pow(Settings.getMachinePrecision(),1.0/2.0);
		double s = Math.max(1, Math.abs(x));
		return hsym*s;
	}
	
	/**
	 * Step eps^(1/4)*max(1,|x|) for the second derivative. With eps = 1e-16, h = 1e-4 for |x| <=
	 * 1.
	 */
	private double gethSymm2(double x){
		//Stepsize for symmetric difference quotient
		double hsym = Math.pow(Settings.getMachinePrecision(),1.0/4.0);
		double s = Math.max(1, Math.abs(x));
		return hsym*s;
	}
	
	/**
	 * Step eps^(1/3)*max(1,|x|) for the one-sided second-derivative check.
	 */
	private double getHForBack2(double x){
		//Stepsize for backward difference quotient
		double hsym = Math.pow(Settings.getMachinePrecision(),1.0/3.0);
		double s = Math.max(1, Math.abs(x));
		return hsym*s;
	}
	
	/**
	 * Derivating of the function.
	 * 
	 * It uses the symmetric method:
	 * \f[ f'(x) \approx \frac{f(x + h) - f(x - h)}{2h}.\f]
	 * If \f$f\f$ is two times continuously differentiable then the truncation error of this 
	 * formula is \f$\frac{h^2 f^{(3)}(\xi)}{6}\f$.
	 * 
	 * This error is bounded by
	 * \f[ \frac{hf''(\xi)}{2} + \frac{h^3f^{(3)}(\xi)}{6} \approx h \cdot max(1,|f(x)|) \sqrt{\epsilon}, \f[
	 * where \f$\epsilon\f$ is the machine precision.
	 * 
	 * By replacing the second derivative with a first order difference quotient
	 * the optimal stepsize can be derived. Balancing the errors leads to the step size
	 * 
	 * \f[h = \epsilon^\frac{1}{3} \cdot max(1,|x|)\f]
	 * @param x An array with the inputvariables
	 * @return Jacobian of the function
	 * @throws DerivationException if derivation is not correctly possible according
	 * 			to a high order difference quotient
	 */
	public double[][] getJacobian(double[] x) throws DerivationException {
		if (x.length != n){
			throw new IllegalArgumentException(Messages.getString(BUNDLE_NAME,"Function.0")); //$NON-NLS-1$
		}
		
		double[][] jacob = new double[m][n];
		
		// Every column starts from an unperturbed copy of x.
		System.arraycopy(x, 0, temp, 0, n);
		
		if (checkdiff) {
			check_derivate1();
		}
		
		for (int j = 0; j < n; j++){
			
			double t = x[j];
			double h = gethSymm1(t);
			// Only coordinate j moves. Row k of column j receives dF_k/dx_j.
			temp[j] = t + h;
			double[] forward = getValue(temp);
			temp[j] = t - h;
			double[] backward = getValue(temp);
			// Resets coordinate j before the next column. Without this, later columns would be
			// evaluated at a shifted point.
			temp[j] = t;
			
			for (int k = 0; k < m; k++){
				
				jacob[k][j] = (forward[k] - backward[k])/(2*h);
				
				// Infinite or NaN entries raise only while checkdiff is set. Otherwise they are
				// returned as they are.
				if (checkdiff && (Double.isInfinite(jacob[k][j]) || Double.isNaN(jacob[k][j])) )
					throw new DerivationException(Messages.getString(BUNDLE_NAME,"Function.1")); //$NON-NLS-1$
				
			}
		}
		
		return jacob;
	}
	
	
	/**
	 * Evaluates getValue on one-element arrays, so it holds only for n == 1. The only caller
	 * checks that.
	 */
	private void check_derivate2(double x) throws DerivationException{
		
		//second order formula to compute the derivate of the backward difference
		//and the forward difference
		double h = getHForBack2(x);

		double[] center = getValue(new double[]{x});
		double[] forward = getValue(new double[]{x + h});
		double[] backward = getValue(new double[]{x - h});
		double[] forward2 = getValue(new double[]{x + 2*h});
		double[] backward2 = getValue(new double[]{x - 2*h});
		double[] forward3 = getValue(new double[]{x + 3*h});
		double[] backward3 = getValue(new double[]{x - 3*h});

		
		for (int k = 0; k < m; k++) {
			
			// One-sided second-order formulas for f''. Forward and backward should agree where f
			// is smooth. Throws on the first output that is not finite or that differs by more
			// than SAFETYFACTOR*h^(2/3)*scale. With h = 1e-5 the limit is about 0.46*scale.
			double forwardDiff = (2*center[k] - 5*forward[k] + 4*forward2[k] - forward3[k])/(h*h);
			double backwardDiff = (2*center[k] - 5*backward[k] + 4*backward2[k] - backward3[k])/(h*h);

			double scale = Math.max(1, Math.max(Math.abs(forward[k]), Math.abs(backward[k])));
			double estimated_acurracy =  Math.pow(h,2.0/3.0)*scale;
	
			if (Double.isInfinite(forwardDiff) || Double.isNaN(forwardDiff) 
					|| Double.isInfinite(backwardDiff) || Double.isNaN(backwardDiff)
					|| Math.abs(forwardDiff - backwardDiff) > SAFETYFACTOR*estimated_acurracy){
				throw new DerivationException(Messages.getString(BUNDLE_NAME,"Function.2")); //$NON-NLS-1$
			}
		}
		
	}
	
	/**
	 * Moves each coordinate of the point in temp in turn to its own value t±h and then puts t
	 * back, so temp ends unchanged. Compares forward and backward quotients against
	 * SAFETYFACTOR*sqrt(h)*scale. With h = 1e-8 the limit is 0.1*scale.
	 */
	void check_derivate1()  throws DerivationException{
		
		
		for (int j = 0; j < n; j++) {

			double t = temp[j];
			//first order formula to compute the derivate of the backward difference
			//and the forward difference
			double h = getHForBack1(t);
			temp[j] = t + h;
			double[] forward = getValue(temp);
			temp[j] = t - h;
			double[] backward = getValue(temp);
			temp[j] = t;
			double[] center = getValue(temp);
			
			
			for (int k = 0; k < m; k++) {
				forwarddiff[k] = (forward[k] - center[k])/h;
				backwarddiff[k] = (center[k] - backward[k])/h;
		
				// Scale uses the values at t±h, not the centre.
				double scale = Math.max(1, Math.max(Math.abs(forward[k]), Math.abs(backward[k])));
				double estimated_acurracy = Math.sqrt(h)*scale;
		
				if (Double.isInfinite(backward[k]) || Double.isNaN(backward[k]) 
						|| Double.isInfinite(forward[k]) || Double.isNaN(forward[k])
						|| Math.abs(forwarddiff[k] - backwarddiff[k])  > SAFETYFACTOR*estimated_acurracy){
					throw new DerivationException(Messages.getString(BUNDLE_NAME,"Function.3")); //$NON-NLS-1$
				}
			}
		}
		
	}

	/**
	 * Derivative of function. This derivative is computed at the point x (one dimension) 
	 * using the symmetric difference quota.
	 * 
	 * \f[ f''(x) \approx \frac{f(x + h)- 2 f(x) + f(x - h)}{h^2}. \f]
	 * 
	 * If \f$f\f$ is four times continuously differentiable then the truncation error
	 * of this formula is \f[h^2\frac{f^{(4)}(\xi)}{12}. \f]
	 * Furthermore, the error caused by floating point representation can be bounded by
	 * \f[\epsilon |f(x)|,\f]
	 * where \f$\epsilon\f$  is the machine precision.
	 * Balancing both errors leads to the step size
	 * \f[h = \epsilon^{1/4} \cdot max(1,|x|).\f]
	 * 
	 * @param y A one dimension array with the value where the second derivative is approximated.
	 * @return The second derivative (one dimension array)
	 * @throws DerivationException if Error caused by floating point arithmetics are to large
	 * 		due to the choice of step size.
	 */
	protected double[] getDerivation2(double[] y) throws DerivationException{
		
		// Second derivatives are computed only for scalar-input functions given a one-element
		// point.
		if (n != 1)
			throw new IllegalArgumentException(Messages.getString(BUNDLE_NAME,"Function.4")); //$NON-NLS-1$
		
		if (y.length != 1)
			throw new IllegalArgumentException(Messages.getString(BUNDLE_NAME,"Function.5")); //$NON-NLS-1$
	
		double x = y[0];
	
		if (checkdiff)
			check_derivate2(x);
		
		double h = gethSymm2(x);
		
		double[] ret = new double[m];
		
		double[] center = getValue(y);
		double[] forward = getValue(new double[]{x+h});
		double[] backward = getValue(new double[]{x-h});
		
		for (int k = 0; k < m; k++) {
			// Central second difference. For f(x) = x^2 it gives 2 up to rounding.
			ret[k] = (forward[k] - 2*center[k] + backward[k])/(h*h);
			
			if ( checkdiff && (Double.isInfinite(ret[k]) || Double.isNaN(ret[k])) )
				throw new DerivationException(Messages.getString(BUNDLE_NAME,"Function.6")); //$NON-NLS-1$
		}
		
		return ret;
	}
	
	/**
	 * Estimated error for the derivation of the function at a given point (one dimension).
	 * The error is estimated as \f$h^{2/3}\f$, where \f$h\f$ is the step size
	 * of the symmetric difference quotient.
	 * 
	 * @param x the point where the estimated error is computed
	 * @return the estimated error
	 */
	protected double getEstimatedErrorFirstDeriv(double x){
		// Returns h^(2/3) of the first-derivative step. With h = 1e-5 this is about 4.6e-4.
		double h = gethSymm1(x);
		return Math.pow(h,2.0/3.0);
	}
	
	/**
	 * Estimate the error in the numerical approximation of the second derivative.
	 * @param x point, where the estimated error is computed.
	 * @return the error
	 */
	protected double getEstimatedErrorSecondDeriv(double x){
		double h = gethSymm2(x);
		return Math.pow(h,2.0/3.0);
	}
	

	/**
	 * Computes the directional derivative of the function. The function must be continuously
	 * differentiable near x.
	 * 
	 * The direction derivative of a function \f$f\f$ in point x with direction v is
	 * defined as
	 * \f[f'_v(x) = \lim_{t \to 0}  \frac{f(x + t v ) - f(x)}{t}.\f]
	 * 
	 * The method uses Taylor expansion:
	 * 
	 * \f[ f(x \pm h v) = f(x) \pm h f'(x)^Tv \pm \frac{h^2}{2}v^TH(x) v + \dots, \f]
	 * 
	 * where \f$H(x)\f$ denotes the Hessian matrix of \f$f\f$ in \f$x\f$. Considering only the 
	 * first order term and using a symmetric differences quotient one gets finally
	 * \f[ f'_v(x) \approx \frac{ f(x + h v) - f(x - h v)}{2 h}.\f]
	 * 
	 * If \f$f\f$ is near \f$x\f$ three times continuously differentiable, then the 
	 * truncation error of the symmetric differences formula is
	 * \f[\frac{h^2}{6}f'''_v(\xi).\f]
	 * 
	 * Again, the error caused by floating point arithmetic can be bounded by
	 * \f[ 2 h f'(x)^Tv \epsilon. \f]
	 * 
	 * Balancing both errors leads to the step size
	 * \f[h = \epsilon^{1/3} \cdot max(1,|x|) |f'(x)^Tv|^{1/3} \sqrt{\frac{f(x)}{f'''_v(\xi)}}.\f]
	 * Assuming that 
	 * \f[|f'(x)^Tv| \cdot max(1,|x|) \frac{1}{\sqrt{\frac{f(x)}{f'''_v(\xi)}}}\f]
	 * 
	 * is not too large, one gets:
	 * \f[h = \epsilon^{1/3} \cdot max(1,|x|)\f]
	 * 
	 * @param x Point where the derivative is computed
	 * @param dir The direction (vector) in which the derivative is computed.
	 * @return The derivative of the function with respect to dir in the point x.
	 * @throws DerivationException
	 */
	public double[] directionalDerivate(double[] x, double[] dir)
			throws DerivationException {
		
		if (x.length != n)
			throw new IllegalArgumentException(Messages.getString(BUNDLE_NAME,"Function.7")); //$NON-NLS-1$
		
		// Cloned so that normalising does not alter the caller's direction.
		double[] v = dir.clone();
		
		// dir must have at least n entries, and only the first n enter the norm. The result is per
		// unit length, so (3,4) and (6,8) both become (0.6,0.8). A zero direction divides 0 by 0
		// and fills v with NaN.
		double sum= 0;
		for (int i = 0; i < n; i++)
			sum += v[i] * v[i];
		
		sum = Math.sqrt(sum);
		
		//Normalize value
		for (int i = 0; i < n; i++) 
			v[i] /= sum;
		
		if (checkdiff)
			check_directional(x, v);
		
		// The step is scaled by |x[0]| only. The other coordinates do not affect h.
		double h = gethSymm1(x[0]);

		double[] ftemp = new double[n];
		double[] btemp = new double[n];
		for (int i = 0; i < n; i++) {
			ftemp[i] = x[i] + h * v[i];
			btemp[i] = x[i] - h * v[i];
		}
		double[] forward = getValue(ftemp);
		double[] backward = getValue(btemp);

		double[] deriv = new double[m];
		for (int k = 0; k < m; k++) {
			deriv[k] = (forward[k] - backward[k]) / (2 * h);

			if (checkdiff
					&& (Double.isInfinite(deriv[k]) || Double
							.isNaN(deriv[k])))
				throw new DerivationException(Messages.getString(BUNDLE_NAME,"Function.8")); //$NON-NLS-1$
		}

		return deriv;
	}
	
	private void check_directional(double[] x, double[] v) throws DerivationException {
			double h = getHForBack1(x[0]);
			
			double[] ftemp = new double[n];
			double[] btemp = new double[n];
			for (int i = 0; i < n; i++){
				ftemp[i] = x[i] + h * v[i];
				btemp[i] = x[i] - h * v[i];
			}
			double[] forward = getValue(ftemp);
			double[] center = getValue(x);
			double[] backward = getValue(btemp);
		
			for (int k = 0; k < m; k++) {
				forwarddiff[k] = (forward[k] - center[k])/h;
				backwarddiff[k] = (center[k] - backward[k])/h;
		
				// Unlike check_derivate1, the threshold is not scaled by the function values.
				double estimated_acuuracy =  Math.sqrt(h);
		
				if (Double.isInfinite(backward[k]) || Double.isNaN(backward[k]) 
						|| Double.isInfinite(forward[k]) || Double.isNaN(forward[k])
						|| Math.abs(forwarddiff[k] - backwarddiff[k])  > SAFETYFACTOR*estimated_acuuracy){
					throw new DerivationException(Messages.getString(BUNDLE_NAME,"Function.9")); //$NON-NLS-1$
				}
			}
	}
	
	/**
	 * Sets the dimensions (number of dependent and independent variables) of the function.
	 * @param m number of dependent variables
	 * @param n number of independent variables
	 */
	public void setDim(int m, int n){
		this.m = m;
		this.n = n;
		temp = new double[n];

		forwarddiff = new double[m];
		backwarddiff = new double[m];
	}
}
