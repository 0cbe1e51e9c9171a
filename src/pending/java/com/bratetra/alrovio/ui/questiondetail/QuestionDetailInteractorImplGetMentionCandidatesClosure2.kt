/*
 * Maps each mention candidate to its id; the result is declared a nullable Long.
 */
package com.bratetra.alrovio.ui.questiondetail

import com.bratetra.alrovio.models.MentionCandidate

import rx.functions.Func1
object QuestionDetailInteractorImplGetMentionCandidatesClosure2 : Func1<MentionCandidate, Long?> {
    override fun call(candidate: MentionCandidate): Long? {
        return candidate.id
    }
}
