/*
 * Ties the shared Pusher websocket to a lifecycle: it disconnects on stop unless the connection is
 * already disconnecting or disconnected, and it connects again on start. Both methods cast
 * PusherProvider.pusher.connection to WebSocketConnection, so any other connection type throws
 * ClassCastException.
 */
package app.binding

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.pusher.client.connection.ConnectionState
import com.pusher.client.connection.websocket.WebSocketConnection
import realtime.PusherProvider

class PusherLifecycleObserver : DefaultLifecycleObserver {

    override fun onStop(owner: LifecycleOwner) {
        val pusher = PusherProvider.pusher
        val state = (pusher.connection as WebSocketConnection).state
        // Skip when the connection is already going down
        if (state != ConnectionState.DISCONNECTING && state != ConnectionState.DISCONNECTED) {
            val connection = pusher.connection as WebSocketConnection
            connection.disconnect()
        }
    }

    /**
     * Connects whatever the connection's current state.
     */
    override fun onStart(owner: LifecycleOwner) {
        val pusher = PusherProvider.pusher
        val connection = pusher.connection as WebSocketConnection
        connection.connect()
    }
}
