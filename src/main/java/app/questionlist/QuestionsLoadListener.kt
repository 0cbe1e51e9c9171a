/*
 * Consumes question-list load results and errors for QuestionListFragment. Each branch rewrites
 * the fragment's shared state: the questions list, adapter, more-loading footer, pagination, page
 * and loading flag. A full load swaps in a new adapter and calls finishLoading. An appended page
 * calls setQuestions on the current adapter with the grown list. The fragment's scroll paging
 * waits for loading to turn false before asking for another page.
 */
package app.questionlist

import android.view.View
import app.purchase.LanguageListAdapter
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.QuestionsResponseEntity
import io.reactivex.rxjava3.functions.Consumer

/**
 * In this listener kind 0 is the full load with featured-answer empty text, 3 and 5 append a page,
 * 1 and 2 end loading, and 4 and others, a later page's failure, step the page back (the next scroll
 * asks for it again) and clear the loading flag.
 */
class QuestionsLoadListener(val fragment: QuestionListFragment, val kind: Int) : Consumer<Any> {
    override fun accept(it: Any) {
        when (kind) {
            0 -> {
                it as QuestionsResponseEntity
                fragment.questions.run {
                    clear()
                    addAll(it.questions)
                }

                // requireContext throws if the fragment is detached, and this full-load branch
                // does not check first.
                fragment.adapter = LanguageListAdapter(fragment.requireContext(), fragment)
                fragment.listAdapter = fragment.adapter
                fragment.adapter?.setQuestions(fragment.questions)
                fragment.updateFooter(
                    fragment.questions, fragment.moreLoadingFooter,
                    R.string.contents_noFeaturedAnswers_maintext
                )
                fragment.finishLoading()
            }
            2 -> {
                fragment.finishLoading()
            }
            1 -> {
                fragment.finishLoading()
            }
            4 -> {
                fragment.page -= 1
                fragment.loading = false
            }
            3 -> {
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
                it as QuestionsResponseEntity
                // Kind 5 matches kind 3 except for this guard. When the fragment has no activity
                // or is detached, it returns before touching the footer or list. On that path
                // loading stays true and page is not stepped back.
                val activity = fragment.activity
                if (activity == null ||
                    fragment.isDetached) {
                    return
                }
                fragment.moreLoadingFooter.visibility = View.INVISIBLE
                fragment.updatePagination(it.pagination)
                fragment.questions.run {
                    addAll(it.questions)
                }
                fragment.adapter?.setQuestions(fragment.questions)
                fragment.loading = false
            }
            else -> {
                // For example, if the request for page 3 fails, page drops back to 2, and the next
                // scroll asks for page 3 again.
                fragment.page -= 1
                fragment.loading = false
            }
        }
    }
}
