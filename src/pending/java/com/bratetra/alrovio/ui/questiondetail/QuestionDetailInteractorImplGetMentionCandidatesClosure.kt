package com.bratetra.alrovio.ui.questiondetail

import com.bratetra.alrovio.data.entity.response.Answer
import com.bratetra.alrovio.models.MentionCandidate

import rx.functions.Func1 as e
object QuestionDetailInteractorImplGetMentionCandidatesClosure : e<Answer, MentionCandidate> {
    /**
     * Builds a mention candidate from the answering user's id, name and image URL.
     */
    override fun call(answer: Answer): MentionCandidate {
        return MentionCandidate(answer.answeredUser.id, answer.answeredUser.name, answer.answeredUser.image_url)
    }
}
