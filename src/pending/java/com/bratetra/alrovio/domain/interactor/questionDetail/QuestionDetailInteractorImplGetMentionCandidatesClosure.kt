/*
 * Rx mapping function that turns an Answer into a MentionCandidate built from the answering user's
 * id, name and image URL, in that order.
 */
package com.bratetra.alrovio.domain.interactor.questionDetail

import com.bratetra.alrovio.data.entity.response.Answer
import com.bratetra.alrovio.models.MentionCandidate

import rx.functions.Func1

internal object QuestionDetailInteractorImplGetMentionCandidatesClosure : Func1<Answer, MentionCandidate> {
    override fun call(answer: Answer) = MentionCandidate(
            answer.answeredUser.id,
            answer.answeredUser.name,
            answer.answeredUser.image_url
    )

}
