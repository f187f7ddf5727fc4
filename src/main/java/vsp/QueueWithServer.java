package vsp;

import cz.zcu.fav.kiv.jsim.JSimHead;
import cz.zcu.fav.kiv.jsim.JSimInvalidParametersException;
import cz.zcu.fav.kiv.jsim.JSimSimulation;
import cz.zcu.fav.kiv.jsim.JSimTooManyHeadsException;

/**
 * Queue of the office that knows the one server serving it, so that whoever puts a transaction
 * into it can wake that server.
 */
public class QueueWithServer extends JSimHead {
        
        // server of this queue
        private Server server;

        /**
         * Constructor of queue.
         *
         * @param name name
         * @param parent parent simulation
         * @throws JSimInvalidParametersException
         * @throws JSimTooManyHeadsException
         */
        public QueueWithServer(String name, JSimSimulation parent) throws JSimInvalidParametersException, JSimTooManyHeadsException {
                super(name, parent);
        }

        /**
         * Sets server of this queue.
         *
         * @param server server
         */
        public void setServer(Server server) {
                this.server = server;
        }

        /**
         * Returns server of this queue.
         *
         * @return server
         */
        public Server getServer() {
                return this.server;
        }
}
