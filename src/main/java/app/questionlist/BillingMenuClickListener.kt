/*
 * Opens the billing landing page for the search feature when a question-list menu item is tapped,
 * tagged with the question-list source. Both kind branches build the same intent, with the same
 * params and false flag.
 */
package app.questionlist

import android.view.MenuItem
import app.alrovio.support.SharedHelper
import billing.LandingFeatures
import billing.PremiumParams

class BillingMenuClickListener(val fragment: QuestionListFragment, val kind: Int) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (kind) {
            0 -> {
                // Skipped when the fragment has no activity, because requireContext would throw.
                if (fragment.activity != null) {
                    fragment.startActivity(
                        SharedHelper.createBillingIntent(
                            fragment.requireContext(),
                            PremiumParams(LandingFeatures.SEARCH, "show_landing_page_from_question"),
                            false
                        )
                    )
                }
            }
            else -> {
                if (fragment.activity != null) {
                    fragment.startActivity(
                        SharedHelper.createBillingIntent(
                            fragment.requireContext(),
                            PremiumParams(LandingFeatures.SEARCH, "show_landing_page_from_question"),
                            false
                        )
                    )
                }
            }
        }
        // Returning false leaves the menu's normal item handling to run after the billing page
        // starts.
        return false
    }
}
