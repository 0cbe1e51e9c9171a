/*
 * Tracks snapshot changes for exactly one subscriber channel, and registering a second, different
 * channel is reported as an error. Construction adds an apply callback to the global snapshot
 * registry under its lock and wraps it in the manager, which onDisposed disposes. Two StateSet
 * slots are exchanged by swapSnapshots under the inherited lock, which also copies the last seen
 * value into pendingValue. The one update listener is handed to whichever channel subscribes.
 */
package app.tasks3

import app.remoteconfig.LanguageListSource
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import listeners.StateReadListener
import scatter.SetDefaults
import scatter.StateSet
import snapshots.SnapshotRegistry

/**
 * A snapshot manager that manages a single active subscription
 */
class SingleSubscriptionManager : SnapshotFlowManager(0) {
    var pendingValue: Any? = null
    var lastValue: Any? = null
    var activeList: StateSet? = null
    var spareList: StateSet? = null
    var subscriber: SendChannel<*>? = null
    val updateListener = StateReadListener(this, 7)
    val manager: LanguageListSource

    init {
        val applyCallback = SnapshotApplyCallback(this, 4)
        SnapshotRegistry.advanceGlobal(SnapshotRegistry.globalSnapshot)
        synchronized(SnapshotRegistry.lock) {
            SnapshotRegistry.applyObservers = SnapshotRegistry.applyObservers + applyCallback
        }
        manager = LanguageListSource(applyCallback, 23)
    }

    override fun onUnsubscribed(channel: SendChannel<*>) {
        lastValue = null
        spareList = null
    }

    /**
     * With no spare set, the active set is dropped. Otherwise an empty active set is created if
     * needed and the two are exchanged, so the old active set becomes the spare. Example: active
     * null and spare S give active S and a new empty spare.
     */
    override fun swapSnapshots() {
        synchronized(lock) {
            pendingValue = lastValue
            if (spareList == null) {
                activeList = null
            } else {
                if (activeList == null) {
                    val capacity = SetDefaults.emptyCapacity
                    activeList = StateSet()
                }
                val currentList = activeList
                activeList = spareList
                spareList = currentList
            }
        }
    }

    override fun onDisposed() {
        manager.dispose()
        lastValue = null
        spareList = null
        synchronized(lock) {
            subscriber = null
            pendingValue = null
            activeList = null
        }
    }

    override fun createSnapshotFlow(channel: SendChannel<*>): Function1<Any, Unit>? {
        val currentSubscriber = subscriber
        // A repeat call with the same channel is allowed and returns the same listener; only a
        // different channel while one is set is rejected.
        if (currentSubscriber != null && currentSubscriber != channel) {
            RuntimeErrors.raise("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions")
        }
        subscriber = channel
        return updateListener
    }

    override fun onCompleted(channel: Channel<*>) {
        subscriber = null
        lastValue = null
        spareList = null
        // With lastValue and spareList already cleared, swapSnapshots sets pendingValue to null
        // and drops the active set.
        swapSnapshots()
    }
}
