/*
 * Binds TutorialAnswerUseCase to TutorialAnswerUseCaseImpl, built from the repository that
 * TutorialAnswerRepositoryModule provides.
 */
package com.bratetra.alrovio.di.module.domain.tutorialAnswer

import com.bratetra.alrovio.ui.tutorial.answer.TutorialAnswerRepository
import com.bratetra.alrovio.ui.tutorial.answer.TutorialAnswerUseCase
import com.bratetra.alrovio.ui.tutorial.answer.TutorialAnswerUseCaseImpl
import dagger.Module
import dagger.Provides

@Module
class TutorialAnswerDomainModule {
    /**
     * Unscoped, so each request gets a new use case instance.
     */
    @Provides
    fun provideTutorialAnswerUseCase(repository: TutorialAnswerRepository) : TutorialAnswerUseCase {
        return TutorialAnswerUseCaseImpl(repository)
    }
}
