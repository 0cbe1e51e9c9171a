package search

import androidx.activity.result.ActivityResult
import com.bratetra.alrovio.data.LanguageInfo
import com.bratetra.alrovio.data.preference.SearchPref
import util.BindingAdapters

class SearchResultHandler(val fragment: SearchResultTabFragment) :
    aa.j_2,
    i.a_2<ActivityResult>
{

    override fun R() {

        with(fragment.getViewModel()) {

            search(1, query, true)
        }
    }

    override fun a(result: ActivityResult) {

        // -1 is Activity.RESULT_OK. Cancelled results are ignored.
        if (result.resultCode == -1) {

            val data = result.data ?: return

            val languageInfo = BindingAdapters.getParcelableExtra(data,
                "LANGUAGE_INFO", LanguageInfo::class.java)!!

            val languageId = languageInfo.id!!.toInt()

            // Picking the same language again neither searches nor updates the saved preference.
            if (fragment.getViewModel().languageId != languageId) {
                with(fragment.getViewModel()) {
                    // The id is set before searching so that the new search uses it.
                    this.languageId = languageId

                    search(1, query, true)
                    SearchPref.setLastSelectedLanguageId(languageId)

                    selectedLanguage.k(languageInfo)
                }
            }
        }
    }
}
