package vsp.gaussian;

/**
 * Gaussian params
 *
 */
public class Params {
	
	/**
	 * No argument is checked. Gaussian reads deviation as a variance, and RandomGenerator divides
	 * by count minus one.
	 */
	private int count;
	private double median;
	private double deviation;
	
	/**
	 * Initialize.
	 * @param count Count of randoms.
	 * @param median Median.
	 * @param deviation Deviation.
	 */
	public Params(int count, double median, double deviation) {
		this.count = count;
		this.median = median;
		this.deviation = deviation;
	}
	
	/**
	 * Count of randoms.
	 * @return Count.
	 */
	public int getCount() {
		return count;
	}

	/**
	 * Median.
	 * @return Median.
	 */
	public double getMedian() {
		return median;
	}

	/**
	 * Deviation.
	 * @return Deviation.
	 */
	public double getDeviation() {
		return deviation;
	}
	
}
