/*
 * When invoked, returns either the user id from the bookmark activity's intent or a newly set
 * content binding, depending on data.
 */
package app.bookmark

import androidx.databinding.DataBindingUtil
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.home.bookmark.BookmarkActivity
import databinding.BookmarkBinding

/**
 * Supplies the user id from the activity extras (0) or the activity's content binding (other values).
 */
internal class BookmarkExtrasSupplier(
    private val activity: BookmarkActivity,
    private val data: Int
) : Function0<Any> {

    override fun invoke(): Any = when (data) {
        0 -> {
            val userId = activity.intent.extras?.get("user_id")
            // A missing extras bundle or missing key yields null, which fails this check just like
            // a non-Long value and throws.
            if (userId !is Long) {
                throw IllegalArgumentException("Extras don't have a value specified by key user_id")
            }
            userId
        }
        else -> DataBindingUtil.setContentView<BookmarkBinding>(activity, R.layout.activity_bookmark)
    }
}
