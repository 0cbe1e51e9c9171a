/*
 * Builds the Dagger graph for the description screen by combining the module's view model binding
 * with the application graph, then injects the result into the activity.
 */
package com.bratetra.alrovio.ui.missionvotedescription

import com.bratetra.alrovio.di.component.ApplicationComponent
import com.bratetra.alrovio.di.scope.ActivityScope
import dagger.Component

/**
 * Scoped to one activity; the ApplicationComponent supplies ApiService.
 */
@ActivityScope
@Component(dependencies = [ApplicationComponent::class], modules = [MissionVoteDescriptionModule::class])
interface MissionVoteDescriptionActivityComponent {
    fun inject(activity: MissionVoteDescriptionActivity)
}
