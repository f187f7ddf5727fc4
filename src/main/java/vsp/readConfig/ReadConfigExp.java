/*
 * Fills a ConfigExp from a file: the shared head values, then six body values in a fixed order,
 * one per significant line.
 */
package vsp.readConfig;

import java.io.FileNotFoundException;
import java.io.IOException;

import vsp.config.Config;
import vsp.config.ConfigExp;

public class ReadConfigExp extends ReadConfig {
	private ConfigExp config = new ConfigExp();

	public ReadConfigExp(String fileName) throws FileNotFoundException {
		super(fileName);
	}

	private ConfigExp readBody(ConfigExp config) throws NumberFormatException, IOException {
		config.setLambdaElectronics(Double.valueOf(readLine()));
		config.setLambdaPaper(Double.valueOf(readLine()));
		config.setTs1(Double.valueOf(readLine()));
		config.setTs2(Double.valueOf(readLine()));
		config.setTs3(Double.valueOf(readLine()));
		config.setTs4(Double.valueOf(readLine()));

		return config;
	}

	@Override
	public Config read() throws NumberFormatException, IOException {
		// If the file ends before all values are read, Double.valueOf receives null and throws
		// NullPointerException, which is reported as IOException. The finally block closes the
		// reader either way, so each instance can read only once.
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
