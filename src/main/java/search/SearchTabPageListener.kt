/*
 * Reacts to search tab changes in the view pager and ignores scroll callbacks. On a real change it
 * records the new index, sets the view model's reliability flag, and either updates the search bar
 * or sends a non-premium user down the landing path. For premium-eligible users it then reruns the
 * searches.
 */
package search

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import app.analytics.SearchEventLogs
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.ui.home.HomeActivity
import app.analytics.EventLogger
import tracking.Analytics
import com.google.android.material.appbar.AppBarLayout

class SearchTabPageListener(
    private val owner: SearchFragment
) : ViewPager.OnPageChangeListener {

    override fun onPageScrollStateChanged(state: Int) {
        // do nothing
    }
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // do nothing
    }

    override fun onPageSelected(position: Int) {
        // Selecting the current index again does nothing, so the logging and searches below run
        // once per actual tab change.
        if (owner.defaultTabIndex != position) {
            owner.defaultTabIndex = position
            // This reads the tab layout's selected position, not the pager position, and is true
            // only when that position is 1 and the user is premium-eligible.
            owner.viewModel.useReliability =
                UserPref.eligiblePremiumFeatures() && owner.tabLayout.selectedTabPosition == 1

            when (position) {
                0 -> owner.updateSearchBarLayout()
                1 -> {
                    val languageId = owner.viewModel.languageId
                    val query = owner.viewModel.query
                    // The test field records which branch the user falls into: "show" when
                    // eligible and "block" otherwise.
                    Analytics.log(
                        SearchEventLogs(
                            SearchEventLogs.SearchParams(
                                event = "send_select_reliability_order_tab",
                                languageId = languageId,
                                query = query,
                                test = if (UserPref.eligiblePremiumFeatures()) "show" else "block"
                            )
                        )
                    )
                    if (UserPref.user.eligiblePremiumFeatures()) {
                        owner.updateSearchBarLayout()
                    } else {
                        EventLogger.logClickEvent("show_landing_page_from_search")
                        owner.viewModel.updateVisibility()
                        owner.searchForm?.form?.apply {
                            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                                .hideSoftInputFromWindow(windowToken, 0)
                        }
                        // Setting the navigation's scroll flags to 0 pins it in the app bar so it
                        // no longer scrolls with the content. layoutParams is reassigned so that
                        // the change takes effect.
                        with(owner.requireActivity() as HomeActivity) {
                            val navigation = navigationLazy.value as LinearLayout
                            (navigation.layoutParams as? AppBarLayout.LayoutParams)?.apply {
                                scrollFlags = 0
                                navigation.layoutParams = this
                            }
                        }
                    }
                }
            }

            // Two searches run in this order: first with an empty string and false, then with the
            // current query and true.
            if (UserPref.eligiblePremiumFeatures()) {
                owner.viewModel.search(1, "", false)
                owner.viewModel.search(1, owner.viewModel.query, true)
            }
        }
    }

}
