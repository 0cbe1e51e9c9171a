/*
 * Handles the keyboard's search action on the search form. It cancels the owner's running job,
 * starts a search with the typed text, refreshes visibility and hides the soft keyboard.
 */
package search

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.bratetra.alrovio.ui.search.SearchForm

class SearchEditorActionListener(
    private val owner: SearchFragment,
    private val searchForm: SearchForm
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            owner.job.cancel()

            val str = searchForm.form.text.toString()
            owner.viewModel.search(1, str, false)
            owner.viewModel.updateVisibility()
            // When the fragment has no context, the search still runs but the keyboard stays open.
            owner.context?.let {
                // キーボードを閉じる
                (it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow(searchForm.form.windowToken, 0)
            }
        }
        // Returns true for every action id, so non-search actions are consumed as well.
        return true
    }
}
