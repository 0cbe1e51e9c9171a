/*
 * Holds four boolean question filter flags as a Parcelable value, with NONE as the default.
 */
package com.bratetra.alrovio.ui.home.feed.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class QuestionFilter(
    val questionsNotAnsweredOnly: Boolean,
    val interestingQuestionsOnly: Boolean,
    val questionsWithAudiosOnly: Boolean,
    val questionsWithAudioAnswersOnly: Boolean
) : Parcelable {
    companion object {
        /**
         * All four flags are false.
         */
        val NONE = QuestionFilter(false, false, false, false)
    }
}
