package com.bratetra.alrovio.ui.missiongetlikedescription

import androidx.lifecycle.ViewModelProviders

import com.bratetra.alrovio.data.network.ApiClient
import com.bratetra.alrovio.di.scope.ActivityScope

import dagger.Module
import dagger.Provides

@Module
class MissionGetLikeDescriptionModule(val view: MissionGetLikeDescriptionActivity) {

    /**
     * ViewModelProviders hands back the existing view model after a configuration change, so the
     * factory runs only when there is none yet.
     */
    @ActivityScope
    @Provides
    fun provideMissionGetLikeDescriptionViewModel(apiClient: ApiClient): MissionGetLikeDescriptionViewModel {
        return ViewModelProviders.of(view, MissionGetLikeDescriptionViewModelFactory(apiClient))
            .get(MissionGetLikeDescriptionViewModel::class.java)
    }

}
