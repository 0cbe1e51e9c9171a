package tracking

import com.cookpad.puree.Puree
import com.cookpad.puree.PureeLog

/** The app's entry point for analytics logs: sends a log through Puree. */
object Analytics {
    @JvmStatic
    fun log(log: PureeLog) {
        Puree.send(log)
    }

    /** The same as [log]; callers name it track or send. */
    @JvmStatic
    fun track(log: PureeLog) = log(log)

    @JvmStatic
    fun send(log: PureeLog) = log(log)
}
