/*
 * Runs a queued job whose work is picked by an integer kind, casting owner and payload to the
 * types that kind expects. In the branch shown, each flag of a log output stamps fields onto a
 * JSON log, then the log is saved as one row in the SQLite "logs" table, tagged with the output's
 * current type.
 */
package app.task

import android.content.ContentValues
import android.os.Build
import app.jsonlog.JsonLog
import app.jsonlog.JsonValue
import app.logging.LogOutput
import app.logstore.SqliteLogStore
import app.util.box.IntBox
import com.bratetra.alrovio.data.preference.UserPref

/** A runnable whose work is chosen by [kind]; [owner] and [payload] hold that kind's arguments. */
class DispatchTask : Runnable {

    val kind: Int
    val owner: Any?
    var payload: Any?

    constructor(kind: Int, owner: Any?, payload: Any?, flag: Boolean) {
        this.kind = kind
        this.owner = owner
        this.payload = payload
    }

    override fun run() {
        when (kind) {
            // Kind 22, the analytics output's log writer (the other kinds stand in
            // DispatchTaskLibraryParts.kt).
            else -> {
                val ctx = owner as LogOutput
                val log = payload as JsonLog?

                for (flag in ctx.flags) {
                    // Each flag must be an IntBox, or the cast throws; mode 0 adds event time, 1
                    // adds OS level, any other mode adds user fields.
                    when ((flag as IntBox).mode) {
                        0 -> {
                            // A null payload throws here once any flag exists; with no flags it
                            // just skips the insert below.
                            val jsonLog = log!!
                            // Whole seconds, truncated: 1700000000999 ms gives 1700000000.
                            val sec = System.currentTimeMillis() / 1000
                            jsonLog.members.put("event_time", JsonValue(sec))
                        }
                        1 -> {
                            val jsonLog = log!!
                            val sdk = Build.VERSION.SDK_INT
                            jsonLog.members.put("os_version", JsonValue(sdk))
                            jsonLog.append("test", null)
                        }
                        else -> {
                            val jsonLog = log!!
                            val user = UserPref
                            val userId = user.getUser().id
                            val fields = jsonLog.members
                            fields.put("user_id", JsonValue(userId))
                            fields.put("is_premium", JsonValue(user.eligiblePremiumFeatures()))
                        }
                    }
                }
                // A null log writes no row.
                if (log != null) {
                    val storage = ctx.storage
                    val type = ctx.currentType()
                    val store = storage as SqliteLogStore
                    val values = ContentValues()
                    values.put("type", type)
                    values.put("log", log.toString())
                    store.database.insert("logs", null, values)
                }
            }
        }
    }

    /**
     * Payload comes first here, unlike the four-argument constructor, so callers must not swap
     * payload and owner.
     */
    constructor(payload: Any?, owner: Any?, kind: Int) {
        this.kind = kind
        this.payload = payload
        this.owner = owner
    }
}
