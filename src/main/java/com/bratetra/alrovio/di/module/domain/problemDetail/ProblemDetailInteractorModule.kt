package com.bratetra.alrovio.di.module.domain.problemDetail

import rx.subscriptions.CompositeSubscription as b_2
import com.bratetra.alrovio.domain.interactor.problemDetail.ProblemDetailInteractor
import com.bratetra.alrovio.domain.interactor.problemDetail.ProblemDetailInteractorImpl
import com.bratetra.alrovio.domain.repository.ProblemDetailRepository
import dagger.Module
import dagger.Provides

@Module
class ProblemDetailInteractorModule {

    /**
     * The interactor takes its own b_2 holder, built fresh by the provider below, so subscriptions
     * it adds are not shared with other consumers.
     */
    @Provides
    fun provideProblemDetailInteractorImpl(
            repository: ProblemDetailRepository
            , subscriptions: b_2): ProblemDetailInteractor {
        return ProblemDetailInteractorImpl(repository, subscriptions)
    }

    /**
     * Unscoped, so every injection point gets a new b_2 instance.
     */
    @Provides
    fun providesCompositeSubscription(): b_2 = b_2()
}
