/* Stand-in for the J-Sim simulation library, written for this project (see README). */
package cz.zcu.fav.kiv.jsim;

/**
 * Thrown when step() is called while a process of the simulation runs, that is from inside a life().
 */
public class JSimMethodNotSupportedException extends Exception {

        /**
         * Constructor of exception.
         *
         * @param message what went wrong
         */
        public JSimMethodNotSupportedException(String message) {
                super(message);
        }
}
