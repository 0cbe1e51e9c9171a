/*
 * Dagger subcomponent that injects TutorialAnswerActivity, chaining repository into use case into
 * presenter through its three modules.
 */
package com.bratetra.alrovio.di.component

import com.bratetra.alrovio.di.module.domain.tutorialAnswer.TutorialAnswerDomainModule
import com.bratetra.alrovio.di.module.presentation.tutorialAnswer.TutorialAnswerPresentationModule
import com.bratetra.alrovio.di.module.repository.tutorialAnswer.TutorialAnswerRepositoryModule
import com.bratetra.alrovio.ui.tutorial.answer.TutorialAnswerActivity
import dagger.Subcomponent

/**
 * Carries no scope annotation, and the providers in these modules are unscoped, so each injection
 * builds fresh instances.
 */
@Subcomponent(modules = arrayOf(
        TutorialAnswerPresentationModule::class,
        TutorialAnswerDomainModule::class,
        TutorialAnswerRepositoryModule::class
))
interface TutorialAnswerComponent {
    fun inject(activity: TutorialAnswerActivity)
}
