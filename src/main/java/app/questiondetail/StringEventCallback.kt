package app.questiondetail

import com.pusher.client.channel.PusherEvent as EventData
import com.pusher.client.channel.SubscriptionEventListener as EventListener

/**
 * Passes each event's data string straight to the callback.
 */
class StringEventCallback(val callback: (String) -> Unit) : EventListener {
    override fun onEvent(event: EventData) {
        val data: String = event.data
        callback.invoke(data)
    }
}
