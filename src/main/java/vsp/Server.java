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
 * Single-channel service process for one queue. It serves the head transaction, then routes it to
 * output1 with probability probability1 and otherwise to output2. Either output may be null, and a
 * transaction routed to a null output leaves the model.
 */
public class Server extends JSimProcess {
        
        // average processing time
        private double ts;
        
        // queue
        private QueueWithServer queue;
        
        // counter of requestes passed to output1
        private int counter;
        
        // sum of times since creation of requestes passed to output1
        private double transTq;
        
        // outputs
        private QueueWithServer output1;
        private QueueWithServer output2;
        
        // probabilty of transtion to queue output1
        private double probability1;
        
        // effective work time
        private double effectiveTime;
        
        // median, deviation and flag for processing time normal distribution
        private double median;
        private double deviation;
        private static final boolean SILENT = true;
        private boolean gauss;

        /**
         * Constructor of server.
         *
         * @param name name
         * @param newParent parent simulation
         * @param ts service time
         * @param queue queue
         * @param output1 left output
         * @param output2 right output
         * @param probability1 probability of left output
         * @throws JSimSimulationAlreadyTerminatedException
         * @throws JSimInvalidParametersException
         * @throws JSimTooManyProcessesException
         */
        public Server(String name, JSimSimulation newParent, double ts, QueueWithServer queue, QueueWithServer output1, QueueWithServer output2, double probability1) throws JSimSimulationAlreadyTerminatedException, JSimInvalidParametersException, JSimTooManyProcessesException {
                super(name, newParent);
                this.ts = ts;
                this.queue = queue;
                this.output1 = output1;
                this.output2 = output2;
                this.probability1 = probability1;
                this.counter = 0;
                this.transTq = 0.0;
                this.effectiveTime = 0.0;
                this.gauss = false;
        }
        
        /**
         * Constructor of server for gauss.
         *
         * @param name name
         * @param newParent parent simulation
         * @param median median of service time
         * @param deviation deviation of service time
         * @param queue queue
         * @param output1 left output
         * @param output2 right output
         * @param probability1 probability of left output
         * @throws JSimSimulationAlreadyTerminatedException
         * @throws JSimInvalidParametersException
         * @throws JSimTooManyProcessesException
         */
        public Server(String name, JSimSimulation newParent, double median, double deviation, QueueWithServer queue, QueueWithServer output1, QueueWithServer output2, double probability1) throws JSimSimulationAlreadyTerminatedException, JSimInvalidParametersException, JSimTooManyProcessesException {
                super(name, newParent);
                this.median = median;
                this.deviation = deviation;
                this.queue = queue;
                this.output1 = output1;
                this.output2 = output2;
                this.probability1 = probability1;
                this.counter = 0;
                this.transTq = 0.0;
                this.effectiveTime = 0.0;
                this.gauss = true;
        }

        /**
         * Main method of simulation.
         */
        @Override
        protected void life() {
                try {
                        while (true) {
                                // An empty queue passivates the server. It resumes only when a
                                // generator or another server activates it after inserting a link.
                                if (queue.empty()) {
                                        // queue is empty -> server is passivated
                                        passivate();
                                } else {
                                        // Service rate as the reciprocal of the average processing
                                        // time, e.g. ts 0.25 gives mi 4. Only the exponential
                                        // branch uses it.
                                        double mi = 1/ts;
                                        double workTime = 0;
                                        
                                        // wait, it's depending on type of distribution
                                        if (gauss) {
                                                Params params = new Params(1, median, deviation);
                                                RandomGenerator generator = new RandomGenerator(params);
                                                workTime = generator.generate(SILENT)[0];
                                                // Negative normal draws are folded to their absolute
                                                // value, so hold never gets a negative duration.
                                                workTime = Math.abs(workTime);
                                        } else {
                                                workTime = JSimSystem.negExp(mi);
                                        }

                                        // The transaction stays at the head of the queue while it
                                        // is served, so queue length and empty() include the one
                                        // in service.
                                        hold(workTime);
                                        // Added only after hold returns, so load counts completed
                                        // services only.
                                        effectiveTime += workTime;

                                        // transaction is removed from current queue
                                        JSimLink link = queue.first();
                                        Transaction t = (Transaction) link.getData();
                                        // Removal must come before insertion, because output2 may
                                        // be this same queue: a repeated request re-enters at the
                                        // tail.
                                        link.out();

                                        // transaction is added to correct queue - depending on probability
                                        double decision = JSimSystem.uniform(0, 1);
                                        if (decision < this.probability1) {
                                                if (output1 != null) {
                                                        link.into(output1);
                                                        if (output1.getServer().isIdle()) {
                                                                // Wakes the downstream server if it has passivated
                                                                // on an empty queue.
                                                                output1.getServer().activate(myParent.getCurrentTime());
                                                        }
                                                }
                                                // Counted on the output1 branch whether or not
                                                // output1 exists. With output1 null, this counts
                                                // transactions leaving the office.
                                                this.counter += 1;
                                                // Time since creation, not since entering this
                                                // queue, e.g. created at 10 and leaving at 35 adds
                                                // 25.
                                                this.transTq += myParent.getCurrentTime() - t.getCreationTime();
                                        } else {
                                                if (output2 != null) {
                                                        link.into(output2);
                                                        if (output2.getServer().isIdle()) {
                                                                output2.getServer().activate(myParent.getCurrentTime());
                                                        }
                                                }
                                        }
                                }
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
         * Returns counter of accepted requests.
         *
         * @return counter of accepted requests
         */
        public int getCounter() {
                return this.counter;
        }

        /**
         * Returns total time spent at office.
         *
         * @return total time spent at office
         */
        public double getTransTq() {
                return this.transTq;
        }

        /**
         * Returns average time spent at office.
         *
         * @return average time spent at office
         */
        public double getTq() {
                // Mean time since creation for transactions sent to output1. With a zero counter
                // this is 0.0/0, which gives NaN.
                return this.transTq / this.counter;
        }

        /**
         * Returns server load.
         *
         * @return server load
         */
        public double getLoad() {
                // Fraction of elapsed simulation time spent serving, e.g. 300 busy out of 400
                // gives 0.75. At time 0 the result is NaN.
                return this.effectiveTime / myParent.getCurrentTime();
        }
}
