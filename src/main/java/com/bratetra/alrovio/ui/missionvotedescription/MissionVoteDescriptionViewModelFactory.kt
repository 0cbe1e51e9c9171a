/*
 * Builds the description view model with the injected API service, since its constructor needs an
 * argument; any other requested class throws IllegalArgumentException.
 */
package com.bratetra.alrovio.ui.missionvotedescription

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.ApiService

class MissionVoteDescriptionViewModelFactory(val apiClient: ApiService) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass == MissionVoteDescriptionViewModel::class.java) {
            return MissionVoteDescriptionViewModel(apiClient) as T
        }
        throw IllegalArgumentException("unknown class $modelClass")
    }
}
