package com.bratetra.alrovio.ui.missiongetlikedescription

import com.bratetra.alrovio.di.component.ApplicationComponent
import com.bratetra.alrovio.di.scope.ActivityScope

import dagger.Component

/**
 * The scope keeps one view model per component, and ApplicationComponent has to expose ApiService.
 */
@ActivityScope
@Component(
    modules = arrayOf(MissionGetLikeDescriptionModule::class),
    dependencies = arrayOf(ApplicationComponent::class))
interface MissionGetLikeDescriptionActivityComponent {
    fun inject(activity: MissionGetLikeDescriptionActivity)
}
