/* Stand-in for the J-Sim simulation library, written for this project (see README). */
package cz.zcu.fav.kiv.jsim;

/**
 * Thrown when an argument is out of its range: a negative delay, a time in the past, a missing simulation or head.
 */
public class JSimInvalidParametersException extends Exception {

        /**
         * Constructor of exception.
         *
         * @param message what went wrong
         */
        public JSimInvalidParametersException(String message) {
                super(message);
        }
}
