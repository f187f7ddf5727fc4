/* Stand-in for the J-Sim simulation library, written for this project (see README). */
package cz.zcu.fav.kiv.jsim;

import java.util.LinkedList;

/**
 * Queue of links, first in first out, that keeps the time-weighted mean of its length.
 */
public class JSimHead {

        // name of queue
        private final String name;

        // simulation that gives the time
        private final JSimSimulation parent;

        // links, head first
        private final LinkedList<JSimLink> links = new LinkedList<JSimLink>();

        // number of links, also read by threads outside the simulation
        private volatile long count = 0;

        // simulation time of creation and of the last change of length
        private final double created;
        private double lastChange;

        // integral of the length over time until lastChange
        private double area = 0.0;

        /**
         * Constructor of queue.
         *
         * @param name name
         * @param parent parent simulation
         * @throws JSimInvalidParametersException if there is no simulation
         * @throws JSimTooManyHeadsException never; this stand-in sets no limit
         */
        public JSimHead(String name, JSimSimulation parent) throws JSimInvalidParametersException, JSimTooManyHeadsException {
                if (parent == null) {
                        throw new JSimInvalidParametersException("Head " + name + " needs a simulation");
                }
                this.name = name;
                this.parent = parent;
                this.created = parent.getCurrentTime();
                this.lastChange = created;
        }

        /**
         * Returns name of queue.
         *
         * @return name
         */
        public String getHeadName() {
                return name;
        }

        /**
         * Tells whether the queue holds no link.
         *
         * @return true when empty
         */
        public boolean empty() {
                return links.isEmpty();
        }

        /**
         * Returns the link at the head.
         *
         * @return first link, or null when empty
         */
        public JSimLink first() {
                return links.peekFirst();
        }

        /**
         * Returns number of links.
         *
         * @return number of links
         */
        public long cardinal() {
                return count;
        }

        /**
         * Returns mean number of links, weighted by time, from creation to the current time.
         *
         * @return mean length, or the current length when no time has passed
         */
        public double getLw() {
                double now = parent.getCurrentTime();
                double total = area + count * (now - lastChange);
                return now > created ? total / (now - created) : count;
        }

        /**
         * Appends a link at the tail.
         *
         * @param link link
         */
        void add(JSimLink link) {
                account();
                links.addLast(link);
                count++;
        }

        /**
         * Takes a link out.
         *
         * @param link link
         */
        void remove(JSimLink link) {
                account();
                links.remove(link);
                count--;
        }

        /**
         * Adds the length times the time since the last change to the integral.
         */
        private void account() {
                double now = parent.getCurrentTime();
                area += count * (now - lastChange);
                lastChange = now;
        }
}
