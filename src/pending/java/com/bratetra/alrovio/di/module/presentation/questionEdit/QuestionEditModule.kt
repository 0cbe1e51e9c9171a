/*
 * Supplies the Question being edited and a presenter built from it plus QuestionEditUseCase; the
 * constructor's Question becomes a graph binding so other providers can depend on it.
 */
package com.bratetra.alrovio.di.module.presentation.questionEdit

import com.bratetra.alrovio.data.entity.response.Question
import com.bratetra.alrovio.di.scope.FragmentScope
import com.bratetra.alrovio.domain.usecase.QuestionEditUseCase
import com.bratetra.alrovio.presentation.presenter.QuestionEditPresenter
import com.bratetra.alrovio.presentation.presenter.QuestionEditPresenterImpl
import dagger.Module
import dagger.Provides

@Module
class QuestionEditModule(val question: Question) {
    @Provides @FragmentScope
    fun provideQuestion() : Question {
        return question
    }

    /**
     * The question parameter resolves to provideQuestion's binding, so the presenter and any other
     * consumer in this component see the same object.
     */
    @Provides @FragmentScope
    fun provideQuestionEditPresenter(
        question: Question,
        useCase: QuestionEditUseCase
    ): QuestionEditPresenter {
        return QuestionEditPresenterImpl(question, useCase)
    }
}
