package app.util5

import com.cookpad.puree.PureeLog
import tracking.Analytics

/** App-wide helpers. */
object AppUtils {
    /** Sends an analytics log (a Puree log class) on its way to the log server. */
    @JvmStatic
    fun postEvent(log: PureeLog) {
        Analytics.log(log)
    }
}
