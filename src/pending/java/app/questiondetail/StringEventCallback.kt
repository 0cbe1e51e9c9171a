package app.questiondetail

import events.EventData
import events.EventListener

/**
 * Passes each event's data string straight to the callback.
 */
class StringEventCallback(val callback: (String) -> Unit) : EventListener {
    override fun onEvent(event: EventData) {
        val data: String = event.data
        callback.invoke(data)
    }
}
