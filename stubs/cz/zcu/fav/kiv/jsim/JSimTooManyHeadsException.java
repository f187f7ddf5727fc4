/* Stand-in for the J-Sim simulation library, written for this project (see README). */
package cz.zcu.fav.kiv.jsim;

/**
 * Declared by the head constructor; this stand-in sets no limit on heads.
 */
public class JSimTooManyHeadsException extends Exception {

        /**
         * Constructor of exception.
         *
         * @param message what went wrong
         */
        public JSimTooManyHeadsException(String message) {
                super(message);
        }
}
