package vsp.gaussian;

/**
 * Rectangle of the rejection sampling: x from A to B, z from 0 to C.
 *
 */
public class Box {
	
	private double a;
	private double b;
	private double c;
	
	/**
	 * Initialize.
	 * @param a Left edge.
	 * @param b Right edge.
	 * @param c Height.
	 */
	public Box(double a, double b, double c) {
		this.a = a;
		this.b = b;
		this.c = c;
	}
	
	/**
	 * Left edge.
	 * @return A.
	 */
	public double getA() {
		return a;
	}

	/**
	 * Right edge.
	 * @return B.
	 */
	public double getB() {
		return b;
	}

	/**
	 * Height.
	 * @return C.
	 */
	public double getC() {
		return c;
	}
	
}
