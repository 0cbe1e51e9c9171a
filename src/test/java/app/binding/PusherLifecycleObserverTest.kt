/*
 * Drives a PusherLifecycleObserver through a hand-driven lifecycle and checks that start and stop
 * move the shared Pusher's connection to CONNECTING and then DISCONNECTING. A real
 * WebSocketConnection is built with a factory whose socket wrapper does nothing, so the states
 * come from the client's own state machine. A Pusher subclass hands out that connection and is
 * placed in PusherProvider, where the observer can reach it. tearDown clears it again.
 */
package app.binding

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.pusher.client.Pusher
import com.pusher.client.connection.Connection
import com.pusher.client.connection.ConnectionEventListener
import com.pusher.client.connection.ConnectionState
import com.pusher.client.connection.ConnectionStateChange
import com.pusher.client.connection.websocket.WebSocketClientWrapper
import com.pusher.client.connection.websocket.WebSocketConnection
import com.pusher.client.connection.websocket.WebSocketListener
import com.pusher.client.util.Factory
import java.net.Proxy
import java.net.URI
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import realtime.PusherProvider

@RunWith(RobolectricTestRunner::class)
class PusherLifecycleObserverTest {

    // The socket never opens: the client's own connection runs its state machine without the network.
    private val offline = object : Factory() {
        override fun newWebSocketClientWrapper(uri: URI, proxy: Proxy, listener: WebSocketListener) =
            object : WebSocketClientWrapper(uri, proxy, listener) {
                override fun connect() {}
                override fun close() {}
            }
    }

    @After
    fun tearDown() {
        // PusherProvider.pusher is static state, so resetting it keeps one test's fake Pusher out
        // of later tests.
        PusherProvider.pusher = null
    }

    @Test
    fun processStartConnectsAndStopDisconnects() {
        // The ws.pusher.invalid host is never contacted, because the offline factory's wrapper
        // ignores connect and close.
        val connection = WebSocketConnection("ws://ws.pusher.invalid/app/key", 120000, 30000, 0, 1,
            Proxy.NO_PROXY, {}, offline)
        // State changes may be reported on the client's event thread rather than the test thread,
        // so they are handed over through a blocking queue and read with a timeout.
        val reported = LinkedBlockingQueue<ConnectionState>()
        connection.bind(ConnectionState.ALL, object : ConnectionEventListener {
            override fun onConnectionStateChange(change: ConnectionStateChange) { reported.add(change.currentState) }
            override fun onError(message: String?, code: String?, e: Exception?) {}
        })
        // Only getConnection is overridden, so the observer under test acts on the offline
        // connection.
        PusherProvider.pusher = object : Pusher("key") {
            override fun getConnection(): Connection = connection
        }
        val owner = object : LifecycleOwner {
            // createUnsafe skips LifecycleRegistry's main-thread check, so events can be sent
            // directly from the test.
            val registry = LifecycleRegistry.createUnsafe(this)
            override val lifecycle: Lifecycle get() = registry
        }
        owner.registry.addObserver(PusherLifecycleObserver())

        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        // Only the first reported state is read. Because the socket never opens, CONNECTED never
        // follows.
        assertEquals(ConnectionState.CONNECTING, reported.poll(5, TimeUnit.SECONDS))

        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        // poll gives null if nothing arrives within five seconds, and null fails the equality.
        assertEquals(ConnectionState.DISCONNECTING, reported.poll(5, TimeUnit.SECONDS))
    }
}
