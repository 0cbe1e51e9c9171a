/*
 * Adapts a Pusher subscription listener to a plain callback, handing each event's data string on
 * unchanged.
 */
package app.questiondetail

import com.pusher.client.channel.PusherEvent
import com.pusher.client.channel.SubscriptionEventListener

class StringEventCallback(val callback: (String) -> Unit) : SubscriptionEventListener {
    override fun onEvent(event: PusherEvent) {
        val data: String = event.data
        callback.invoke(data)
    }
}
