package vsp;

import cz.zcu.fav.kiv.jsim.JSimInvalidParametersException;
import cz.zcu.fav.kiv.jsim.JSimLink;
import cz.zcu.fav.kiv.jsim.JSimProcess;
import cz.zcu.fav.kiv.jsim.JSimSecurityException;
import cz.zcu.fav.kiv.jsim.JSimSimulation;
import cz.zcu.fav.kiv.jsim.JSimSimulationAlreadyTerminatedException;
import cz.zcu.fav.kiv.jsim.JSimSystem;
import cz.zcu.fav.kiv.jsim.JSimTooManyProcessesException;

import vsp.gaussian.Params;
import vsp.gaussian.RandomGenerator;

/**
 * Arrival process. It repeatedly creates a Transaction, puts it into its target queue and waits an
 * inter-arrival time. The first constructor draws that time from an exponential distribution, the
 * second from a normal one.
 */
public class Generator extends JSimProcess {

        // markers for systems out settings
        private static final boolean SILENT = true;

        // intensity of generator
        private double lambda;

        // target queue of generated transactions
        private QueueWithServer queue;
        
        // number of generated transactions
        private int generated;
        
        // variables for normal distribution
        private double median;
        private double deviation;

        // used in generating
        private boolean gauss;

        /**
         * Constructor of generator.
         *
         * @param name name
         * @param newParent parent simulation
         * @param lambda intensity
         * @param queue queue
         */
        public Generator(String name, JSimSimulation newParent, double lambda, QueueWithServer queue) throws JSimSimulationAlreadyTerminatedException, JSimInvalidParametersException, JSimTooManyProcessesException {
                super(name, newParent);
                this.lambda = lambda;
                this.queue = queue;
                this.generated = 0;
                this.gauss = false;
        }
        
        /**
         * Constructor of generator with gauss.
         *
         * @param name name
         * @param newParent parent simulation
         * @param median median of normal distribution
         * @param deviation deviation of normal distribution
         * @param queue queue
         */
        public Generator(String name, JSimSimulation newParent, double median, double deviation, QueueWithServer queue) throws JSimSimulationAlreadyTerminatedException, JSimInvalidParametersException, JSimTooManyProcessesException {
                super(name, newParent);
                this.median = median;
                this.deviation = deviation;
                this.queue = queue;
                this.generated = 0;
                this.gauss = true;
        }

        /**
         * Main method of simulation.
         */
        @Override
        protected void life() {
                try {
                        // The loop never ends by itself. The run is bounded by the number of
                        // simulation steps the caller drives.
                        while (true) {
                                // creating new transaction, putting it to the queue, add 1 to counter of generated transaction
                                JSimLink link = new JSimLink(new Transaction(myParent.getCurrentTime()));
                                // The transaction carries the current simulation time, so the
                                // server can later measure its time in the office. Enqueueing
                                // wakes the target server if it is idle, and the counter is raised
                                // only after the transaction is queued.
                                queue = addTransaction(link, queue);
                                generated++;
                                
                                // wait, it's depending on type of distribution
                                double workTime = 0;
                                if (gauss) {
                                        // A new generator is built on every draw, and only the
                                        // first element of the result is used.
                                        Params params = new Params(1, median, deviation);
                                        RandomGenerator generator = new RandomGenerator(params);
                                        workTime = generator.generate(SILENT)[0];
                                        // A normal draw can be negative. The absolute value keeps
                                        // the delay passed to hold non-negative, which folds the
                                        // distribution at zero.
                                        workTime = Math.abs(workTime);
                                } else {
                                        // Uses lambda from the first constructor. With the gauss
                                        // constructor lambda stays 0.0, and this branch is never
                                        // reached.
                                        workTime = JSimSystem.negExp(lambda);
                                }
                                
                                hold(workTime);
                        }

                } catch (JSimSecurityException e) {
                        e.printStackTrace();
                } catch (JSimInvalidParametersException e) {
                        e.printStackTrace();
                } catch (Exception e) {
                        e.printStackTrace();
                }
        }

        /**
         * Puts transaction to the queue.
         *
         * @param transaction transaction
         * @param queue given queue
         * @return updated queue
         */
        private QueueWithServer addTransaction(JSimLink transaction, QueueWithServer queue) throws JSimSecurityException, JSimInvalidParametersException {
                // The link goes into the queue before the idle check, so a server woken here finds
                // a non-empty queue.
                transaction.into(queue);
                if (queue.getServer().isIdle()) {
                        // An idle server has passivated on an empty queue. It resumes only through
                        // this explicit activation at the current time.
                        queue.getServer().activate(myParent.getCurrentTime());
                }
                return queue;
        }

        /**
         * Returns counter of generated transactions.
         *
         * @return counter
         */
        public int getGenerated() {
                return generated;
        }

        /**
         * Returns current simulation time divided by the number of generated
         * transactions.
         *
         * @return time per generated transaction
         */
        public double getLq() {
                // Simulation time divided by the generated count, e.g. time 500 with 100
                // transactions gives 5.0. The dividend is a double, so a zero count gives Infinity
                // (NaN at time 0) instead of an exception.
                return myParent.getCurrentTime() / getGenerated();
        }

}
