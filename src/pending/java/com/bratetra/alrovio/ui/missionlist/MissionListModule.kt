package com.bratetra.alrovio.ui.missionlist

import androidx.lifecycle.ViewModelProviders

import com.bratetra.alrovio.data.network.ApiClient
import com.bratetra.alrovio.di.scope.ActivityScope

import dagger.Module
import dagger.Provides

@Module
class MissionListModule(val view: MissionListActivity) {
    /**
     * ViewModelProviders keeps one ViewModel per activity across rotation; the factory runs only
     * when none exists yet.
     */
    @Provides
    @ActivityScope
    fun provideMissionListViewModel(apiClient: ApiClient): MissionListViewModel =
        ViewModelProviders.of(view, MissionListViewModelFactory(apiClient)).get(MissionListViewModel::class.java)
}
