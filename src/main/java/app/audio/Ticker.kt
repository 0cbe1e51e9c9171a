/*
 * Holds the settings of a countdown: total duration, tick interval, time left and an end time on
 * the elapsedRealtime clock. It also keeps loosely typed owner, scope and job references, which
 * each constructor fills differently.
 */
package app.audio

import android.os.SystemClock
import androidx.lifecycle.LifecycleOwner
import app.audio.CountdownTimer
import kotlinx.coroutines.CoroutineScope
import xe.AppConstants

class Ticker {
    var owner: Any? = null

    var scope: Any? = null

    var duration: Long = 0

    var interval: Long = 0

    var remaining: Long = 0

    var endTime: Long = 0

    var job: Any? = null

    constructor(timeout: Long, interval: Long, owner: CountdownTimer, scope: CoroutineScope) {
        this.owner = owner
        this.scope = scope
        this.duration = timeout
        this.interval = interval
        remaining = timeout
        // elapsedRealtime keeps counting during deep sleep and ignores wall-clock changes, so
        // endTime stays valid across both.
        endTime = SystemClock.elapsedRealtime() + timeout
    }

    constructor(timeout: Long, source: LifecycleOwner, interval: Long) {
        this.duration = timeout
        // The LifecycleOwner goes into scope and its Lifecycle into job; remaining and endTime
        // stay 0 here.
        this.scope = source
        job = source.lifecycle
        this.interval = interval
        owner = AppConstants.defaultOwner
    }

    constructor()
}
