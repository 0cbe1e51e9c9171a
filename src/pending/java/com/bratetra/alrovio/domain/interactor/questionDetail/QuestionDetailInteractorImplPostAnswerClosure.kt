/*
 * Rx mapping function that stamps a keyword choice, captured at construction, onto each
 * DummyAnswer's inner answer and passes the same object along.
 */
package com.bratetra.alrovio.domain.interactor.questionDetail

import com.bratetra.alrovio.data.entity.response.ChoicedKeyword
import com.bratetra.alrovio.data.repository.QuestionDetailRepositoryImpl

import rx.functions.Func1

internal class QuestionDetailInteractorImplPostAnswerClosure(private val choicedKeyword: ChoicedKeyword?) : Func1<QuestionDetailRepositoryImpl.DummyAnswer, QuestionDetailRepositoryImpl.DummyAnswer> {

    override fun call(answer: QuestionDetailRepositoryImpl.DummyAnswer): QuestionDetailRepositoryImpl.DummyAnswer {
        // This mutates the incoming object in place, and a null choicedKeyword overwrites any
        // existing value with null.
        answer.answer.choicedKeyword = choicedKeyword
        return answer
    }
}
