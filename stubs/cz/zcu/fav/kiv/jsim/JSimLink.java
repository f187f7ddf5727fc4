/* Stand-in for the J-Sim simulation library, written for this project (see README). */
package cz.zcu.fav.kiv.jsim;

/**
 * Element of a queue, carrying data.
 */
public class JSimLink {

        // carried data
        private final Object data;

        // queue that holds this link, or null
        private JSimHead head = null;

        /**
         * Constructor of link.
         *
         * @param data carried data
         */
        public JSimLink(Object data) {
                this.data = data;
        }

        /**
         * Returns carried data.
         *
         * @return data
         */
        public Object getData() {
                return data;
        }

        /**
         * Appends this link at the tail of a queue.
         *
         * @param queue queue
         * @throws JSimInvalidParametersException if the queue is null
         * @throws JSimSecurityException if the link is already in a queue
         */
        public void into(JSimHead queue) throws JSimInvalidParametersException, JSimSecurityException {
                if (queue == null) {
                        throw new JSimInvalidParametersException("A link cannot go into a null head");
                }
                if (head != null) {
                        throw new JSimSecurityException("The link is already in head " + head.getHeadName());
                }
                queue.add(this);
                head = queue;
        }

        /**
         * Takes this link out of its queue.
         *
         * @throws JSimSecurityException if the link is in no queue
         */
        public void out() throws JSimSecurityException {
                if (head == null) {
                        throw new JSimSecurityException("The link is in no head");
                }
                head.remove(this);
                head = null;
        }
}
