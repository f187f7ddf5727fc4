/* Stand-in for the J-Sim simulation library, written for this project (see README). */
package cz.zcu.fav.kiv.jsim;

import java.util.concurrent.Semaphore;

/**
 * Process of a simulation. Its life() runs on a thread of its own, which runs only while the
 * simulation has handed control to it.
 */
public class JSimProcess {

        /**
         * States of a process.
         */
        private enum State { NEW, SCHEDULED, RUNNING, PASSIVE, TERMINATED }

        // simulation of this process
        protected JSimSimulation myParent;

        // name of process
        private final String name;

        // released by the simulation when this process may run again
        private final Semaphore resumed = new Semaphore(0);

        // thread that runs life(), started by the first step that runs this process
        private Thread thread = null;

        // current state
        private volatile State state = State.NEW;

        /**
         * Constructor of process.
         *
         * @param name name
         * @param parent parent simulation
         * @throws JSimSimulationAlreadyTerminatedException if the simulation was shut down
         * @throws JSimInvalidParametersException if there is no simulation
         */
        public JSimProcess(String name, JSimSimulation parent) throws JSimSimulationAlreadyTerminatedException, JSimInvalidParametersException {
                if (parent == null) {
                        throw new JSimInvalidParametersException("Process " + name + " needs a simulation");
                }
                parent.register(this);
                this.name = name;
                this.myParent = parent;
        }

        /**
         * Behaviour of the process, overridden by subclasses.
         */
        protected void life() {
        }

        /**
         * Returns name of process.
         *
         * @return name
         */
        public String getName() {
                return name;
        }

        /**
         * Tells whether the process waits for an activation.
         *
         * @return true when never activated or passive
         */
        public boolean isIdle() {
                return state == State.NEW || state == State.PASSIVE;
        }

        /**
         * Schedules an idle process.
         *
         * @param time absolute simulation time
         * @throws JSimSecurityException if the process is not idle
         * @throws JSimInvalidParametersException if the time is in the past
         */
        public void activate(double time) throws JSimSecurityException, JSimInvalidParametersException {
                if (!isIdle()) {
                        throw new JSimSecurityException("Process " + name + " is not idle");
                }
                if (!(time >= myParent.getCurrentTime())) {
                        throw new JSimInvalidParametersException("Process " + name + ": activation time " + time + " is in the past");
                }
                state = State.SCHEDULED;
                myParent.schedule(this, time);
        }

        /**
         * Schedules the process after a delay and gives control back.
         *
         * @param delay time from now
         * @throws JSimSecurityException if not called from this process's life
         * @throws JSimInvalidParametersException if the delay is negative
         */
        protected void hold(double delay) throws JSimSecurityException, JSimInvalidParametersException {
                checkOwnLife("hold");
                if (!(delay >= 0)) {
                        throw new JSimInvalidParametersException("Process " + name + ": negative delay " + delay);
                }
                state = State.SCHEDULED;
                myParent.schedule(this, myParent.getCurrentTime() + delay);
                suspend();
        }

        /**
         * Gives control back unscheduled, until the process is activated.
         *
         * @throws JSimSecurityException if not called from this process's life
         */
        protected void passivate() throws JSimSecurityException {
                checkOwnLife("passivate");
                state = State.PASSIVE;
                suspend();
        }

        /**
         * Checks that the caller is this process's own life.
         *
         * @param method name of the called method
         * @throws JSimSecurityException if it is not
         */
        private void checkOwnLife(String method) throws JSimSecurityException {
                if (Thread.currentThread() != thread) {
                        throw new JSimSecurityException("Process " + name + ": " + method + "() called outside its life()");
                }
        }

        /**
         * Gives control back and waits until the simulation runs this process again.
         */
        private void suspend() {
                myParent.yieldControl();
                resumed.acquireUninterruptibly();
                if (state == State.TERMINATED) {
                        throw new Terminated();
                }
        }

        /**
         * Runs this process; called by the simulation's step.
         */
        void resume() {
                state = State.RUNNING;
                if (thread == null) {
                        thread = new Thread(this::run, name);
                        thread.setDaemon(true);
                        thread.start();
                } else {
                        resumed.release();
                }
        }

        /**
         * Body of the process's thread.
         */
        private void run() {
                try {
                        life();
                } catch (Terminated e) {
                        // ended by shutdown
                } finally {
                        if (state != State.TERMINATED) {
                                state = State.TERMINATED;
                                myParent.yieldControl();
                        }
                }
        }

        /**
         * Ends the process and waits until its thread has ended; called by the simulation's
         * shutdown.
         */
        void terminate() {
                boolean waiting = state != State.TERMINATED && thread != null && thread != Thread.currentThread();
                state = State.TERMINATED;
                if (waiting) {
                        resumed.release();
                        boolean interrupted = false;
                        while (thread.isAlive()) {
                                try {
                                        thread.join();
                                } catch (InterruptedException e) {
                                        interrupted = true;
                                }
                        }
                        if (interrupted) {
                                Thread.currentThread().interrupt();
                        }
                }
        }

        /**
         * Unwinds a life ended by shutdown; an Error, so that catch (Exception) in life lets it
         * pass and no stack trace is printed.
         */
        private static final class Terminated extends Error {

                // serialization version
                private static final long serialVersionUID = 1L;
        }
}
