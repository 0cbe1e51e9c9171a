/*
 * Performs one step of a connection's state machine, chosen by mode: 0 disconnects, 1 connects, 2
 * schedules a reconnect, 3 completes a disconnect, and any other value reconnects. Every branch
 * except 2 reads connection.state before acting, so a task that arrives late or twice finds the
 * state already changed and does nothing. The task shares state with Connection and
 * WebSocketClient through the state, pendingReconnect and activeConnection fields, and with the
 * ExecutorHolder's two executors.
 */
package app.websocket;

import java.util.concurrent.ExecutorService;

import executor.ExecutorHolder;
import status.ConnectionState;

/** Runs one of the connection's state transitions, selected by {@code mode}. */
public final class ConnectionTask implements Runnable {

    public final int mode;

    public final Connection connection;

    public ConnectionTask(Connection connection, int mode) {
        this.mode = mode;
        this.connection = connection;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                // start disconnecting
                if (connection.state == ConnectionState.RECONNECTING) {
                    connection.client.pendingReconnect = null;
                    connection.updateState(ConnectionState.DISCONNECTING);
                    connection.finishDisconnect();
                } else if (connection.state != ConnectionState.DISCONNECTING && connection.state != ConnectionState.DISCONNECTED) {
                    // The state is set before the socket closes, so repeated mode-0 tasks then
                    // fail the check above and do nothing.
                    connection.updateState(ConnectionState.DISCONNECTING);
                    WebSocketClient webSocketClient = connection.client;
                    if (webSocketClient.activeConnection != null) {
                        // 1000 is the WebSocket normal-closure status code. The socket is closed
                        // only when the client has an active connection.
                        webSocketClient.socket.close(1000, "", false);
                    }
                }
                break;
            case 1:
                // connect only when not already connected or connecting
                if (connection.state == ConnectionState.DISCONNECTING || connection.state == ConnectionState.DISCONNECTED) {
                    connection.startConnection();
                }
                break;
            case 2:
                // Mode 4 falls through to the default branch, so the reconnect check runs as a
                // separate task queued on the executors rather than inline.
                connection.executors.queue(new ConnectionTask(connection, 4));
                break;
            case 3:
                // finish disconnecting and stop both executors
                if (connection.state == ConnectionState.DISCONNECTING) {
                    connection.updateState(ConnectionState.DISCONNECTED);
                    ExecutorHolder executors = connection.executors;
                    // Locking the holder makes the null checks and the clearing of each executor a
                    // single step with respect to other code that locks the same object.
                    synchronized (executors) {
                        ExecutorService executorService = executors.primaryExecutor;
                        if (executorService != null) {
                            // shutdown() stops new submissions but lets tasks already queued run.
                            // Setting the field to null afterwards stops a later pass from
                            // shutting it down a second time.
                            executorService.shutdown();
                            executors.primaryExecutor = null;
                        }

                        executorService = executors.secondaryExecutor;
                        if (executorService != null) {
                            executorService.shutdown();
                            executors.secondaryExecutor = null;
                        }
                    }
                }
                break;
            default:
                // reconnect attempt
                if (connection.state == ConnectionState.RECONNECTING) {
                    connection.client.pendingReconnect = null;
                    connection.startConnection();
                }
        }
    }
}
