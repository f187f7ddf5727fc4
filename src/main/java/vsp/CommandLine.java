package vsp;

/**
 * Holds the parsed program arguments. Each field keeps its default (10000 steps, exp, no file)
 * when its setter is never called.
 */
public class CommandLine {
        
        // number steps of simulation
        private int steps = 10000;
        
        // true for gauss, false for exp
        private boolean gauss = false;
        
        // filename of configuration details
        private String fileName = null;

        /**
         * Getter for number of steps.
         *
         * @return number of steps
         */
        public int getSteps() {
                return steps;
        }

        /**
         * Setter for number of steps.
         *
         * @param steps number of steps
         * @throws NumberFormatException if value is not integer
         */
        public void setSteps(String steps) throws NumberFormatException {
                // Integer.valueOf accepts only a plain decimal integer such as "5000"; "5e3" or ""
                // throws NumberFormatException. Zero and negative values are stored as they are.
                this.steps = Integer.valueOf(steps);
        }

        /**
         * Getter for gauss.
         *
         * @return true for gauss, false for exp
         */
        public boolean getGauss() {
                return gauss;
        }

        /**
         * Setter for gauss.
         *
         * @param arg option of distribution ("exp" or "gauss", case
         * insensitive)
         * @throws Exception if the option is unknown
         */
        public void setGauss(String arg) throws Exception {
                if (arg.equalsIgnoreCase("exp")) {
                        gauss = false;
                } else if (arg.equalsIgnoreCase("gauss")) {
                        gauss = true;
                } else {
                        // Anything other than the two names, ignoring case, is rejected, and the
                        // flag keeps its previous value.
                        throw new Exception("Unknown argument: " + arg);
                }
        }

        /**
         * Getter for fileName.
         *
         * @return filename
         */
        public String getFileName() {
                return fileName;
        }

        /**
         * Setter for fileName.
         *
         * @param fileName filename
         */
        public void setFileName(String fileName) {
                this.fileName = fileName;
        }

        /**
         * Returns readable string with received arguments.
         *
         * @return printable string
         */
        @Override
        public String toString() {
                return "Steps: " + steps + ", gauss: " + gauss + ", filename: " + fileName;
        }
}
