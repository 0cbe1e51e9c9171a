/*
 * Responds to the search pager changing page by updating the loading flag, result visibility, app
 * bar scrolling and analytics. Selecting the normal tab refreshes the tab state. Selecting the
 * reliability tab logs an event, then either refreshes the tab state or, for users who are not
 * eligible for premium features, shows the premium prompt, hides the keyboard and pins the app
 * bar. Eligible users then get an empty-text search followed by a forced rerun of the last query.
 */
package ui.search.result

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.viewpager.widget.ViewPager
import app.analytics.AnalyticsEvent
import app.events.EventDispatcher
import app.funnel.FunnelTracker
import com.google.android.material.appbar.AppBarLayout
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.ui.home.HomeActivity

class SearchPageChangeListener(
    private val fragment: SearchFragment,
) : ViewPager.OnPageChangeListener {
    override fun onPageSelected(position: Int) {
        // Skips a position already recorded, such as the one setupTabs selects at start.
        if (fragment.selectedTabPosition == position) {
            return
        }
        fragment.selectedTabPosition = position
        // Uses the tab layout's selection rather than position; the two match while the pager and
        // tabs are linked.
        fragment.getViewModel().isLoading = UserPref.eligiblePremiumFeatures() &&
            fragment.tabLayout.selectedTabPosition == 1
        when (position) {
            0 -> {
                fragment.refreshTabHeight()
            }
            1 -> {
                val languageId = fragment.getViewModel().languageId
                val queryText = fragment.getViewModel().lastQuery
                // The event records the language, the last query, and whether the tab was shown or
                // blocked for this user.
                EventDispatcher.postEvent(
                    AnalyticsEvent(
                        AnalyticsEvent.Builder(
                            "send_select_reliability_order_tab",
                            languageId,
                            queryText,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            if (UserPref.eligiblePremiumFeatures()) "show" else "block",
                        )
                    )
                )
                if (UserPref.getUser2().eligiblePremiumFeatures()) {
                    fragment.refreshTabHeight()
                } else {
                    FunnelTracker.logPremiumPrompt(
                        6,
                        "show_landing_page_from_search",
                        null
                    )
                    // Switches the view model to visibility state 3 instead of refreshing the tab
                    // height.
                    SearchResultViewModel.updateVisibility(
                        fragment.getViewModel(),
                        3
                    )
                    fragment.searchForm?.form?.let { form ->
                        val inputMethodManager =
                            form.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        inputMethodManager.hideSoftInputFromWindow(form.windowToken, 0)
                    }
                    // Stop the app bar content from scrolling with the landing page.
                    val appbarContent = (fragment.requireActivity() as HomeActivity).appbarContent.value
                    val oldParam = appbarContent.layoutParams as? AppBarLayout.LayoutParams
                    if (oldParam != null) {
                        // Flags 0 clear the scroll, enter-always and snap flags that
                        // refreshTabHeight sets, so the app bar stays in place.
                        oldParam.scrollFlags = 0
                        appbarContent.layoutParams = oldParam
                    }
                }
            }
        }
        // Runs for both positions: first a page-1 search with empty text, then the last query with
        // the third argument true, as LanguageResultListener also passes on refresh and on a
        // language change.
        if (UserPref.eligiblePremiumFeatures()) {
            fragment.getViewModel().search(
                1,
                "",
                false,
            )
            fragment.getViewModel().search(
                1,
                fragment.getViewModel().lastQuery,
                true,
            )
        }
    }

    /**
     * Required by the interface; scroll progress and scroll state are not used.
     */
    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int,
    ) {
    }
}
