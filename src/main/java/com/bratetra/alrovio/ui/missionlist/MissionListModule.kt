/*
 * Dagger module that supplies the activity-scoped MissionListViewModel. It gets the ViewModel from
 * a ViewModelProvider bound to the activity, with a factory built from the injected ApiService, so
 * the provider owns the ViewModel's lifetime.
 */
package com.bratetra.alrovio.ui.missionlist

import androidx.lifecycle.ViewModelProvider

import api.ApiService
import com.bratetra.alrovio.di.scope.ActivityScope

import dagger.Module
import dagger.Provides

@Module
class MissionListModule(val view: MissionListActivity) {
    @Provides
    @ActivityScope
    fun provideMissionListViewModel(apiClient: ApiService): MissionListViewModel =
        ViewModelProvider(view, MissionListViewModelFactory(apiClient)).get(MissionListViewModel::class.java)
}
