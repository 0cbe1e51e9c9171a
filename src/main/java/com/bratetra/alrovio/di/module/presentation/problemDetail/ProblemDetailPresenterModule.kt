/*
 * Dagger module that builds the problem detail presenter from the injected interactor and a
 * MentionHelper that this module also provides.
 */
package com.bratetra.alrovio.di.module.presentation.problemDetail

import com.bratetra.alrovio.domain.interactor.problemDetail.ProblemDetailInteractor
import com.bratetra.alrovio.ui.questiondetail.MentionHelper
import com.bratetra.alrovio.ui.trekproblemdetail.ProblemDetailPresenter
import com.bratetra.alrovio.ui.trekproblemdetail.ProblemDetailPresenterImpl
import dagger.Module
import dagger.Provides

@Module
class ProblemDetailPresenterModule {

    @Provides
    fun provideProblemDetailPresenterImpl(interactor: ProblemDetailInteractor, mentionHelper: MentionHelper)
            : ProblemDetailPresenter {
        return ProblemDetailPresenterImpl(interactor, mentionHelper)
    }

    /**
     * This provider has no scope annotation, so each request for a MentionHelper here builds a new
     * one.
     */
    @Provides
    fun providesMentionHelper(): MentionHelper = MentionHelper()
}
