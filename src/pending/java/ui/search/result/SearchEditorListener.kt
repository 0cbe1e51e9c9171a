/*
 * When the keyboard's search action fires on the search form, it cancels the fragment's pending
 * job, searches page 1 with the typed text, sets result visibility state 7 and hides the keyboard.
 */
package ui.search.result

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.TextView.OnEditorActionListener
import app.util.AbstractAppHelper
import com.bratetra.alrovio.ui.search.SearchForm

class SearchEditorListener(
    private val fragment: SearchFragment,
    private val searchForm: SearchForm,
) : OnEditorActionListener {
    override fun onEditorAction(
        v: TextView?,
        actionId: Int,
        event: KeyEvent?,
    ): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            fragment.job.cancel()
            val text = searchForm.form.text.toString()
            fragment.getViewModel().search(1, text, false)
            SearchResultViewModel.updateVisibility(
                fragment.getViewModel(),
                7
            )
            fragment.context?.let {
                AbstractAppHelper.hideSoftKeyboard(it, searchForm.form.windowToken)
            }
        }
        // Returns true for every action, including non-search ones, so the editor's default
        // handling never runs.
        return true
    }
}
