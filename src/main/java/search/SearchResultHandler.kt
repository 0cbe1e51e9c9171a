/*
 * Handles the results tab's swipe-to-refresh and the result of an activity that returns a
 * language. Both rerun the view model's search from page 1 with the current query. A returned
 * language triggers work only when it differs from the current one; it then becomes the view
 * model's language, is saved as the last selection and is published through selectedLanguage.
 */
package search

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.IntentCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bratetra.alrovio.data.LanguageInfo
import com.bratetra.alrovio.data.preference.SearchPref

class SearchResultHandler(val fragment: SearchResultTabFragment) :
    SwipeRefreshLayout.OnRefreshListener,
    ActivityResultCallback<ActivityResult>
{

    override fun onRefresh() {

        with(fragment.viewModel) {

            search(1, query, true)
        }
    }

    override fun onActivityResult(result: ActivityResult) {

        // Cancelled results are ignored.
        if (result.resultCode == Activity.RESULT_OK) {

            val data = result.data ?: return

            // The result must carry LANGUAGE_INFO with a non-null id; otherwise the !! assertions
            // throw.
            val languageInfo = IntentCompat.getParcelableExtra(data,
                "LANGUAGE_INFO", LanguageInfo::class.java)!!

            val languageId = languageInfo.id!!.toInt()

            if (fragment.viewModel.languageId != languageId) {
                with(fragment.viewModel) {
                    // The id is assigned before search is called and before the preference and the
                    // selectedLanguage value are updated.
                    this.languageId = languageId

                    search(1, query, true)
                    SearchPref.lastSelectedLanguageId = languageId

                    selectedLanguage.value = languageInfo
                }
            }
        }
    }
}
