/*
 * Drives one CommandLine through its setters, so each check sees the state the one before left.
 * The distribution name is matched ignoring case, and an unknown name throws and keeps the flag.
 * The step count takes a signed integer but rejects exponent, decimal and empty text with
 * NumberFormatException, keeping the old value.
 */
package vsp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * The argument rules of CommandLine.
 */
public class CommandLineTest {

        @Test
        public void distributionIgnoresCaseAndStepsMustBeAPlainInteger() throws Exception {
                CommandLine commandLine = new CommandLine();
                commandLine.setGauss("GauSS");
                assertTrue(commandLine.getGauss());
                try {
                        commandLine.setGauss("normal");
                        fail();
                } catch (Exception e) {
                        assertEquals("Unknown argument: normal", e.getMessage());
                }
                // an unknown name keeps the earlier choice
                assertTrue(commandLine.getGauss());
                commandLine.setGauss("Exp");
                assertFalse(commandLine.getGauss());

                // Negative steps are accepted, and -7 then marks that each failed parse below left
                // the value unchanged.
                commandLine.setSteps("-7");
                assertEquals(-7, commandLine.getSteps());
                for (String steps : new String[] {"5e3", "10.5", ""}) {
                        try {
                                commandLine.setSteps(steps);
                                fail(steps);
                        } catch (NumberFormatException e) {
                                assertEquals(-7, commandLine.getSteps());
                        }
                }
        }
}
