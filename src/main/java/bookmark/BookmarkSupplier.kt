/*
 * Acts as a no-argument function for BookmarkActivity: mode 0 returns the user id from the launch
 * intent, and any other mode inflates the bookmark layout.
 */
package bookmark

import app.binding.ToolbarBinding5
import androidx.databinding.DataBindingUtil
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.home.bookmark.BookmarkActivity

class BookmarkSupplier(val activity: BookmarkActivity, val mode: Int) : () -> Any? {
    override fun invoke(): Any? = when(mode) {
        0 -> {
            val extras = activity.intent.extras
            val userId = extras?.get("user_id")
            // A null extras bundle, an absent key or a non-Long value all end in this exception,
            // so the caller gets either a Long or a throw.
            if (userId !is Long) {
                throw IllegalArgumentException("Extras don't have a value specified by key user_id")
            }
            userId
        }
        else -> {
            // Sets the activity's content view and returns the resulting ToolbarBinding5.
            DataBindingUtil.setContentView<ToolbarBinding5>(activity, R.layout.activity_bookmark)
        }
    }
}
