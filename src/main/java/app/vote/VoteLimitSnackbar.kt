package app.vote

import android.view.ViewGroup
import com.bratetra.alrovio.R
import com.google.android.material.snackbar.Snackbar

/** Which vote reached its limit. */
enum class VoteType {
    LIKE,
    DISAGREE
}

/**
 * Tells the user that the likes or disagrees are used up, with the hours until they refill.
 */
object VoteLimitSnackbar {
    fun make(container: ViewGroup, type: VoteType, hoursUntilNextCountRefresh: Int): Snackbar {
        val message = when (type) {
            VoteType.LIKE -> R.string.vote_limit_like_message
            VoteType.DISAGREE -> R.string.vote_limit_disagree_message
        }
        return Snackbar.make(container, container.context.getString(message, hoursUntilNextCountRefresh), Snackbar.LENGTH_LONG)
    }
}
