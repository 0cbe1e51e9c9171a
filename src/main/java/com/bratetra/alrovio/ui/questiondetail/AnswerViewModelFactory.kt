package com.bratetra.alrovio.ui.questiondetail

import app.answer2.AnswerDetailState
import com.bratetra.alrovio.data.entity.AnswerEntity
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.preference.UserPrefEntity
import com.bratetra.alrovio.util.ElapsedDatesManager

/**
 * Builds the list state of one answer of the question detail screen (what QuestionDetailPresenter
 * hands to the answer rows). The row keys on updatedAt, so it carries the answer's id.
 */
object AnswerViewModelFactory {
    /** isFeatured marks the question's featured answer, which the list sorts ahead of the other answers. */
    fun create(user: UserPrefEntity, question: QuestionEntity, answer: AnswerEntity, isFeatured: Boolean): AnswerDetailState =
        AnswerDetailState().apply {
            this.answer = answer
            answeredUser = answer.answeredUser ?: AnswerDetailState.EMPTY_ANSWERED_USER
            answerId = answer.id
            questionId = question.id
            userId = answer.answeredUser?.id
            answerText = answer.content
            audioUrl = answer.audioUrl
            // What the answer row binds (as for an answer just posted): the time, the audio player, the picture or sticker.
            timeAgo = ElapsedDatesManager.create(answer.createdAt)
            hasAudio = answer.audioUrl != null
            imageUrl = answer.imageUrl
            stampId = answer.stampId
            hasImage = answer.imageUrl != null || answer.stampId != null
            isLiked = answer.liked
            likeCount = answer.likesCount.toInt()
            isBookmarked = answer.bookmarkId != null
            isVerified = isFeatured
            updatedAt = answer.id
        }
}
