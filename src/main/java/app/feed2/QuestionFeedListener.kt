package app.feed2

import com.bratetra.alrovio.data.entity.QuestionEntity

/**
 * What a feed question row reports to the feed screen that hosts it.
 */
interface QuestionFeedListener {
    fun onQuestionItemClick(
        question: QuestionEntity,
        onFollowSpot: Boolean,
        hasSpot: Boolean,
        position: Int,
    )

    /**
     * Returns whether the impression was recorded, so the row tries again on its next bind when
     * it was not.
     */
    fun trackQuestionImpression(
        position: Int,
        isQuick: Boolean,
        questionId: Long,
        hasSpot: Boolean,
    ): Boolean

    fun openProfile(userId: Long?)

    fun showQuickPointDescription()

    fun openPremiumPage()
}
