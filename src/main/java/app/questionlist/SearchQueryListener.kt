/*
 * Serves two roles for QuestionListFragment. As a Consumer, it applies question responses to the
 * fragment's shared questions list, adapter, footer, pagination and loading flag, in the same
 * pattern as the other listeners. As the search view's text listener, it sends every typed or
 * submitted query to onQuerySubmitted. Submitted queries are also stored as suggestions under the
 * fragment's type.
 */
package app.questionlist

import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.SearchView
import app.purchase.LanguageListAdapter
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.QuestionsResponseEntity
import com.bratetra.alrovio.data.preference.SuggestionPref
import io.reactivex.rxjava3.functions.Consumer
import logging.ErrorReporter

/**
 * Response handling depends on kind: 1 and 2 replace the list and show different empty-state text,
 * 4 and unlisted kinds append a page, 0 ends loading, and 5, a later page's failure, steps the page
 * back (the next scroll asks for it again) and clears the loading flag.
 */
class SearchQueryListener(val fragment: QuestionListFragment, val kind: Int) : Consumer<Any>, SearchView.OnQueryTextListener {
    override fun accept(it: Any) {
        when (kind) {
            4 -> {
                // A page is appended to the existing list and adapter, not replacing them. The
                // footer is hidden first and loading is cleared last.
                it as QuestionsResponseEntity
                fragment.moreLoadingFooter.visibility = View.INVISIBLE
                fragment.updatePagination(it.pagination)
                fragment.questions.run {
                    addAll(it.questions)
                }
                fragment.adapter?.setQuestions(fragment.questions)
                fragment.loading = false
            }
            5 -> {
                fragment.page -= 1
                fragment.loading = false
            }
            0 -> {
                fragment.finishLoading()
            }
            1 -> {
                // Kinds 1 and 2 each rebuild the list and adapter the same way. They differ only
                // in the empty-state text: no likes for 1, no questions for 2.
                it as QuestionsResponseEntity
                fragment.questions.run {
                    clear()
                    addAll(it.questions)
                }

                fragment.adapter = LanguageListAdapter(fragment.requireContext(), fragment)
                fragment.listAdapter = fragment.adapter
                fragment.adapter?.setQuestions(fragment.questions)
                fragment.updateFooter(
                    fragment.questions, fragment.moreLoadingFooter,
                    R.string.contents_noLikes_maintext
                )

                fragment.finishLoading()
            }
            2 -> {
                it as QuestionsResponseEntity
                fragment.questions.run {
                    clear()
                    addAll(it.questions)
                }

                fragment.adapter = LanguageListAdapter(fragment.requireContext(), fragment)
                fragment.listAdapter = fragment.adapter
                fragment.adapter?.setQuestions(fragment.questions)
                fragment.updateFooter(
                    fragment.questions, fragment.moreLoadingFooter,
                    R.string.contents_noQuestions_maintext
                )
                fragment.finishLoading()
            }
            else -> {
                // Kinds not listed above take the same append path as kind 4. The cast throws
                // unless the value is a QuestionsResponseEntity.
                it as QuestionsResponseEntity
                fragment.moreLoadingFooter.visibility = View.INVISIBLE
                fragment.updatePagination(it.pagination)
                fragment.questions.run {
                    addAll(it.questions)
                }
                fragment.adapter?.setQuestions(fragment.questions)
                fragment.loading = false
            }
        }
    }

    /**
     * Every keystroke re-runs the search, so the list follows the typed text. Clearing the field
     * also refreshes the suggestion list. Returning false lets SearchView apply its default
     * handling.
     */
    override fun onQueryTextChange(s: String): Boolean {
        ErrorReporter.logger.debug("onQueryTextChange(s=$s)")
        fragment.onQuerySubmitted(s)
        if (TextUtils.isEmpty(s)) {
            fragment.updateSuggestions()
        }
        return false

    }

    /**
     * A query is saved as a suggestion only when both it and type are non-blank, so the type!!
     * cannot throw here. Returning false lets SearchView carry out its default submit action.
     */
    override fun onQueryTextSubmit(s: String): Boolean {
        ErrorReporter.logger.debug("onQueryTextSubmit(s=$s)")
        fragment.onQuerySubmitted(s)
        if (s.isNullOrBlank().not() && fragment.type.isNullOrBlank().not()) {
            SuggestionPref.addSuggestion(s, fragment.type!!)
        }
        return false
    }
}
