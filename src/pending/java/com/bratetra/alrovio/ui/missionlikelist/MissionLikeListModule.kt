package com.bratetra.alrovio.ui.missionlikelist

import b.r.J

import com.bratetra.alrovio.data.network.ApiClient
import com.bratetra.alrovio.di.scope.ActivityScope
import com.bratetra.alrovio.ui.missionlikelist.data.UserQuestionsRepository

import dagger.Module
import dagger.Provides

@Module class MissionLikeListModule(
    val view: MissionLikeListActivity,
    val userId: Long
) {
    /**
     * Scoped, so the view model provided below always gets this same repository instance.
     */
    @Provides
    @ActivityScope
    fun provideMissionLikeListRepository(apiClient: ApiClient) =
        UserQuestionsRepository(apiClient)

    /**
     * userId is fixed when the module is built, so this view model always serves the user captured
     * in onCreate.
     */
    @Provides
    @ActivityScope
    fun provideMissionLikeListViewModel(repository: UserQuestionsRepository) =
        J.a(view, MissionLikeListViewModelFactory(
                userId = userId,
                userQuestionsRepository = repository)
        ).a(MissionLikeListViewModel::class.java) as MissionLikeListViewModel
}
