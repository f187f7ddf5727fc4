/* Stand-in for the J-Sim simulation library, written for this project (see README). */
package cz.zcu.fav.kiv.jsim;

import java.util.Random;

/**
 * Random draws for simulations.
 */
public final class JSimSystem {

        // source of random numbers
        private static final Random RANDOM = new Random();

        /**
         * No instances.
         */
        private JSimSystem() {
        }

        /**
         * Draws from the uniform distribution.
         *
         * @param low lower bound, included
         * @param high upper bound, excluded
         * @return draw
         */
        public static double uniform(double low, double high) {
                return low + (high - low) * RANDOM.nextDouble();
        }

        /**
         * Draws from the exponential distribution.
         *
         * @param lambda rate, the reciprocal of the mean
         * @return draw
         */
        public static double negExp(double lambda) {
                return -Math.log(1.0 - RANDOM.nextDouble()) / lambda;
        }
}
