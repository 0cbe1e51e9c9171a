package com.bratetra.alrovio.ui.missionlikelist

import com.bratetra.alrovio.di.component.ApplicationComponent
import com.bratetra.alrovio.di.scope.ActivityScope

import dagger.Component

/**
 * The activity scope makes the scoped repository and view model one instance per built component.
 * ApplicationComponent supplies ApiService.
 */
@ActivityScope
@Component(
    modules = [MissionLikeListModule::class],
    dependencies = [ApplicationComponent::class])
interface MissionLikeListActivityComponent {
    fun inject(activity: MissionLikeListActivity)
}
