/*
 * Callback contract for connection errors, given as text, and for state transitions.
 */
package app.network;

public interface ConnectionListener {
    void onError(String str);

    void onStateChanged(ConnectionStateUpdate connectionStateUpdate);
}
