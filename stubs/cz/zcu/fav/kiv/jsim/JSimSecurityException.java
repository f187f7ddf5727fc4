/* Stand-in for the J-Sim simulation library, written for this project (see README). */
package cz.zcu.fav.kiv.jsim;

/**
 * Thrown when a call is made where it is not allowed: hold or passivate outside the process's own life, activation of a process that is not idle, a link put into a second head or taken out of none.
 */
public class JSimSecurityException extends Exception {

        /**
         * Constructor of exception.
         *
         * @param message what went wrong
         */
        public JSimSecurityException(String message) {
                super(message);
        }
}
