/*
 * Returns a value for the search fragment on demand, one per kind: the host activity, the view
 * model factory, or the reliability flag and language id from the arguments. Kind 4 starts a
 * background action and kind 5 and up load the next page. Kinds 4 and up return Unit and are used
 * only for their side effects.
 */
package search

import app.callbacks.AsyncActionTask
import state.LoadState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchLazyProvider2(val owner: SearchResultTabFragment, val kind: Int) : kotlin.jvm.functions.Function0<Any?> {
    override fun invoke(): Any? {
        @Suppress("UNCHECKED_CAST")
        return when (kind) {
            0 -> owner.requireActivity()
            1 -> owner.viewModelFactory
            2 -> owner.requireArguments().getBoolean("is_reliability_ranked")
            3 -> owner.requireArguments().getInt("language_id")
            4 -> {
                val owner = owner
                val searchViewModel = owner.viewModel
                searchViewModel.launch(Dispatchers.IO) { AsyncActionTask(searchViewModel, null, 13).invoke(this) }
                owner.viewModel.updateVisibility(hasExactMatch = true)
                Unit
            }
            else -> {
                val owner = owner
                // More results load only after a successful load. For example, with currentPage 2
                // it posts the loading row to the list and requests page 3 with the last query.
                if (owner.viewModel.loadState.value == LoadState.SUCCESS) {
                    owner.binding.resultList.post(SearchDeferredTask(kind = 0, owner = owner))

                    owner.viewModel.search(
                            owner.viewModel.currentPage + 1,
                            owner.viewModel.lastQuery,
                            false
                    )
                }
                Unit
            }
        }
    }
}
