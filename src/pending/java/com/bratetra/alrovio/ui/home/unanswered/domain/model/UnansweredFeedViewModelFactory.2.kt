package com.bratetra.alrovio.ui.home.unanswered.domain.model

import b.r.F
import b.r.G

import com.bratetra.alrovio.data.network.ApiClient

class UnansweredFeedViewModelFactory(
        val languageId: Long,
        val apiClient: ApiClient
) : G.b_2 {
  /**
   * Only the exact class UnansweredFeedViewModel is supported. A subclass or any other model class
   * falls through to the exception.
   */
  override fun <T : F> create(modelClass: Class<T>): T {
    if (modelClass == UnansweredFeedViewModel::class.java) {
      // The cast is sound because the equality check above proves that T is
      // UnansweredFeedViewModel.
      @Suppress("UNCHECKED_CAST")
      return UnansweredFeedViewModel(languageId, apiClient) as T
    }
    throw IllegalArgumentException("unknown class $modelClass")
  }
}
