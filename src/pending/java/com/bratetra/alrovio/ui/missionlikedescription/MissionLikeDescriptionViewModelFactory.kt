package com.bratetra.alrovio.ui.missionlikedescription

import b.r.H
import b.r.I

import com.bratetra.alrovio.data.network.ApiClient

class MissionLikeDescriptionViewModelFactory(
    val apiClient: ApiClient
) : I.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : H?> create(modelClass: Class<T>): T {
        // Only MissionLikeDescriptionViewModel is supported. Any other class throws, so a new view
        // model needs its own branch here.
        when {
            modelClass == MissionLikeDescriptionViewModel::class.java ->
                return MissionLikeDescriptionViewModel(apiClient) as T
            else -> throw IllegalArgumentException("unknown class $modelClass")
        }
    }
}
