/*
 * Turns a tap into one of two screen changes, chosen by kind: kind 0 opens the language selector
 * with the view model's language id under "LANGUAGE_ID", and any other kind opens the billing
 * landing page for the reliability feature.
 */
package search

import android.content.Intent
import android.view.View
import com.bratetra.alrovio.ui.languageselector.search.SearchLanguageSelectorActivity
import billing.LandingFeatures
import billing.PremiumParams
import app.alrovio.support.SharedHelper

class SearchClickListener(val owner: SearchResultTabFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val activityResultLauncher = owner.resultLauncher
                val context = owner.requireContext()
                val intent = Intent(context, SearchLanguageSelectorActivity::class.java)
                intent.putExtra("LANGUAGE_ID", owner.viewModel.languageId)

                // Launching through the fragment's launcher sends the selector's result back to
                // that fragment; null passes no launch options.
                activityResultLauncher.launch(intent, (null))
            }
            else -> {
                owner.startActivity(
                        SharedHelper.createBillingIntent(owner.requireContext(),
                                PremiumParams(LandingFeatures.RELIABILITY, "show_landing_page_from_search"),
                                false)
                )
            }
        }
    }
}
