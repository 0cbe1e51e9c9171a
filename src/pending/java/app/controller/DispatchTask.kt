/*
 * Packages one of several deferred actions as a Runnable, with kind choosing the body run()
 * executes. first and second carry the operands, and index carries an int argument whose role
 * depends on kind. The bodies report a session acquisition, deliver or store an activity result,
 * turn a send-intent failure into a result, forward a message, or fan an event out to listener
 * holders.
 */
package app.controller

import activity.ComponentRegistry
import analytics.PlaybackAnalytics
import android.content.Intent
import android.content.IntentSender
import android.util.Pair
import contract.ImmediateResult
import drm.SessionEventDispatcher
import drm.SessionEventListener
import messaging.MessageSource
import messaging.MessageTarget
import result.ActivityResultCallback
import result.ActivityResultRegistry
import result.CallbackEntry
import source.PeriodId
import util.ListenerEvent
import util.ListenerHolder
import java.util.concurrent.CopyOnWriteArraySet

class DispatchTask : Runnable {
    // Selects which of the task bodies in run() is executed.
    @JvmField val kind: Int
    /**
     * The meaning of first and second depends on kind; a mismatched type throws ClassCastException
     * when run() casts it.
     */
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val index: Int

    constructor(first: Any?, index: Int, second: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.index = index
        this.second = second
    }

    /**
     * Sets the same fields as the other constructor, with second and index in swapped order.
     */
    constructor(first: Any?, second: Any?, index: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.index = index
    }

    public override fun run() {
        when (kind) {
            0 -> {
                val dialog = first as DescriptionDialog
                val tab = second as Pair<*, *>
                (dialog.owner.eventListener as PlaybackAnalytics).onSessionAcquired(tab.first as Int, tab.second as PeriodId, index)
                return
            }
            1 -> {
                val bindingContext = first as SessionEventDispatcher
                val pluginHost = bindingContext.windowIndex
                val lifecycleSource = bindingContext.periodId
                val invalidatable = second as SessionEventListener
                invalidatable.onSessionAcquired(pluginHost, lifecycleSource, index)
                return
            }
            2 -> {
                val callback: ActivityResultRegistry = first as ComponentRegistry
                val e = (second as ImmediateResult).value
                // Here index is a request code; an unknown code drops the result.
                val key = callback.requestCodeToKey[index] as String?
                if (key != null) {
                    val callbackRef = callback.keyToCallback[key] as CallbackEntry?
                    if (callbackRef?.callback == null) {
                        callback.pendingResults.remove(key)
                        callback.storedResults[key] = e
                    } else {
                        val callback2 = callbackRef.callback as ActivityResultCallback<Any?>
                        // Delivery happens only if the key was still launched; removal lets one
                        // result through, and a repeat for the same key is dropped.
                        if (callback.launchedKeys.remove(key)) {
                            callback2.onActivityResult(e)
                        }
                    }
                }
                return
            }
            3 -> {
                val callback: ActivityResultRegistry = first as ComponentRegistry
                val e = second as IntentSender.SendIntentException
                val intent = Intent()
                    .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", e)
                // Result code 0 is Activity.RESULT_CANCELED, and the intent carries the exception
                // under the contract's extra.
                callback.dispatchResult(index, 0, intent)
                return
            }
            4 -> {
                ((first as MessageSource).target as MessageTarget).handleMessage(index, second)
                return
            }
            else -> {
                val requests = first as CopyOnWriteArraySet<*>
                val e = second as ListenerEvent<Any?>
                // Iterating a CopyOnWriteArraySet walks a snapshot, so holders added or removed
                // while listeners run do not disturb this loop.
                for (item in requests) {
                    val requestInfo = item as ListenerHolder
                    if (!requestInfo.released) {
                        // An index of -1 records no flag; the event is still delivered.
                        if (index != -1) {
                            requestInfo.flags.add(index)
                        }
                        requestInfo.pendingIterationEvent = true
                        e.invoke(requestInfo.listener)
                    }
                }
                return
            }
        }
    }
}
