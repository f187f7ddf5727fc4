package vsp.gaussian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * The rejection sampling with its measured mean and variance, and the histogram bins.
 */
public class RandomGeneratorTest {

	@Test
	public void samplesStayInTheBoxAndFollowTheCurve() throws Exception {
		RandomGenerator generator = new RandomGenerator(new Params(20000, 10, 5));
		try {
			generator.getRealMean();
			fail();
		} catch (Exception e) {
			assertEquals("Generate numbers first!", e.getMessage());
		}
		double[] nums = generator.generate(true);
		assertEquals(20000, nums.length);
		double sum = 0;
		for (double x : nums) {
			assertTrue(x >= 5 && x <= 15);
			sum += x;
		}
		double mean = sum / nums.length;
		double squares = 0;
		for (double x : nums) {
			squares += (x - mean) * (x - mean);
		}
		assertEquals(mean, generator.getRealMean(), 1e-9);
		assertEquals(squares / (nums.length - 1), generator.getRealDeviation(), 1e-9);
		assertEquals(10, mean, 0.1);
		// variance 5 cut at 10 +- 5 leaves about 4.25; uniform draws would give 8.3
		assertEquals(4.25, generator.getRealDeviation(), 0.4);
	}

	@Test
	public void histogramBinsByUpperEdge() {
		// median 10, deviation 5, 20 steps: edges 4, 4.6, ..., 17.2; a value past the last edge lands in no bin
		Histogram histogram = new Histogram(new Params(0, 10, 5), 20);
		for (double x : new double[] {3.9, 4.0, 4.59, 10.0, 16.0, 17.5}) {
			histogram.addValue(x);
		}
		assertEquals("1 | 2 | 0 | 0 | 0 | 0 | 0 | 0 | 0 | 0 | 0 | 1 | 0 | 0 | 0 | 0 | 0 | 0 | 0 | 0 | 0 | 1 | 0 | \n5",
				histogram.toString());
	}
}
