/*
 * Builds MissionLikeDescriptionViewModel from the held ApiService; asking for any other class
 * makes create throw IllegalArgumentException.
 */
package com.bratetra.alrovio.ui.missionlikedescription

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import api.ApiService

class MissionLikeDescriptionViewModelFactory(
    val apiClient: ApiService
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        when {
            // The class must match exactly, so a subclass of MissionLikeDescriptionViewModel is
            // rejected too.
            modelClass == MissionLikeDescriptionViewModel::class.java ->
                return MissionLikeDescriptionViewModel(apiClient) as T
            else -> throw IllegalArgumentException("unknown class $modelClass")
        }
    }
}
