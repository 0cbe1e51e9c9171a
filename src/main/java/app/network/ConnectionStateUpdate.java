/*
 * Immutable pair of connection states describing one transition, compared by both of its states.
 */
package app.network;

import java.util.logging.Logger;

public final class ConnectionStateUpdate {
    public static final Logger LOG = Logger.getLogger(ConnectionStateUpdate.class.getName());
    public final ConnectionState current;
    public final ConnectionState previous;

    /**
     * The first argument is the previous state and the second is the current one; equal states are
     * only logged at FINE level, not rejected.
     */
    public ConnectionStateUpdate(ConnectionState connectionState, ConnectionState connectionState2) {
        if (connectionState == connectionState2) {
            LOG.fine("Attempted to create an connection state update where both previous and current state are: " + connectionState2);
        }
        this.previous = connectionState;
        this.current = connectionState2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ConnectionStateUpdate) {
            ConnectionStateUpdate connectionStateUpdate = (ConnectionStateUpdate) obj;
            if (this.current == connectionStateUpdate.current && this.previous == connectionStateUpdate.previous) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Sums both enum hash codes, so swapped pairs collide but still compare unequal; a null
        // state makes this throw NullPointerException.
        return this.current.hashCode() + this.previous.hashCode();
    }
}
