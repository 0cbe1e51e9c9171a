package navigation

import android.content.Context
import com.bratetra.alrovio.data.entity.BookmarkEntity
import com.bratetra.alrovio.ui.profile.ProfileActivity
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailIntents

/**
 * The bookmark list's navigation: a bookmark opens its question's detail (with the values the
 * profile's question list opens it with), a profile image the user's profile. A null user id opens
 * nothing.
 */
class BookmarkRouter(val context: Context) {
    fun goToBookmark(bookmark: BookmarkEntity) {
        context.startActivity(QuestionDetailIntents.createIntent(context, bookmark.question, "", -1, -1, false, false))
    }

    fun goToProfile(userId: Long?) {
        if (userId == null) return
        context.startActivity(ProfileActivity.createIntent(userId))
    }
}
