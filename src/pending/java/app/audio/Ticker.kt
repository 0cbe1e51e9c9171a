package app.audio

import android.os.SystemClock
import d7.LifecycleSource
import kotlinx.coroutines.CoroutineScope
import xe.AppConstants

class Ticker {
    var owner: Any? = null

    var scope: Any? = null

    var timeout: Long = 0

    var interval: Long = 0

    var remaining: Long = 0

    var deadline: Long = 0

    var target: Any? = null

    constructor(timeout: Long, interval: Long, owner: TickerCallback, scope: CoroutineScope) {
        this.owner = owner
        this.scope = scope
        this.timeout = timeout
        this.interval = interval
        remaining = timeout
        // The deadline uses elapsedRealtime, so wall-clock changes do not shift it.
        deadline = SystemClock.elapsedRealtime() + timeout
    }

    /**
     * This constructor leaves remaining and deadline at 0.
     */
    constructor(timeout: Long, source: LifecycleSource, interval: Long) {
        this.timeout = timeout
        this.scope = source
        target = source.lifecycle
        this.interval = interval
        owner = AppConstants.defaultOwner
    }

    constructor()
}
