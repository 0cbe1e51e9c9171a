/*
 * Dagger module for the mission vote list screen. It builds a MissionQuestionsRepository from the
 * injected ApiService and hands it to the activity-scoped ViewModel through the factory.
 */
package com.bratetra.alrovio.ui.missionvotelist

import androidx.lifecycle.ViewModelProvider

import api.ApiService
import com.bratetra.alrovio.di.scope.ActivityScope
import com.bratetra.alrovio.ui.missionvotelist.data.MissionQuestionsRepository

import dagger.Module
import dagger.Provides

@Module
class MissionVoteListModule(
    val view: MissionVoteListActivity
) {
    @Provides
    @ActivityScope
    fun provideMissionVoteListViewModel(
        repository: MissionQuestionsRepository
    ): MissionVoteListViewModel {
        // ViewModelProvider returns the instance already stored for this activity if there is one,
        // so the factory and repository given here are used only when the ViewModel is first
        // created.
        return ViewModelProvider(
            view, MissionVoteListViewModelFactory(
                repository
            )
        ).get(
            MissionVoteListViewModel::class.java
        )
    }

    @Provides
    @ActivityScope
    fun provideMissionQuestionsRepository(
        apiClient: ApiService
    ): MissionQuestionsRepository {
        return MissionQuestionsRepository(
            apiClient
        )
    }
}
