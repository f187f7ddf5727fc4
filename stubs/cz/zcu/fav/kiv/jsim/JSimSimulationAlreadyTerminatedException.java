/* Stand-in for the J-Sim simulation library, written for this project (see README). */
package cz.zcu.fav.kiv.jsim;

/**
 * Thrown when a process is created in a simulation that was shut down.
 */
public class JSimSimulationAlreadyTerminatedException extends Exception {

        /**
         * Constructor of exception.
         *
         * @param message what went wrong
         */
        public JSimSimulationAlreadyTerminatedException(String message) {
                super(message);
        }
}
