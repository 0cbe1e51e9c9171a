package androidx.appcompat.widget

import android.text.Editable
import android.text.TextWatcher
import app.diamond.HelpFragment
import app.purchase.QuestionCreateFragment
import com.bratetra.alrovio.ui.correction.CorrectionActivity
import com.bratetra.alrovio.ui.correction.CorrectionEditActivity
import kotlinx.coroutines.launch
import search.SearchFragment

/**
 * The app's text watchers, merged by R8 into one class; kind picks the screen that [target] is.
 * Each reacts after the text changed.
 */
class TextChangeDispatcher(val target: Any, val kind: Int) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            // The composer's template fields: every change re-checks whether the question can be
            // posted.
            4 -> (target as QuestionCreateFragment).updateSubmitState()
            // The correction screens' comment: its text feeds textLive, which eventLive combines
            // with the edits.
            6 -> (target as CorrectionActivity).textLive.value = s.toString()
            7 -> (target as CorrectionEditActivity).textLive.value = s.toString()
            // The diamond withdrawal amount: withdrawing needs an amount above 0, as the payout
            // observer sets it.
            8 -> (target as HelpFragment).binding.withdrawButton.isEnabled =
                (s.toString().toIntOrNull() ?: 0) > 0
            // The search form: each change searches at once for the new text; a search still
            // running for the old text is cancelled.
            9 -> with(target as SearchFragment) {
                val text = s.toString()
                viewModel.query = text
                job.cancel()
                job = launch { viewModel.search(1, text, true) }
            }
        }
    }
}
