/*
 * Lifecycle states a connection passes through, plus an ALL constant.
 */
package app.network;

public enum ConnectionState {
    CONNECTING,
    CONNECTED,
    DISCONNECTING,
    DISCONNECTED,
    RECONNECTING,
    ALL
}
