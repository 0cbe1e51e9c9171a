/*
 * Binds QuestionFeedPresenter to QuestionFeedPresenterImpl, built from an injected
 * QuestionFeedUseCase; FragmentScopes keeps one presenter instance per scoped component, reused
 * across injections.
 */
package com.bratetra.alrovio.di.module.presentation

import com.bratetra.alrovio.di.FragmentScopes
import com.bratetra.alrovio.domain.usecase.QuestionFeedUseCase
import com.bratetra.alrovio.presentation.presenter.QuestionFeedPresenter
import com.bratetra.alrovio.presentation.presenter.QuestionFeedPresenterImpl
import dagger.Module
import dagger.Provides

@Module
class QuestionFeedPresenterModule {

    @FragmentScopes
    @Provides
    fun provideQuestionFeedPresenter(useCase: QuestionFeedUseCase): QuestionFeedPresenter {
        return QuestionFeedPresenterImpl(useCase)
    }
}
