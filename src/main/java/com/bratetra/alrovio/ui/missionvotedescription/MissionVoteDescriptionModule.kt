/*
 * Supplies the activity's view model through ViewModelProvider and a factory that carries the API
 * service, so the instance lives in the activity's ViewModelStore and survives configuration
 * changes.
 */
package com.bratetra.alrovio.ui.missionvotedescription

import androidx.lifecycle.ViewModelProvider
import api.ApiService
import com.bratetra.alrovio.di.scope.ActivityScope
import dagger.Module
import dagger.Provides

@Module
class MissionVoteDescriptionModule(val view: MissionVoteDescriptionActivity) {
    @ActivityScope
    @Provides
    fun provideMissionVoteDescriptionViewModel(apiClient: ApiService): MissionVoteDescriptionViewModel {
        return ViewModelProvider(view, MissionVoteDescriptionViewModelFactory(apiClient))
            .get(MissionVoteDescriptionViewModel::class.java)
    }
}
