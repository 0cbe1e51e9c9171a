/*
 * Provides the tutorial answer repository at the bottom of the chain, with no dependencies of its
 * own.
 */
package com.bratetra.alrovio.di.module.repository.tutorialAnswer

import com.bratetra.alrovio.ui.tutorial.answer.TutorialAnswerRepository
import com.bratetra.alrovio.ui.tutorial.answer.TutorialAnswerRepositoryImpl
import dagger.Module
import dagger.Provides

@Module
class TutorialAnswerRepositoryModule {
    /**
     * Unscoped: a new TutorialAnswerRepositoryImpl is created per request.
     */
    @Provides
    fun provideTutorialAnswerRepository() : TutorialAnswerRepository {
        return TutorialAnswerRepositoryImpl()
    }
}
