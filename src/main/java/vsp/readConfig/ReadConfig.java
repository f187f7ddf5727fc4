/*
 * Reads a line-oriented configuration file into a Config. A subclass's read fills the five shared
 * head values through readHead, then reads its own body values and closes the reader. Each value
 * is taken in a fixed order from readLine.
 */
package vsp.readConfig;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

import vsp.config.Config;
import vsp.config.ConfigExp;
import vsp.config.ConfigGauss;

public abstract class ReadConfig {
	private BufferedReader bufferedReader;

	public ReadConfig(String fileName) throws FileNotFoundException {
		this.bufferedReader = new BufferedReader(new FileReader(fileName));
	}

	/**
	 * Skips blank lines and lines with '#' in the first column, but not a '#' after leading
	 * spaces. Returns null at end of file.
	 */
	protected String readLine() throws IOException {
		String line = null;

		do {
			line = bufferedReader.readLine();
			if (line == null) {
				return line;
			}
			if (line.trim().length() >= 1 && line.charAt(0) != '#') {
				return line;
			}
		} while (true);
	}

	protected ConfigExp readHead(ConfigExp config) throws NumberFormatException,
			IOException {
		return (ConfigExp) readHead((Config) config);
	}

	protected ConfigGauss readHead(ConfigGauss config)
			throws NumberFormatException, IOException {
		return (ConfigGauss) readHead((Config) config);
	}

	/**
	 * The order is fixed: steps, scan time, then P1 to P3. Returns the same object it was given.
	 */
	private Config readHead(Config config) throws NumberFormatException,
			IOException {
		config.setSteps(Integer.valueOf(readLine()));
		config.setScanTime(Long.valueOf(readLine()));
		config.setP1(Double.valueOf(readLine()));
		config.setP2(Double.valueOf(readLine()));
		config.setP3(Double.valueOf(readLine()));

		return config;
	}

	protected void close() throws IOException {
		bufferedReader.close();
	}

	public abstract Config read() throws NumberFormatException, IOException;

	@Override
	protected void finalize() throws Throwable {
		this.bufferedReader.close();
		super.finalize();
	}
}
