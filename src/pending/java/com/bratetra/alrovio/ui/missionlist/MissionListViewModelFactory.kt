package com.bratetra.alrovio.ui.missionlist

import b.r.H
import b.r.I

import com.bratetra.alrovio.data.network.ApiClient

class MissionListViewModelFactory(val apiClient: ApiClient) : I.Factory {
    override fun <T : H?> create(modelClass: Class<T>): T {
        // Only this view model type is supported; any other class throws.
        if (modelClass == MissionListViewModel::class.java) {
            @Suppress("UNCHECKED_CAST")
            return MissionListViewModel(apiClient) as T
        }
        throw IllegalArgumentException("unknown class $modelClass")
    }
}
