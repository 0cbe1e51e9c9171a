/*
 * Rx mapping function that stamps the keyword given at construction onto each DummyAnswer's inner
 * answer.
 */
package com.bratetra.alrovio.ui.questiondetail

import com.bratetra.alrovio.data.entity.response.ChoicedKeyword

import rx.functions.Func1
class QuestionDetailInteractorImplPostAnswerClosure(private val choicedKeyword: ChoicedKeyword) :
        Func1<QuestionDetailRepositoryImpl.DummyAnswer, QuestionDetailRepositoryImpl.DummyAnswer> {
    override fun call(answer: QuestionDetailRepositoryImpl.DummyAnswer) : QuestionDetailRepositoryImpl.DummyAnswer {
        // Mutates in place; the same instance is returned, not a copy.
        answer.answer.choicedKeyword = choicedKeyword
        return answer
    }
}
