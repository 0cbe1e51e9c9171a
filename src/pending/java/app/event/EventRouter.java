/*
 * Connects a message handler and transport to a connection's state changes. The constructor takes
 * the transport from the executors, builds a handler bound to this router, and registers a
 * StateListener in the connection's listener set for ConnectionState.ALL. pendingToken is shared
 * with that listener.
 */
package app.event;

import java.util.Set;
import java.util.logging.Logger;

import app.events3.Tagged;
import app.network.ConnectionState;
import app.socket.ConnectionSource;
import app.websocket.Connection;

import executor.ExecutorHolder;

import json.JsonCodec;

import transport.MessageHandler;
import transport.Transport;

public final class EventRouter implements Tagged {

    public final Transport transport;
    public final MessageHandler handler;
    public String pendingToken;
    public static final JsonCodec parser = new JsonCodec();
    public static final Logger LOGGER = Logger.getLogger(Tagged.class.getName());

    public EventRouter(ConnectionSource connectionSource, ExecutorHolder executors) {
        this.transport = executors.transport();
        this.handler = new MessageHandler(this, executors);
        // The listener is registered only after both final fields are assigned, so a state change
        // delivered right away finds the transport and handler ready.
        StateListener listener = new StateListener(this);
        ((Set) ((Connection) connectionSource).listeners.get(ConnectionState.ALL)).add(listener);
    }

}
