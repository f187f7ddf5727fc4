/*
 * Counts values into equal-width bins spanning the mean plus or minus the deviation, widened by
 * one on each side and rounded to whole numbers; each value is also kept in a list.
 */
package vsp.gaussian;

import java.util.ArrayList;

public class Histogram {
	private ArrayList<Double> values;
	private Params params;
	private long from;
	private long to;
	private int steps;
	private double step;
	private int[] histogram;
	
	public Histogram(Params params, int steps) {
		this.params = params;
		this.steps = steps;
		this.from = Math.round(params.getMedian() - params.getDeviation() - 1);
		this.to = Math.round(params.getMedian() + params.getDeviation() + 1);
		values = new ArrayList<Double>();
		histogram = new int[steps + 3];
		fillZeros(histogram);
		step = (this.to - this.from) / (this.steps + 0.0);
	}
	
	public void addValue(double num) {
		values.add(num);
		for (int i=0; i<histogram.length; i++) {
			// A value goes into bin i, the first bin whose edge it falls below. With from 4, to 16
			// and 20 steps the width is 0.6, so 4.5 goes to bin 1 and anything below 4 goes to bin
			// 0.
			if (num < (from + (i * step))) {
				histogram[i]++;
				break;
			}
		}
	}
	
	private int[] fillZeros(int[] array) {
		for (int i = 0; i < array.length; i++) {
			array[i] = 0;
		}
		return array;
	}
	
	@Override
	public String toString() {
		String str = "";
		int sum = 0;
		for (int i : histogram) {
			str += i + " | ";
			sum += i;
		}
		return str + "\n" + sum;
	}
	
	public void printHistogram() {
	}
}
