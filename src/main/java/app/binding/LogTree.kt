package app.binding

import android.util.Log
import com.bratetra.alrovio.data.preference.UserPref
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

class LogTree : Timber.Tree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Messages under 4000 characters go out in one call. Log.ASSERT goes
        // through Log.wtf rather than Log.println.
        if (message.length < 4000) {
            if (priority == Log.ASSERT) {
                Log.wtf(tag, message)
            } else {
                Log.println(priority, tag, message)
            }
        } else {
            // Split long messages at line breaks so each piece stays within 4000 characters
            val messageLength = message.length
            var i = 0
            while (i < messageLength) {
                // Each pass handles one line, ending at the next newline or at the end of the
                // message.
                var newline = message.indexOf('\n', i)
                newline = if (newline != -1) newline else messageLength
                do {
                    // A line longer than 4000 characters is cut into pieces. For example, a
                    // 9000-character line becomes 0–4000, 4000–8000 and 8000–9000.
                    val end = Math.min(newline, i + 4000)
                    val part = message.substring(i, end)
                    if (priority == Log.ASSERT) {
                        Log.wtf(tag, part)
                    } else {
                        Log.println(priority, tag, part)
                    }
                    i = end
                } while (i < newline)
                // Steps past the newline character so it never starts the next piece.
                i++
            }
        }
        // Attach the signed-in user's id to crash reports
        val id = UserPref.user.id
        // An id of 0 means no signed-in user, so nothing is attached.
        if (id != 0L) {
            FirebaseCrashlytics.getInstance().setUserId(id.toString())
        }
        // Only ERROR and ASSERT reach the reporter. A throwable is sent as an error; otherwise the
        // message is recorded in the crash log.
        when (priority) {
            Log.DEBUG, Log.VERBOSE, Log.INFO, Log.WARN -> {
            }
            else -> if (t == null) {
                FirebaseCrashlytics.getInstance().log(message)
            } else {
                FirebaseCrashlytics.getInstance().recordException(t)
            }
        }
    }
}
