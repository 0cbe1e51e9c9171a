package app.binding

import androidx.lifecycle.DefaultLifecycleObserver as e_2
import androidx.lifecycle.LifecycleOwner as y_2
import com.pusher.client.connection.ConnectionState
import com.pusher.client.connection.websocket.WebSocketConnection as PusherConnection
import realtime.PusherProvider as PusherHolder

class PusherLifecycleObserver : e_2 {

    override fun onStop(owner: y_2) {
        val pusher = PusherHolder.pusher
        // The cast throws ClassCastException if the connection is any other type.
        val state = (pusher.connection as PusherConnection).state
        // Skip when the connection is already going down
        if (state != ConnectionState.DISCONNECTING && state != ConnectionState.DISCONNECTED) {
            val connection = pusher.connection as PusherConnection
            connection.disconnect()
        }
    }

    /**
     * Connects whatever the connection's current state.
     */
    override fun onStart(owner: y_2) {
        val pusher = PusherHolder.pusher
        val connection = pusher.connection as PusherConnection
        connection.connect()
    }
}
