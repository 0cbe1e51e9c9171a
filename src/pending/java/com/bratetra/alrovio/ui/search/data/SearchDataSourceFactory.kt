/*
 * Builds a new SearchDataSource on each create call and posts it to sourceLiveData, so observers
 * can reach the current source's state and retryAllFailed.
 */
package com.bratetra.alrovio.ui.search.data

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import com.bratetra.alrovio.data.network.ApiClient

class SearchDataSourceFactory(
    private val apiClient: ApiClient,
    private val queryString: String,
    private val languageId: Int,
    private val isCylaVan: Boolean
) : DataSource.Factory<Int, SearchResult>() {

    val sourceLiveData = MutableLiveData<SearchDataSource>()

    override fun create(): DataSource<Int, SearchResult> {
        // The source takes languageId before queryString, the reverse of this factory's order.
        val source = SearchDataSource(apiClient, languageId, queryString, isCylaVan)
        sourceLiveData.postValue(source)
        return source
    }
}
