/*
 * Creates the unanswered-feed view model with a fixed language id and API client. Any other
 * requested view model class is rejected with IllegalArgumentException.
 */
package com.bratetra.alrovio.ui.home.unanswered.domain.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.bratetra.alrovio.data.network.ApiClient

class UnansweredFeedViewModelFactory(val languageId: Long,
                                val apiClient: ApiClient) :
        ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only an exact class match is accepted, so a request for a subclass also throws.
        if (modelClass == UnansweredFeedViewModel::class.java) {
            @Suppress("UNCHECKED_CAST")
            return UnansweredFeedViewModel(languageId = languageId, apiClient = apiClient) as T
        } else {
            throw IllegalArgumentException("unknown class $modelClass")
        }
    }
}
