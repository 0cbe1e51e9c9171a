/*
 * Handles two things for the shared QuestionListFragment. As an RxJava Consumer, it feeds the
 * fragment's questions list, adapter, footer, page and loading flag from question-list responses.
 * It also handles taps on search suggestions. The question and pagination flags it sets are the
 * same ones the fragment's scroll paging reads. That is why each branch ends by calling
 * finishLoading or clearing loading.
 */
package app.questionlist

import android.text.TextUtils
import android.view.View
import app.purchase.LanguageListAdapter
import io.reactivex.rxjava3.functions.Consumer
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.QuestionsResponseEntity
import com.bratetra.alrovio.data.preference.SuggestionPref
import logging.ErrorReporter

/**
 * kind selects which response handling accept() runs; a later page's failure (4, and kinds without
 * a branch) steps the page back, so the next scroll asks for it again, and clears the loading flag.
 */
class QuestionsListener(val fragment: QuestionListFragment, val kind: Int) : Consumer<Any> {
    /**
     * Position 0 is the header row, which wipes the stored suggestions for the current type. Any
     * other position runs its text as a search.
     */
    fun onItemClick2(position: Int, item: String) {
        ErrorReporter.logger.debug("onItemClick(position=$position, item=$item)")
        when (position) {
            0 -> {
                ErrorReporter.logger.debug("ヘッダークリック")
                // Nothing happens when type is null or empty, since SuggestionPref stores
                // suggestions per type.
                fragment.type?.takeIf { it.isNotEmpty() }?.let { type ->
                    SuggestionPref.reset(type)
                    fragment.suggestionList.clear()
                    // Refill the list with empty slots up to ten entries
                    (fragment.suggestionList.size until 10).forEach {
                        fragment.suggestionList.add("")
                    }
                    // After clear the size is 0, so the adapter gets exactly ten blank strings.
                    // The !! throws if no suggestion adapter was set.
                    fragment.suggestionAdapter!!.updateSuggestions(fragment.suggestionList)
                }
            }
            else -> {
                ErrorReporter.logger.debug("アイテムクリック")
                // Blank slots are ignored. setQuery with submit true also fires the search view's
                // submit listener.
                if (TextUtils.isEmpty(item).not()) {
                    fragment.searchView!!.setQuery(item, true)
                }
            }
        }
    }

    override fun accept(it: Any) {
        when (kind) {
            0 -> {
                // Any value that is not a QuestionsResponseEntity makes this cast throw.
                it as QuestionsResponseEntity
                fragment.questions.run {
                    clear()
                    addAll(it.questions)
                }

                // Each full load builds a fresh adapter and assigns it to both fields, so
                // listAdapter and adapter are the same instance.
                fragment.adapter = LanguageListAdapter(fragment.requireContext(), fragment)
                fragment.listAdapter = fragment.adapter
                fragment.adapter?.setQuestions(fragment.questions)
                fragment.updateFooter(
                    fragment.questions,
                    fragment.moreLoadingFooter,
                    R.string.contents_noAnswers_maintext
                )
                fragment.finishLoading()
            }
            1 -> {
                fragment.finishLoading()
            }
            2 -> {
                fragment.finishLoading()
            }
            4 -> {
                fragment.page -= 1
                fragment.loading = false
            }
            5 -> {
                it as QuestionsResponseEntity
                // The page's pagination replaces the stored one before its questions are appended.
                // loading is cleared last, so the next page is only requested once this one is in
                // the list.
                fragment.moreLoadingFooter.visibility = View.INVISIBLE
                fragment.updatePagination(it.pagination)
                fragment.questions.run {
                    addAll(it.questions)
                }
                fragment.adapter?.setQuestions(fragment.questions)
                fragment.loading = false
            }
            else -> {
                fragment.page -= 1
                fragment.loading = false
            }
        }

    }
}
