/*
 * Runs one of two deferred steps on the fragment, chosen by kind: kind 0 appends the loading row
 * unless the list already ends with one, and other kinds search page 1 with an empty query, then
 * pick a visibility mode.
 */
package search

import livestream.LoadingItem

class SearchDeferredTask(val owner: SearchResultTabFragment, val kind: Int) : java.lang.Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val fragment = owner
                val listAdapter = fragment.resultAdapter
                // Needs at least one row in the adapter, because it reads index itemCount - 1.
                val lastItem = listAdapter.getItem(listAdapter.itemCount - 1)
                if (lastItem !is LoadingItem) {
                    listAdapter.add(fragment.loadingItem)
                }
            }
            else -> {
                val t = owner
                t.viewModel.search(1, "", false)
                // The busy flag is read after search is called, so its current value picks
                // relevant-match or exact-match visibility.
                if (t.viewModel.isBusy) {
                    t.viewModel.updateVisibility(hasRelevantMatch = true)
                } else {
                    t.viewModel.updateVisibility(hasExactMatch = true)
                }
            }
        }
    }
}
