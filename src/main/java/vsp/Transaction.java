package vsp;

/**
 * Carries the simulation time at which a generator created it. Servers subtract it from the
 * current time to get the time spent in the office.
 */
public class Transaction {
        
        // creation time
        public double creationTime;

        /**
         * Constructor of transaction.
         *
         * @param creationTime simulation time of creation
         */
        public Transaction(double creationTime) {
                this.creationTime = creationTime;
        }

        /**
         * Returns time of creating this transaction.
         *
         * @return simulation time of creation
         */
        public double getCreationTime() {
                return this.creationTime;
        }
}
