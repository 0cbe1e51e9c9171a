/*
 * Gives Dagger the screen's view model, which is built by ViewModelProvider through a factory that
 * holds the injected ApiService.
 */
package com.bratetra.alrovio.ui.missiongetlikedescription

import androidx.lifecycle.ViewModelProvider

import api.ApiService
import com.bratetra.alrovio.di.scope.ActivityScope

import dagger.Module
import dagger.Provides

@Module
class MissionGetLikeDescriptionModule(val view: MissionGetLikeDescriptionActivity) {

    @ActivityScope
    @Provides
    fun provideMissionGetLikeDescriptionViewModel(apiClient: ApiService): MissionGetLikeDescriptionViewModel {
        // ViewModelProvider returns the instance already stored for this activity if there is one,
        // and calls the factory only otherwise.
        return ViewModelProvider(view, MissionGetLikeDescriptionViewModelFactory(apiClient))
            .get(MissionGetLikeDescriptionViewModel::class.java)
    }

}
