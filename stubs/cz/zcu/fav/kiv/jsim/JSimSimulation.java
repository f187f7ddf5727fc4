/* Stand-in for the J-Sim simulation library, written for this project (see README). */
package cz.zcu.fav.kiv.jsim;

import java.util.ArrayList;
import java.util.PriorityQueue;
import java.util.concurrent.Semaphore;

/**
 * Discrete-event simulation: a calendar of scheduled processes ordered by time, and equal times
 * in the order they were scheduled. Each step hands control to the earliest process and waits
 * until it gives control back, so exactly one thread runs at a time.
 */
public class JSimSimulation {

        // name of simulation
        private final String name;

        // current simulation time
        private double currentTime = 0.0;

        // scheduled processes, earliest first
        private final PriorityQueue<Event> calendar = new PriorityQueue<Event>();

        // order of scheduling, breaks ties between equal times
        private long scheduled = 0;

        // every process of this simulation, to be ended by shutdown
        private final ArrayList<JSimProcess> processes = new ArrayList<JSimProcess>();

        // released by the running process when it gives control back
        private final Semaphore control = new Semaphore(0);

        // process that runs now, null while the caller of step has control
        private JSimProcess running = null;

        // set by shutdown
        private volatile boolean terminated = false;

        /**
         * Constructor of simulation.
         *
         * @param name name
         */
        public JSimSimulation(String name) {
                this.name = name;
        }

        /**
         * Returns current simulation time.
         *
         * @return time of the last event run
         */
        public double getCurrentTime() {
                return currentTime;
        }

        /**
         * Prints a line to standard output.
         *
         * @param text line to print
         */
        public void message(String text) {
                System.out.println(text);
        }

        /**
         * Runs the earliest scheduled process until it holds, passivates or ends.
         *
         * @return false when nothing is scheduled or the simulation was shut down
         * @throws JSimMethodNotSupportedException if called while a process runs
         */
        public boolean step() throws JSimMethodNotSupportedException {
                if (running != null) {
                        throw new JSimMethodNotSupportedException("Simulation " + name + ": step() called while process " + running.getName() + " runs");
                }
                if (terminated || calendar.isEmpty()) {
                        return false;
                }
                Event event = calendar.poll();
                currentTime = event.time;
                running = event.process;
                event.process.resume();
                control.acquireUninterruptibly();
                return true;
        }

        /**
         * Ends every process, so that nothing more of its life runs, and empties the calendar.
         */
        public void shutdown() {
                terminated = true;
                calendar.clear();
                for (JSimProcess process : processes) {
                        process.terminate();
                }
        }

        /**
         * Adds a new process.
         *
         * @param process process
         * @throws JSimSimulationAlreadyTerminatedException if the simulation was shut down
         */
        void register(JSimProcess process) throws JSimSimulationAlreadyTerminatedException {
                if (terminated) {
                        throw new JSimSimulationAlreadyTerminatedException("Simulation " + name + " was shut down");
                }
                processes.add(process);
        }

        /**
         * Puts a process into the calendar.
         *
         * @param process process
         * @param time absolute simulation time
         */
        void schedule(JSimProcess process, double time) {
                calendar.add(new Event(time, scheduled++, process));
        }

        /**
         * Gives control back to the caller of step; called by the running process.
         */
        void yieldControl() {
                running = null;
                control.release();
        }

        /**
         * Entry of the calendar.
         */
        private static final class Event implements Comparable<Event> {

                // time, order of scheduling and the process to run
                private final double time;
                private final long order;
                private final JSimProcess process;

                /**
                 * Constructor of entry.
                 *
                 * @param time simulation time
                 * @param order order of scheduling
                 * @param process process
                 */
                private Event(double time, long order, JSimProcess process) {
                        this.time = time;
                        this.order = order;
                        this.process = process;
                }

                /**
                 * Earlier time first, then earlier scheduling.
                 *
                 * @param other other entry
                 * @return comparison result
                 */
                @Override
                public int compareTo(Event other) {
                        int byTime = Double.compare(time, other.time);
                        return byTime != 0 ? byTime : Long.compare(order, other.order);
                }
        }
}
