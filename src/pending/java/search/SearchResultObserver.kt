/*
 * Applies view-model values to the search fragment's views, with kind choosing which value an
 * instance handles. Each branch casts its argument to its own expected type, so an instance must
 * only be fed the matching stream, or the cast throws. The branches cover the footer header text,
 * a rerun of a history query, the translation header, a payment schedule row, query rows, refresh
 * and empty-state views from the load state, and three frame visibilities. The last branch
 * rebuilds the translation adapter and wires its rows back to SearchLazyProvider2 kind 4 and to
 * kind 1 here.
 */
package search

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.bratetra.alrovio.data.LanguageInfo
import com.bratetra.alrovio.data.entity.GoogleTranslationEntity
import app.analytics.SearchEventLogs
import gq.LoadState
import feed.rows.FooterItem
import app.bookmark.SearchQueryItem
import app.ui.rows2.PaymentScheduleRow
import vo.SearchFragmentAction
import app.search.SearchRequest
import xb.Analytics
import question2.QuestionQuery

class SearchResultObserver(val owner: SearchResultTabFragment, val kind: Int) : kotlin.jvm.functions.Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val languageInfo = p1 as LanguageInfo
                owner.binding.footerBinding.headerLayout.setText(languageInfo.resourceId)
            }
            1 -> {
                val text = p1 as String
                val owner = owner

                // The filter is logged as "reliability" or "normal", depending on the view model's
                // useReliability flag.
                val historyEventLogs = SearchEventLogs(
                        SearchEventLogs.SearchParams(
                                "send_search_from_history",
                                languageId = owner.viewModel.languageId, query = text, filter = if (owner.viewModel.useReliability) "reliability" else "normal"
                        ))
                Analytics.logEvent(historyEventLogs)

                val searchForm = owner.searchForm
                searchForm.form.setText(text)

                val service = searchForm.form.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                service.hideSoftInputFromWindow(searchForm.form.windowToken, 0)

                owner.viewModel.updateVisibility()
                // A history pick always restarts at page 1.
                owner.viewModel.search(1, text, true)

                val setForm = searchForm.form
                val searchForm2 = owner.searchForm
                // Moves the cursor to the end of the text; for the query "abc" the selection
                // becomes 3.
                setForm.setSelection(searchForm2.form.text.length)
            }
            2 -> {
                val googleTranslationItems = owner.headerItem
                // A null translation empties the header section instead of showing a row.
                val entity = p1 as GoogleTranslationEntity?
                if (entity != null) {
                    googleTranslationItems.update(listOf(GoogleTranslationItem(entity, SearchFragmentAction(owner, 5))))
                } else {
                    googleTranslationItems.update(listOf())
                }
            }
            3 -> {
                val futureGroupie = owner.errorItem
                val l = p1 as Long?
                if (l != null && l == 0.toLong()) {
                    futureGroupie.update(listOf())
                } else {
                    futureGroupie.update(listOf(PaymentScheduleRow(l!!, 1)))
                    owner.binding.listView.m0(0)
                }
            }
            4 -> {
                // Each element must be a QuestionQuery, otherwise the cast throws
                // ClassCastException; the new list is presized to the input's size.
                val it = p1 as List<*>
                val futureGroupie2 = owner.emptyItem
                val collectionSizeOrDefault = it.size
                val mutableList = ArrayList<SearchQueryItem>(collectionSizeOrDefault)
                for (item in it) {
                    val questionQuery = item as QuestionQuery
                    mutableList.add(SearchQueryItem(questionQuery, owner.lazyTabs))
                }
                futureGroupie2.update((mutableList))
            }
            5 -> {
                val loadState = p1 as LoadState?
                val i5 = when (loadState) {
                    LoadState.SUCCESS -> 1
                    LoadState.EMPTY -> 2
                    LoadState.ERROR -> 3
                    LoadState.LOADING -> 4
                    LoadState.COMPLETE -> 5
                    null -> -1
                }

                when (i5 - 1) {
                    // After a success, the trailing loading row is dropped, the spinner stops and
                    // the empty layout is hidden.
                    0 -> {
                        val owner2 = owner
                        owner2.removeLoadingItem()
                        owner2.binding.refreshLayout.isRefreshing = false
                        owner2.binding.emptyLayout.visibility = View.GONE
                    }
                    // EMPTY is the only state that shows the empty layout.
                    1 -> {
                        owner.binding.refreshLayout.isRefreshing = false
                        owner.binding.emptyLayout.visibility = View.VISIBLE
                    }
                    2 -> {
                        val owner3 = owner
                        owner3.binding.refreshLayout.isRefreshing = false
                        owner3.binding.emptyLayout.visibility = View.GONE
                    }
                    3 -> {
                        val owner4 = owner
                        // LOADING is the only state that turns the refresh spinner on.
                        owner4.binding.refreshLayout.isRefreshing = true
                        owner4.binding.emptyLayout.visibility = View.GONE
                    }
                    // COMPLETE leaves the empty layout's visibility as it was.
                    4 -> {
                        val owner5 = owner
                        owner5.removeLoadingItem()
                        owner5.binding.refreshLayout.isRefreshing = false
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            6 -> {
                val resultListConfig = p1 as ResultListConfig
                val owner6 = owner
                owner6.binding.secondListView.visibility = resultListConfig.secondListVisibility
                owner6.binding.topFrame.visibility = resultListConfig.topFrameVisibility
                owner6.binding.bottomFrame.visibility = resultListConfig.bottomFrameVisibility
            }
            else -> {
                val list = p1 as List<SearchRequest>?
                val owner7 = owner
                val searchViewModel = owner7.viewModel
                val searchGroupie = owner7.translationAdapter
                // isBusy is true only for a non-null, non-empty list; null and empty both give
                // false.
                searchViewModel.isBusy = !(list?.isEmpty() ?: true)
                // A null list leaves the adapter's rows untouched. An empty list clears it and
                // adds only a footer with a count of 0.
                if (list != null) {
                    searchGroupie.clear()
                    // The footer carries the list size, and its onLoad is SearchLazyProvider2 kind
                    // 4. Each query row's onLoad is kind 1 of this class, which reruns that query.
                    searchGroupie.add(FooterItem(list.size).also {
                        it.onLoad = SearchLazyProvider2(kind = 4, owner = owner7)
                    })
                    searchGroupie.addAll(list.map { item ->
                        SearchQueryItem(item.query).also {
                            it.onLoad = SearchResultObserver(owner7, 1)
                        }
                    })
                }
            }
        }
    }
}
