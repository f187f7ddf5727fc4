/*
 * Writes small config files into a temporary folder and reads them with ReadConfigExp and
 * ReadConfigGauss. It checks that values land in the getters in file order while comment and blank
 * lines are skipped.
 */
package vsp.readConfig;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import vsp.config.ConfigExp;
import vsp.config.ConfigGauss;

/**
 * The order in which both config formats are read; comments and blank lines are skipped.
 */
public class ReadConfigTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private String file(String text) throws Exception {
		File file = folder.newFile();
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
		return file.getPath();
	}

	@Test
	public void readsExpValuesInOrder() throws Exception {
		// Each position holds a distinct value compared with zero tolerance, so any shift in order
		// shows as a wrong getter value.
		ConfigExp c = (ConfigExp) new ReadConfigExp(file("# steps\n7\n\n3\n0.1\n0.2\n0.3\n# rates\n1.5\n2.5\n0.11\n0.22\n0.33\n0.44\n")).read();
		assertEquals(7, c.getSteps());
		assertEquals(3, c.getScanTime());
		assertEquals(0.1, c.getP1(), 0);
		assertEquals(0.2, c.getP2(), 0);
		assertEquals(0.3, c.getP3(), 0);
		assertEquals(1.5, c.getLambdaElectronics(), 0);
		assertEquals(2.5, c.getLambdaPaper(), 0);
		assertEquals(0.11, c.getTs1(), 0);
		assertEquals(0.22, c.getTs2(), 0);
		assertEquals(0.33, c.getTs3(), 0);
		assertEquals(0.44, c.getTs4(), 0);
	}

	@Test
	public void readsGaussValuesInOrder() throws Exception {
		// Steps, scan time and three probabilities come first. Each of the twelve remaining values
		// i.5 sits after its own comment line; for example, 3.5 is the third, the paper mean.
		StringBuilder text = new StringBuilder("9\n4\n0.1\n0.2\n0.3\n");
		for (int i = 1; i <= 12; i++) {
			text.append("# value ").append(i).append("\n").append(i).append(".5\n");
		}
		ConfigGauss c = (ConfigGauss) new ReadConfigGauss(file(text.toString())).read();
		assertEquals(9, c.getSteps());
		assertEquals(4, c.getScanTime());
		assertEquals(0.3, c.getP3(), 0);
		double[] read = {c.getMiElectronics(), c.getSigmaElectronics(), c.getMiPaper(), c.getSigmaPaper(),
				c.getMi1(), c.getDeviation1(), c.getMi2(), c.getDeviation2(),
				c.getMi3(), c.getDeviation3(), c.getMi4(), c.getDeviation4()};
		for (int i = 0; i < read.length; i++) {
			// read[i] must equal i + 1.5, the value written for position i + 1.
			assertEquals(i + 1.5, read[i], 0);
		}
	}
}
