/*
 * Acts for a search result fragment as its pull-to-refresh handler and as the callback for a
 * language picker's result. A refresh reruns the last query from page 1. A returned language that
 * differs from the current one is stored on the view model, the search is rerun, the choice is
 * saved as the last selected language and it is published to mutableHistory.
 */
package ui.search.result

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.core.content.IntentCompat
import com.bratetra.alrovio.data.LanguageInfo
import com.bratetra.alrovio.data.preference.SearchPref

class LanguageResultListener(
    private val fragment: SearchResultFragment,
) : SwipeRefreshLayout.OnRefreshListener,
    ActivityResultCallback<ActivityResult> {
    override fun onRefresh() {
        val viewModel = fragment.viewModel
        viewModel.search(1, viewModel.lastQuery, true)
    }

    override fun onActivityResult(data: ActivityResult) {
        // -1 is Activity.RESULT_OK, so cancelled and other results are ignored.
        if (data.resultCode != -1) return

        val intent = data.data ?: return
        val languageInfo: LanguageInfo

        // Once the result is OK, the extra and its id are required: a missing extra or a null id
        // throws here.
        languageInfo = IntentCompat.getParcelableExtra(intent, "LANGUAGE_INFO", LanguageInfo::class.java)!!
        val languageId = languageInfo.id!!.toInt()
        // Picking the language already in use does nothing, so no duplicate search runs.
        if (fragment.viewModel.languageId != languageId) {
            fragment.viewModel.languageId = languageId
            fragment.viewModel.search(1, fragment.viewModel.lastQuery, true)

            SearchPref.lastSelectedLanguageId = languageId
            fragment.viewModel.mutableHistory.value = languageInfo
        }
    }
}
