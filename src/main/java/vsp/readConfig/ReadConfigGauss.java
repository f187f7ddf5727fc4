/*
 * Fills a ConfigGauss from a file: the shared head values, then twelve body values in a fixed
 * order, one per significant line.
 */
package vsp.readConfig;

import java.io.FileNotFoundException;
import java.io.IOException;

import vsp.config.Config;
import vsp.config.ConfigGauss;

public class ReadConfigGauss extends ReadConfig {
	private ConfigGauss config = new ConfigGauss();

	public ReadConfigGauss(String fileName) throws FileNotFoundException {
		super(fileName);
	}

	/**
	 * Values come in pairs: mi and sigma for electronics, then for paper, then mi and deviation
	 * for 1 to 4. The file must list them in exactly this order.
	 */
	private ConfigGauss readBody(ConfigGauss config)
			throws NumberFormatException, IOException {
		config.setMiElectronics(Double.valueOf(readLine()));
		config.setSigmaElectronics(Double.valueOf(readLine()));
		config.setMiPaper(Double.valueOf(readLine()));
		config.setSigmaPaper(Double.valueOf(readLine()));
		config.setMi1(Double.valueOf(readLine()));
		config.setDeviation1(Double.valueOf(readLine()));
		config.setMi2(Double.valueOf(readLine()));
		config.setDeviation2(Double.valueOf(readLine()));
		config.setMi3(Double.valueOf(readLine()));
		config.setDeviation3(Double.valueOf(readLine()));
		config.setMi4(Double.valueOf(readLine()));
		config.setDeviation4(Double.valueOf(readLine()));

		return config;
	}

	@Override
	public Config read() throws NumberFormatException, IOException {
		// A premature end of file surfaces as IOException. The reader is closed regardless, so a
		// second read call fails.
		try {
			this.config = readHead(this.config);
			this.config = readBody(this.config);
		} catch (NullPointerException e) {
			throw new IOException("Error reading config file!");
		} finally {
			close();
		}
		return config;
	}
}
