/*
 * Supplies values for the feed fragment's lazy properties. Kind 0 returns the hosting activity.
 * Any other kind reads the "question_list" parcelable list from the fragment's arguments and
 * returns a mutable copy, or null when the arguments or the list are absent.
 */
package app.unfolded.feed

import android.os.Build
import com.bratetra.alrovio.data.entity.QuestionEntity

class LazyFeedProvider(
    private val fragment: UnfoldedFeedFragment,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> fragment.requireActivity()
            else -> fragment.arguments?.let {
                // On API 34 and later the typed overload is used; older releases only have the
                // deprecated reified form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    it.getParcelableArrayList("question_list", QuestionEntity::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelableArrayList<QuestionEntity>("question_list")
                }
            }?.toMutableList()
        }
    }
}
