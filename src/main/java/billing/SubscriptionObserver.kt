/*
 * Ties a subscription state observer to a lifecycle by registering it with UserPref in onStart and
 * removing it in onStop, so it receives changes only between those two calls.
 */
package billing

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.data.entity.SubscriptionState

/** Registers [observer] for subscription state changes while the owner is started. */
class SubscriptionObserver(private val observer: Observer<SubscriptionState>) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // The same observer instance is passed here and to the unregister call in onStop.
        UserPref.registerSubscriptionStateObserver(observer)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        UserPref.unregisterSubscriptionStateObserver(observer)
    }
}
