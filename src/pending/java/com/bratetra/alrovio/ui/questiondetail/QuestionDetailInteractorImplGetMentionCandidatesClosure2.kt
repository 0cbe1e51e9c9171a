package com.bratetra.alrovio.ui.questiondetail

import com.bratetra.alrovio.models.MentionCandidate

import rx.functions.Func1 as e
object QuestionDetailInteractorImplGetMentionCandidatesClosure2 : e<MentionCandidate, Long?> {
    /**
     * Keys candidates by user id, which is nullable here.
     */
    override fun call(candidate: MentionCandidate): Long? {
        return candidate.id
    }
}
