/* Stand-in for the J-Sim simulation library, written for this project (see README). */
package cz.zcu.fav.kiv.jsim;

/**
 * Declared by the project's process constructors; this stand-in sets no limit on processes.
 */
public class JSimTooManyProcessesException extends Exception {

        /**
         * Constructor of exception.
         *
         * @param message what went wrong
         */
        public JSimTooManyProcessesException(String message) {
                super(message);
        }
}
