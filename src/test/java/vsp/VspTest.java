/*
 * Runs the office simulation end to end and checks the printed report rather than internal state.
 * Runs go either through the Vsp constructor or main in this JVM with output captured, or as a
 * separate java process. assertRuns holds the checks shared by successful runs, and runJava and
 * file supply a child process and a temporary config file. Error cases compare the exact printed
 * text.
 */
package vsp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The office simulation's jobs, run through its constructor and main as a user starts them.
 */
public class VspTest {

        @Rule
        public TemporaryFolder folder = new TemporaryFolder();

        /**
         * Checks one finished run per expected run: requests generated and accepted, loads from
         * the run, a histogram.
         */
        private static void assertRuns(String out, int runs, double minTotal) {
                // Output.numbers returns values in print order, so index i belongs to the i-th
                // run's report.
                List<Double> totals = Output.numbers(out, "Total number requestes: ");
                List<Double> accepted = Output.numbers(out, "Total number of accepted requestes: ");
                assertEquals(out, runs, totals.size());
                for (int i = 0; i < runs; i++) {
                        assertTrue(out, totals.get(i) > minTotal);
                        assertTrue(out, accepted.get(i) > 0 && accepted.get(i) <= totals.get(i));
                }
                for (double load : Output.numbers(out, "load = ")) {
                        // an overloaded server is busy nearly all the time
                        assertTrue(out, load > 0 && load < 1.000001);
                }
                // One interrupt line per run ties the number of finished runs to the number of
                // totals.
                assertEquals(out, runs, Output.numbers(out, "Simulation interrupted at time ").size());
                assertTrue(out, out.contains("Statistics of queue: Queue for stamp"));
                // the histogram's first row is the smallest sampled length
                long min = Output.numbers(out, "Min items in queue: ").get(0).longValue();
                // %02d pads the minimum to match the histogram row format; for example, 3 becomes
                // 03.
                assertTrue(out, out.contains(String.format("count in queue - real count - histogram\n%02d - ", min)));
                assertTrue(out, !out.contains("Exception"));
        }

        /**
         * Runs main in a new JVM, which must end by itself.
         */
        private String runJava(String... args) throws Exception {
                // Four fixed slots precede the user arguments: the java binary, -cp, the classpath
                // and the main class. target/classes must already hold the compiled classes.
                String[] command = new String[args.length + 4];
                command[0] = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
                command[1] = "-cp";
                command[2] = "target/classes";
                command[3] = "vsp.Vsp";
                System.arraycopy(args, 0, command, 4, args.length);
                File out = folder.newFile();
                // Both streams go into one temporary file, so mixed output and error lines keep
                // their order and are compared as one text.
                Process process = new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(out).start();
                // A process that never ends would otherwise block the test forever; it is killed
                // before the assertion reports it.
                boolean ended = process.waitFor(120, TimeUnit.SECONDS);
                if (!ended) {
                        process.destroyForcibly();
                }
                assertTrue("the program did not exit by itself", ended);
                assertEquals(0, process.exitValue());
                return new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8);
        }

        /**
         * Writes a config file.
         */
        private File file(String text) throws IOException {
                File file = folder.newFile();
                Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
                return file;
        }

        @Test
        public void exponentialWithDefaults() throws Exception {
                assertRuns(Output.of(() -> new Vsp(new String[] {"3000", "EXP"})), 1, 100);
        }

        @Test
        public void gaussRunsThreeSimulationsAndExits() throws Exception {
                // Running in a child JVM also proves that main lets the process exit on its own
                // after its runs.
                assertRuns(runJava("2000", "gauss"), 3, 100);
        }

        @Test
        public void configFilesGiveTheSteps() throws Exception {
                // one step would generate one request; the files ask for 5000 steps
                assertRuns(Output.of(() -> new Vsp(new String[] {"1", "exp", "examples/exp.txt"})), 1, 300);
                assertRuns(Output.of(() -> new Vsp(new String[] {"1", "gauss", "examples/gauss.txt"})), 1, 300);
        }

        @Test
        public void noArgumentsPrintHelpAndRunTenThousandSteps() throws Exception {
                String out = Output.of(() -> new Vsp(new String[0]));
                assertTrue(out, out.startsWith("Help:\n\tjava -jar Vsp.jar count EXP|GAUSS [filename.ext]\n"));
                assertRuns(out, 1, 600);
        }

        @Test
        public void argumentErrorsPrintTheirMessage() throws Exception {
                // Each expected text is the whole output of a child JVM that must still exit with
                // code 0. One argument prints the count message plus help, 5e3 reports the number
                // parser's message, and an unknown distribution names the word.
                assertEquals("Too much or too less arguments!\nHelp:\n\tjava -jar Vsp.jar count EXP|GAUSS [filename.ext]\n", runJava("5"));
                assertEquals("Error: For input string: \"5e3\"\n", runJava("5e3", "foo"));
                assertEquals("Error: Unknown argument: foo\n", runJava("5", "foo"));
        }

        @Test
        public void configFileErrorsPrintTheirMessage() throws Exception {
                // The path is built but never created, so opening it fails with the not-found
                // message.
                String missing = new File(folder.getRoot(), "missing.txt").getPath();
                assertEquals("Error: " + missing + " (No such file or directory)\n",
                                Output.of(() -> Vsp.main(new String[] {"1", "exp", missing})));
                // a missing double is reported as a read error, a missing integer by its parser
                assertEquals("Error: Error reading config file!\n",
                                Output.of(() -> Vsp.main(new String[] {"1", "exp", file("5\n10\n0.6\n0.9\n0.95\n1.0\n").getPath()})));
                // A file holding only a comment and a blank line leaves nothing to read, so the
                // first integer parse gets null.
                assertEquals("Error: Cannot parse null string\n",
                                Output.of(() -> Vsp.main(new String[] {"1", "gauss", file("# nothing\n\n").getPath()})));
                // Two valid integers and then x: parsing fails at the first double, and the
                // parser's message is passed through.
                assertEquals("Error: For input string: \"x\"\n",
                                Output.of(() -> Vsp.main(new String[] {"1", "gauss", file("5\n10\nx\n").getPath()})));
        }
}
