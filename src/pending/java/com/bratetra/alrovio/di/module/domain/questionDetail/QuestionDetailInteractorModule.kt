/*
 * Provides the question-detail interactor by joining a QuestionDetailRepository from elsewhere in
 * the graph with a CompositeSubscription from this module. Neither binding is scoped, so each
 * interactor request builds a new interactor with its own new CompositeSubscription.
 */
package com.bratetra.alrovio.di.module.domain.questionDetail

import com.bratetra.alrovio.domain.interactor.questionDetail.QuestionDetailInteractor
import com.bratetra.alrovio.domain.interactor.questionDetail.QuestionDetailInteractorImpl
import com.bratetra.alrovio.domain.repository.QuestionDetailRepository
import dagger.Module
import dagger.Provides
import rx.subscriptions.CompositeSubscription

@Module
class QuestionDetailInteractorModule {

    @Provides
    fun providesCompositeSubscription(): CompositeSubscription {
        return CompositeSubscription()
    }

    @Provides
    fun provideQuestionDetailInteractorImpl(repository: QuestionDetailRepository, subscriptions: CompositeSubscription): QuestionDetailInteractor {
        return QuestionDetailInteractorImpl(repository, subscriptions)
    }
}
