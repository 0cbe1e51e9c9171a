package com.bratetra.alrovio.ui.questiondetail

import dagger.Module

import rx.f.b_2

/**
 * A module to wrap the Interacter state and expose it to the presenter.
 */
@Module
class QuestionDetailInteractorModule {

    fun providesCompositeSubscription(): b_2 {
        return b_2()
    }

    /**
     * The interactor receives the subscription container passed in here.
     */
    fun provideQuestionDetailInteractorImpl(
            repository: QuestionDetailRepository,
            subscriptions: b_2): QuestionDetailInteractor {
        return QuestionDetailInteractorImpl(repository, subscriptions)
    }
}
