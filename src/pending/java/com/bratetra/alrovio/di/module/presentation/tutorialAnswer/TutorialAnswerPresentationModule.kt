/*
 * Binds TutorialAnswerPresenter to TutorialAnswerPresenterImpl, wrapping the use case from
 * TutorialAnswerDomainModule.
 */
package com.bratetra.alrovio.di.module.presentation.tutorialAnswer

import com.bratetra.alrovio.ui.tutorial.answer.TutorialAnswerPresenter
import com.bratetra.alrovio.ui.tutorial.answer.TutorialAnswerPresenterImpl
import com.bratetra.alrovio.ui.tutorial.answer.TutorialAnswerUseCase
import dagger.Module
import dagger.Provides

@Module
class TutorialAnswerPresentationModule {
    /**
     * No scope, so each injection site receives its own presenter.
     */
    @Provides
    fun provideTutorialAnswerPresenter(useCase: TutorialAnswerUseCase): TutorialAnswerPresenter {
        return TutorialAnswerPresenterImpl(useCase)
    }
}
