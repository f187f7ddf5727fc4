package vsp;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Test helper: what a piece of code prints to standard output and error.
 */
public final class Output {

        /**
         * Code that prints.
         */
        public interface Body {
                /**
                 * Runs the code.
                 *
                 * @throws Exception whatever the code throws
                 */
                void run() throws Exception;
        }

        /**
         * No instances.
         */
        private Output() {
        }

        /**
         * Runs the code with standard output and error going into one text.
         *
         * @param body code
         * @return what it printed
         * @throws Exception whatever the code throws
         */
        public static String of(Body body) throws Exception {
                PrintStream out = System.out;
                PrintStream err = System.err;
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                PrintStream capture = new PrintStream(buffer, true);
                System.setOut(capture);
                System.setErr(capture);
                try {
                        body.run();
                } finally {
                        System.setOut(out);
                        System.setErr(err);
                }
                return buffer.toString();
        }

        /**
         * Returns the numbers printed right after a label, in order.
         *
         * @param text printed text
         * @param label text before the number
         * @return numbers
         */
        public static List<Double> numbers(String text, String label) {
                List<Double> numbers = new ArrayList<Double>();
                Matcher m = Pattern.compile(Pattern.quote(label) + "(-?[0-9.E-]+|NaN|Infinity)").matcher(text);
                while (m.find()) {
                        numbers.add(Double.valueOf(m.group(1)));
                }
                return numbers;
        }
}
