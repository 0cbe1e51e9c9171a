package com.bratetra.alrovio.ui.missionlikedescription

import androidx.lifecycle.ViewModelProviders

import com.bratetra.alrovio.data.network.ApiClient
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
    fun provideMissionLikeDescriptionViewModel(apiClient: ApiClient) :MissionLikeDescriptionViewModel{
        val vmfactory = MissionLikeDescriptionViewModelFactory(apiClient)
        // The factory supplies the ApiClient argument that the default provider could not pass.
        return ViewModelProviders.of(view, vmfactory)[MissionLikeDescriptionViewModel::class.java]
    }
}
