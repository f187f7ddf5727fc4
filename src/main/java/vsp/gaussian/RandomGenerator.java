package vsp.gaussian;

import java.util.Random;

/**
 * Random number generator with Gaussian distribution.
 * 
 */
public class RandomGenerator {
	private final static double ROUND = 1000;
	private final static int STEPS = 20;
	private Params params;
	private Random random;
	private Gaussian gaussian;
	private Box box;
	private Histogram histogram;
	private double[] nums;
	private double sum;

	/**
	 * Initialize generator.
	 * 
	 * @param params
	 */
	public RandomGenerator(Params params) {
		this.params = params;
		this.nums = null;
		random = new Random();
		gaussian = new Gaussian(params);
		// -1 until the first run; getRealMean checks nums, not this value.
		sum = -1;
		// Created once per generator, so repeated generate calls keep adding to its bins while
		// nums and sum start over.
		histogram = new Histogram(params, STEPS);
		// Samples are drawn only from median plus or minus deviation; the height is the peak
		// density, so the box covers the whole curve there.
		box = new Box(params.getMedian() - params.getDeviation(),
				params.getMedian() + params.getDeviation(),
				gaussian.functionValue(params.getMedian()));
	}

	/**
	 * Generates numbers.
	 * 
	 * @return Array of numbers
	 * @throws Exception
	 */
	public double[] generate() throws Exception {
		return generate(false);
	}

	/**
	 * Genarates numbers.
	 * 
	 * @param silent
	 *            Printing?
	 * @return Array of numbers.
	 * @throws Exception
	 */
	public double[] generate(boolean silent) throws Exception {
		nums = new double[params.getCount()];
		sum = 0;
		for (int i = 0; i < params.getCount(); i++) {
			nums[i] = generateNumber();
			sum += nums[i];
			histogram.addValue(nums[i]);
		}
		if (!silent)
			printStatistics(params);
		return nums;
	}

	/**
	 * Returns counted mean value.
	 * 
	 * @return Value
	 * @throws Exception
	 */
	public double getRealMean() throws Exception {
		if (nums == null) {
			throw new Exception("Generate numbers first!");
		}
		// With count 0 this is 0/0 and yields NaN.
		return sum / params.getCount();
	}

	/**
	 * Returns counted deviation.
	 * 
	 * @return
	 * @throws Exception
	 */
	public double getRealDeviation() throws Exception {
		if (nums == null) {
			throw new Exception("Generate numbers first!");
		}
		double squareSum = 0, realMean = getRealMean();
		for (double i : nums) {
			squareSum += (Math.pow((realMean - i), 2));
		}
		// Sample variance with n - 1, left unrooted to match the deviation read as variance; count
		// 1 yields NaN.
		return (1.0 / (params.getCount() - 1) * squareSum);
	}

	/**
	 * Generates one number.
	 * 
	 * @return
	 */
	private double generateNumber() {
		// Rejection sampling: a uniform point in the box is kept only when it lies under the
		// curve, so every result stays inside the box.
		double xk, zk;
		do {
			xk = box.getA() + ((box.getB() - box.getA()) * (random.nextDouble()));
			zk = box.getC() * random.nextDouble();
		} while (!(zk < gaussian.functionValue(xk))); // while bod nelezi v
														// Gaussovi
		return xk;
	}

	/**
	 * Prints statistics for that random generator.
	 * 
	 * @param params
	 * @throws Exception
	 */
	private void printStatistics(Params params) throws Exception {
		System.out.println("E_teorie=" + params.getMedian());
		System.out.println("D_teorie=" + params.getDeviation());
		System.out.println("E_vypocet=" + round(getRealMean()));
		System.out.println("D_vypocet=" + round(getRealDeviation()));
		System.out.println(histogram);
	}

	/**
	 * Rounds double on three numbers after comma.
	 * 
	 * @param num
	 * @return
	 */
	private static double round(double num) {
		// Keeps three decimals, e.g. 10.01234 becomes 10.012.
		return Math.round(num * ROUND) / ROUND;
	}
}
