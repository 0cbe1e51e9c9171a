/*
 * Supplies the activity-scoped repository and view model for the list screen. The view model is
 * fetched from a ViewModelProvider tied to the given activity, so an existing instance is reused,
 * and userId and repository reach the factory only when a new one is created.
 */
package com.bratetra.alrovio.ui.missionlikelist

import androidx.lifecycle.ViewModelProvider

import api.ApiService
import com.bratetra.alrovio.di.scope.ActivityScope
import com.bratetra.alrovio.ui.missionlikelist.data.UserQuestionsRepository

import dagger.Module
import dagger.Provides

@Module class MissionLikeListModule(
    val view: MissionLikeListActivity,
    val userId: Long
) {
    @Provides
    @ActivityScope
    fun provideMissionLikeListRepository(apiClient: ApiService) =
        UserQuestionsRepository(apiClient)

    @Provides
    @ActivityScope
    fun provideMissionLikeListViewModel(repository: UserQuestionsRepository) =
        ViewModelProvider(view, MissionLikeListViewModelFactory(
                userId = userId,
                repository = repository)
        ).get(MissionLikeListViewModel::class.java)
}
