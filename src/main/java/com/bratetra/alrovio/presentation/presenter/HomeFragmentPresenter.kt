package com.bratetra.alrovio.presentation.presenter

import android.content.Intent
import androidx.viewpager.widget.PagerAdapter
import com.bratetra.alrovio.data.realm.User
import com.bratetra.alrovio.presentation.view.HomeFragmentView

/**
 * Presenter of the home screen: loads the feed tabs, picks the tab of a language or a country and
 * decides which country dialog to show.
 */
interface HomeFragmentPresenter : Presenter<HomeFragmentView> {
    fun showTabsAndPager(user: User?)

    /**
     * Shows the loaded tabs only when their number differs from feedCount.
     */
    fun updateTabsAndPagerIdFeedCountChanged(user: User?, feedCount: Int)

    fun showCountryRequirementDialogOrPromoteDialogIfNeeded()
    fun setTabByLanguageId(languageId: Long, pagerAdapter: PagerAdapter, isCountryQuestion: Boolean)
    fun setTabByCountryId(countryId: Long, pagerAdapter: PagerAdapter, isCountryQuestion: Boolean)
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, user: User?, pagerAdapter: PagerAdapter)
}
