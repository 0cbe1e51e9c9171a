package com.bratetra.alrovio.ui.missionlikedescription

import androidx.lifecycle.ViewModelProvider

import api.ApiService
import com.bratetra.alrovio.di.scope.ActivityScope

import dagger.Module
import dagger.Provides

@Module
class MissionLikeDescriptionModule(val view: MissionLikeDescriptionActivity) {

    /**
     * The ViewModel comes from ViewModelProviders, so it survives configuration changes. The
     * factory is only used when no instance for this activity exists yet.
     */
    @Provides
    @ActivityScope
    fun provideMissionLikeDescriptionViewModel(apiClient: ApiService) :MissionLikeDescriptionViewModel{
        val vmfactory = MissionLikeDescriptionViewModelFactory(apiClient)
        // The factory supplies the ApiService argument that the default provider could not pass.
        return ViewModelProvider(view, vmfactory)[MissionLikeDescriptionViewModel::class.java]
    }
}
