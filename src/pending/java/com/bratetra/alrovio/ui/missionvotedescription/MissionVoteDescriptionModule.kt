package com.bratetra.alrovio.ui.missionvotedescription

import androidx.lifecycle.ViewModelProviders
import com.bratetra.alrovio.data.network.ApiClient
import com.bratetra.alrovio.di.scope.ActivityScope
import dagger.Module
import dagger.Provides

/**
 * Holds the activity so the view model is fetched from its ViewModelStore.
 */
@Module
class MissionVoteDescriptionModule(val view: MissionVoteDescriptionActivity) {
    @ActivityScope
    @Provides
    fun provideMissionVoteDescriptionViewModel(apiClient: ApiClient): MissionVoteDescriptionViewModel {
        // ViewModelProviders returns the existing instance after rotation; the factory only runs
        // the first time.
        return ViewModelProviders.of(view, MissionVoteDescriptionViewModelFactory(apiClient))
            .get(MissionVoteDescriptionViewModel::class.java)
    }
}
