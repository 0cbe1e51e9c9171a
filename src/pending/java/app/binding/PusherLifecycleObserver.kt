package app.binding

import androidx.lifecycle.e_2
import androidx.lifecycle.y_2
import app.pusher.PusherHolder
import app.pusher.connection.PusherCommand
import app.pusher.connection.PusherConnection
import app.pusher.status.ConnectionState

class PusherLifecycleObserver : e_2 {

    override fun u(owner: y_2) {
        val pusher = PusherHolder.pusher
        // The cast throws ClassCastException if the connection is any other type.
        val state = (pusher.connection as PusherConnection).state
        // Skip when the connection is already going down
        if (state != ConnectionState.DISCONNECTING && state != ConnectionState.DISCONNECTED) {
            val connection = pusher.connection as PusherConnection
            connection.eventQueue.post(PusherCommand(connection, 0))
        }
    }

    /**
     * Posts command 1 whatever the connection's current state.
     */
    override fun D(owner: y_2) {
        val pusher = PusherHolder.pusher
        val connection = pusher.connection as PusherConnection
        connection.eventQueue.post(PusherCommand(connection, 1))
    }
}
