/*
 * Builds MissionListViewModel with the given API service for a ViewModelProvider, and throws
 * IllegalArgumentException for any other requested class.
 */
package com.bratetra.alrovio.ui.missionlist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import api.ApiService

class MissionListViewModelFactory(val apiClient: ApiService) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only an exact class match is accepted, not a subclass.
        if (modelClass == MissionListViewModel::class.java) {
            @Suppress("UNCHECKED_CAST")
            return MissionListViewModel(apiClient) as T
        }
        throw IllegalArgumentException("unknown class $modelClass")
    }
}
