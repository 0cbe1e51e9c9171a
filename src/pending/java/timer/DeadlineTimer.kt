/*
 * Holds a delay, a period, a callback and a scope, filled in by one of three constructors.
 */
package timer

import android.os.SystemClock
import app.audio.QuestionItemState
import kotlinx.coroutines.CoroutineScope
import scroll.ScrollState
import source.SourceHolder

class DeadlineTimer {
    var initialDelay: Long = 0
    var period: Long = 0
    var callback: Any? = null
    var scope: Any? = null
    var deadline: Long = 0
    var interval: Long = 0
    var source: Any? = null

    constructor(initialDelay: Long, period: Long, callback: QuestionItemState?, scope: CoroutineScope) {
        this.callback = callback
        this.scope = scope
        this.initialDelay = initialDelay
        // interval starts equal to initialDelay.
        interval = this.initialDelay

        this.period = period

        // Deadline is the elapsedRealtime instant when the first delay ends; at 10000 ms with
        // initialDelay 500 it is 10500.
        deadline = SystemClock.elapsedRealtime() + initialDelay
    }

    /**
     * Leaves deadline and interval at 0, takes source from the holder and uses ScrollState.DEFAULT
     * as callback.
     */
    constructor(initialDelay: Long, scope: SourceHolder, period: Long) {
        this.initialDelay = initialDelay

        this.scope = scope
        source = scope.source

        this.period = period

        callback = ScrollState.DEFAULT
    }

    /**
     * Leaves every field at its default, 0 or null.
     */
    constructor()
}
