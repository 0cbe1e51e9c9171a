/*
 * Adapts a (String) -> Unit lambda to DataEventListener, passing each event's data straight to it.
 */
package app.answer2

import app.event.DataEvent
import app.event.DataEventListener

class StringDataCallback(
    private val callback: (String) -> Unit
) : DataEventListener {
    override fun onDataEvent(event: DataEvent) {
        val stringData = event.data
        callback(stringData)
    }
}
