package vsp.gaussian;

/**
 * Generates random numbers in Gaussian with given descripption or defaultly for
 * our use.
 * 
 */
public class Vsp {

	/**
	 * Used only when no arguments are given; both sets run in this order.
	 */
	private final Params params1 = new Params(10000, 10.0, 5.0);
	private final Params params2 = new Params(100000, 100.0, 20.0);

	public Vsp(String[] args) {
		try {
			if (args.length > 0) {
				Params params = parseArgs(args);
				RandomGenerator generator = new RandomGenerator(params);
				generator.generate();
			} else {
				RandomGenerator generator = new RandomGenerator(params1);
				generator.generate();
				System.out
						.println("=======================================");
				generator = new RandomGenerator(params2);
				generator.generate();
			}

		} catch (Exception e) {
			// Any failure, bad arguments included, is printed here instead of propagated, so main
			// still returns normally.
			e.printStackTrace();
		}
	}

	/**
	 * Parsing parameters to the program.
	 * 
	 * @param args
	 *            Input parameters: Count / EX / DX
	 * @return Params object.
	 * @throws Exception
	 */
	private Params parseArgs(String[] args) throws Exception {
		// Order is count, median, deviation, as in the usage message.
		if (args.length != 3) {
			throw new Exception(
					"Params are: java -jar Vsp.jar count median deviation");
		}
		try {
			// args[0] must be an integer literal, so "10.5" fails here; the other two accept any
			// Double.valueOf form.
			return new Params(Integer.valueOf(args[0]),
					Double.valueOf(args[1]), Double.valueOf(args[2]));
		} catch (NumberFormatException e) {
			throw new Exception("Expectin three double values, error: "
					+ e.getMessage());
		}
	}

	/**
	 * Main function.
	 * @param args
	 */
	public static void main(String[] args) {
		new Vsp(args);
	}

}
