/*
 * Dagger component that injects the like-description activity, using the module's activity-scoped
 * view model and bindings exposed by ApplicationComponent.
 */
package com.bratetra.alrovio.ui.missionlikedescription

import com.bratetra.alrovio.di.component.ApplicationComponent
import com.bratetra.alrovio.di.scope.ActivityScope

import dagger.Component

@ActivityScope
@Component(dependencies = [ApplicationComponent::class], modules = [(MissionLikeDescriptionModule::class)])
interface MissionLikeDescriptionActivityComponent {
    fun inject(activity: MissionLikeDescriptionActivity)
}
