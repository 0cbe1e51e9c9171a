/*
 * One class serves both as an RxJava error consumer and as a mapper from an unread-activity
 * response to its unread count, and the shared instances in the companion pick their behaviour by
 * type. The companion also builds HomeActivity intents that start a new task or clear the
 * activities above an existing HomeActivity.
 */
package app.feed3

import android.content.Context
import android.content.Intent
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bratetra.alrovio.data.entity.ActivityUnreadResponseEntity
import com.bratetra.alrovio.ui.home.HomeActivity
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

class HomeNavigation(private val type: Int) : Consumer<Throwable>,
    Function<ActivityUnreadResponseEntity, Any> {

    /**
     * Instance 0 swallows errors; every other instance reports them.
     */
    override fun accept(t: Throwable) {
        when (type) {
            // the first instance ignores errors
            0 -> {}
            else -> FirebaseCrashlytics.getInstance().recordException(t)
        }
    }

    override fun apply(entity: ActivityUnreadResponseEntity): Any {
        // The mapping ignores type, so every instance maps the same way, and the count is returned
        // boxed as Any.
        return entity.unreadInfo.unreadCount
    }

    companion object {
        val NO_OP = HomeNavigation(0)
        val LOGGER = HomeNavigation(1)
        val UNREAD_MAPPER = HomeNavigation(2)

        fun createLocIntent(context: Context, locKey: String?): Intent {
            val intent = Intent(context, HomeActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra("loc_key", locKey)
            }
            return intent
        }

        /**
         * Unlike createLocIntent, this adds languageId, sets the moveToPostedLanguageTab action
         * and puts loc_key explicitly as null.
         */
        fun createPostedLanguageIntent(context: Context, languageId: Long): Intent {
            val intent = Intent(context, HomeActivity::class.java).apply {
                putExtra("languageId", languageId)
                putExtra("loc_key", null as String?)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                action = "moveToPostedLanguageTab"
            }
            return intent
        }
    }
}
