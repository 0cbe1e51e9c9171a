package com.bratetra.alrovio.util.paging

import androidx.lifecycle.LiveData
import androidx.paging.PagedList

/**
 * What a paged repository hands to its screen: the paged list, the state of the page loads and of
 * the first load (pull-to-refresh), and the actions that reload from the start or retry what failed.
 */
data class ResultList<T : Any>(
    val pagedList: LiveData<PagedList<T>>,
    val networkState: LiveData<NetworkState>,
    val refreshState: LiveData<NetworkState>,
    val refresh: () -> Unit,
    val retry: () -> Unit
)
