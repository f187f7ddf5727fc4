/*
 * Calls the Gaussian generator's Vsp constructor with captured output. It checks the printed
 * theoretical values exactly, the measured mean within a tolerance, and that each printed
 * histogram sums to the requested count. Bad arguments must print an exception message.
 */
package vsp.gaussian;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import vsp.Output;

/**
 * The Gaussian generator's jobs, run through its constructor as main does.
 */
public class VspTest {

	/**
	 * Sums of the printed histograms, one per set.
	 */
	private static int[] histogramSums(String out) {
		// A histogram is taken to be a line ending in "| " followed by its total on the next line.
		// The sums array is sized for the worst case and then cut to the n found.
		String[] lines = out.split("\n");
		int[] sums = new int[lines.length];
		int n = 0;
		for (int i = 1; i < lines.length; i++) {
			if (lines[i - 1].endsWith("| ")) {
				sums[n++] = Integer.parseInt(lines[i].trim());
			}
		}
		return Arrays.copyOf(sums, n);
	}

	@Test
	public void printsTheoreticalAndMeasuredValues() throws Exception {
		String out = Output.of(() -> new Vsp(new String[] {"10000", "10", "5"}));
		assertEquals(List.of(10.0), Output.numbers(out, "E_teorie="));
		assertEquals(List.of(5.0), Output.numbers(out, "D_teorie="));
		assertEquals(10.0, Output.numbers(out, "E_vypocet=").get(0), 0.15);
		assertEquals(1, Output.numbers(out, "D_vypocet=").size());
		assertEquals(10000, histogramSums(out)[0]);
	}

	@Test
	public void noArgumentsRunBothDefaultSets() throws Exception {
		String out = Output.of(() -> new Vsp(new String[0]));
		assertEquals(List.of(10.0, 100.0), Output.numbers(out, "E_teorie="));
		assertEquals(List.of(5.0, 20.0), Output.numbers(out, "D_teorie="));
		assertEquals(100.0, Output.numbers(out, "E_vypocet=").get(1), 0.15);
		assertTrue(out.contains("\n=======================================\n"));
		// The two default sets use 10000 and 100000 numbers, seen here as their histogram totals.
		assertArrayEquals(new int[] {10000, 100000}, histogramSums(out));
	}

	@Test
	public void wrongArgumentsPrintTheirMessage() throws Exception {
		assertTrue(Output.of(() -> new Vsp(new String[] {"10", "5"}))
				.startsWith("java.lang.Exception: Params are: java -jar Vsp.jar count median deviation\n"));
		assertTrue(Output.of(() -> new Vsp(new String[] {"10.5", "1", "2"}))
				.startsWith("java.lang.Exception: Expectin three double values, error: For input string: \"10.5\"\n"));
	}
}
