/*
 * Checks QuestionsViewModel.shouldFetchMore against each load state and count, with an ApiService
 * whose calls all throw.
 */
package ui.questions

import api.ApiService
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test

class QuestionsViewModelTest {
    /**
     * Any call through this proxy throws, so building the view model and asking shouldFetchMore
     * must make no API call.
     */
    private val api = Proxy.newProxyInstance(ApiService::class.java.classLoader, arrayOf(ApiService::class.java)) { _, _, _ ->
        throw UnsupportedOperationException()
    } as ApiService

    @Test
    fun fetchingMoreDependsOnTheLoadStateAndOnlyOtherwiseOnTheFirstPage() {
        val viewModel = QuestionsViewModel(1L, api)
        // With a count of 3, idle and loaded-more say no, while empty and refreshing say yes.
        assertEquals(listOf(false, false, true, true), listOf(IdleState, LoadedMoreState, EmptyState, RefreshingState).map { viewModel.shouldFetchMore(it, 3) })
        // A null state with 0 says yes, the initial state with 2 says no, and an error state with
        // 0 says yes.
        assertEquals(listOf(true, false, true), listOf(null to 0, InitialState to 2, ErrorState() to 0).map { viewModel.shouldFetchMore(it.first, it.second) })
    }
}
