/*
 * Rx mapping function that pulls the id out of a MentionCandidate and returns it as a nullable
 * Long.
 */
package com.bratetra.alrovio.domain.interactor.questionDetail

import com.bratetra.alrovio.models.MentionCandidate

import rx.functions.Func1

internal object QuestionDetailInteractorImplGetMentionCandidatesClosure2 : Func1<MentionCandidate, Long?> {
    override fun call(candidate: MentionCandidate): Long? = candidate.id

}
