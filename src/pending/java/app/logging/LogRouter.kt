/*
 * Holds a JSON parser and two analytics senders, and supplies a companion extension on
 * CaptureSessionCallback that registers one output for several log classes.
 */
package app.logging

import analytics.EventLogSender
import analytics.FunnelLogSender
import capture.CaptureSessionCallback
import json.JsonParser
import output.LogOutput
import kotlin.reflect.KClass

class LogRouter(
    val gson: JsonParser,
    val outAlroVioFunnelLogs: FunnelLogSender,
    val outAlroVioEventLogs: EventLogSender
) {
    companion object {
        // Adds the output to the list of outputs kept for each given log class
        @JvmStatic
        fun CaptureSessionCallback.registerOutput(
            output: LogOutput,
            vararg logs: KClass<*>
        ) {
            logs.forEach {
                val logType = it.java
                // Uses the list already stored for the class or a new one; storing it back covers
                // the new-list case. Registering the same output twice for a class adds it twice.
                val outputs = listeners.getOrElse(logType) { mutableListOf() }
                outputs.add(output)
                listeners[logType] = outputs
            }
        }
    }
}
