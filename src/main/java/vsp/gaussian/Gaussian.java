package vsp.gaussian;

/**
 * Gaussian function class
 *
 */
public class Gaussian {
	
	private Params params;
	
	/**
	 * Initialize/Constructor.
	 * @param params 
	 */
	public Gaussian(Params params) {
		this.params = params;
	}
	
	/**
	 * Returns value of function on desired position.
	 * @param x Position/point where you want function value.
	 * @return Function value.
	 */
	public double functionValue(double x) {
		return function(x);
	}
	
	/**
	 * Gaussian function.
	 * @param x - Position on X axis
	 * @return Function value
	 */
	private double function(double x) {
		// Deviation is used as the variance: density is exp(-(x-m)^2/(2D)) / sqrt(2*pi*D). With m
		// 10 and D 5 the peak is about 0.178. D must be positive.
		double denominator = Math.sqrt(2 * Math.PI * params.getDeviation());
		double fraction = 1 / denominator;
		double exponentNumerator = -Math.pow((x - params.getMedian()), 2);
		double exponentDenominator = 2 * params.getDeviation();
		double exponent = exponentNumerator / exponentDenominator;
		return fraction * Math.pow(Math.E, exponent);
	}

}
