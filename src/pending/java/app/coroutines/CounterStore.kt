/*
 * Implements FlowSource2 with a counter held in a MultiHandler payload and a Mutex that serializes
 * transforms, while its flow completes without emitting.
 */
package app.coroutines

import app.media2.MultiHandler
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex

class CounterStore(filePath: String) : FlowSource2 {
    private val counter = MultiHandler(2)
    // Guards lock attempts and transforms made through this instance
    private val lock = Mutex()
    override val flow: Flow<Unit> = flow { }

    override suspend fun saveItem(): Int {
        // The payload must be an AtomicInteger or the cast throws, and a stored 4 becomes 5 with 5
        // returned.
        val asset = (counter.payload as AtomicInteger).incrementAndGet()
        return asset

    }

    override suspend fun <T> manageTaskCompletion(block: suspend (triggerReceived: Boolean) -> T): T {

        // tryLock does not suspend, and the flag tells block whether it holds the lock.
        val triggerReceived = lock.tryLock()
        try {
            return block(triggerReceived)
        } finally {

            // Only a lock that was taken is released, because unlocking a Mutex that is not held
            // throws.
            if (triggerReceived) {
                lock.unlock()
            }
        }
    }

    override suspend fun beginEdit(): Int {
        // Reads the counter without changing it.
        return (counter.payload as AtomicInteger).get()
    }

    override suspend fun <T> updateData(transform: suspend () -> T): T {
        // Suspends until the lock is free, so transforms run one at a time and also wait while
        // manageTaskCompletion holds the lock.
        lock.lock()
        try {
            return transform()
        } finally {
            lock.unlock()
        }
    }
}
