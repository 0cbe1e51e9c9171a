/*
 * Builds the get-like view model around the given ApiService for ViewModelProvider, and throws
 * IllegalArgumentException for any other requested class.
 */
package com.bratetra.alrovio.ui.missiongetlikedescription

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import api.ApiService

class MissionGetLikeDescriptionViewModelFactory(val apiClient: ApiService): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass == MissionGetLikeDescriptionViewModel::class.java) {
            // The cast holds because modelClass was just checked to be exactly this class.
            @Suppress("UNCHECKED_CAST")
            return MissionGetLikeDescriptionViewModel(apiClient) as T
        }
        throw IllegalArgumentException("unknown class $modelClass")
    }
}
