package com.bratetra.alrovio.di.module.domain.problemDetail

import rx.subscriptions.CompositeSubscription
import com.bratetra.alrovio.domain.interactor.problemDetail.ProblemDetailInteractor
import com.bratetra.alrovio.domain.interactor.problemDetail.ProblemDetailInteractorImpl
import com.bratetra.alrovio.domain.repository.ProblemDetailRepository
import dagger.Module
import dagger.Provides

@Module
class ProblemDetailInteractorModule {

    /**
     * The interactor takes its own CompositeSubscription holder, built fresh by the provider below, so subscriptions
     * it adds are not shared with other consumers.
     */
    @Provides
    fun provideProblemDetailInteractorImpl(
            repository: ProblemDetailRepository
            , subscriptions: CompositeSubscription): ProblemDetailInteractor {
        return ProblemDetailInteractorImpl(repository, subscriptions)
    }

    /**
     * Unscoped, so every injection point gets a new CompositeSubscription instance.
     */
    @Provides
    fun providesCompositeSubscription(): CompositeSubscription = CompositeSubscription()
}
