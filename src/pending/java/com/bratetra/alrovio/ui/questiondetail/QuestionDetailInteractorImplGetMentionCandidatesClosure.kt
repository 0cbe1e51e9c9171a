/*
 * Rx mapping function that turns an answer into a mention candidate holding the answering user's
 * id, name and image URL, with one stateless instance shared.
 */
package com.bratetra.alrovio.ui.questiondetail

import com.bratetra.alrovio.data.entity.response.Answer
import com.bratetra.alrovio.models.MentionCandidate

import rx.functions.Func1
object QuestionDetailInteractorImplGetMentionCandidatesClosure : Func1<Answer, MentionCandidate> {
    override fun call(answer: Answer): MentionCandidate {
        return MentionCandidate(answer.answeredUser.id, answer.answeredUser.name, answer.answeredUser.image_url)
    }
}
