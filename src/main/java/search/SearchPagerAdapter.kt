/*
 * Feeds a ViewPager in one of two modes, fixed by the constructor. In mode 0 the list holds two
 * ready SearchResultTabFragment instances for the same language, the first plain and the second
 * reliability-ranked, and getPageTitle names them. In mode 1 the list holds Feed entries, and
 * getItem builds a fragment for each entry, chosen by its id. FeedFragment pages are tracked from
 * instantiateItem to destroyItem so that all their scroll positions can be reset together.
 */
package search

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import common.AppContextHolder
import app.billing2.PremiumBillingFragment
import billing.PremiumParams
import billing.PriorityFeature
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.Feed
import com.bratetra.alrovio.ui.home.feed.domain.model.FeedInfo
import app.feed.FeedFragment
import com.bratetra.alrovio.ui.home.feed.domain.model.FeedKindModel
import app.feed3.PlusButtonFragment
import app.question2.UnansweredFeedFragment

class SearchPagerAdapter : FragmentStatePagerAdapter {

    // 0: search result tabs holding fragments, 1: feed pages holding Feed entries
    private val kind: Int
    /**
     * Typed as List<Any> so it can hold either fragments or feeds; the mode 1 code casts it back
     * to ArrayList<Feed>.
     */
    var feedList: List<Any>

    constructor(fragmentManager: FragmentManager, languageId: Int) : super(fragmentManager, 1) {
        this.kind = 0
        this.feedList = mutableListOf<Any>(
                SearchResultTabFragment().apply {
                    arguments = Bundle().apply {
                        putInt("language_id", languageId)
                        putBoolean("is_reliability_ranked", false)
                    }
                },
                SearchResultTabFragment().apply {
                    arguments = Bundle().apply {
                        putInt("language_id", languageId)
                        putBoolean("is_reliability_ranked", true)
                    }
                }
        )
    }

    constructor(fm: FragmentManager, feedList: ArrayList<Feed>) : super(fm, 1) {
        this.kind = 1
        this.feedList = feedList
    }

    override fun getItem(position: Int): Fragment {

        // In mode 0 the stored fragment itself is returned, so each tab keeps the arguments set in
        // the constructor.
        if (kind == 0) return feedList[position] as Fragment

        val feeds = feedList as ArrayList<Feed>
        // The index wraps around the list: with 3 feeds, position 4 maps to feed 1.
        val feed = feeds[position % feeds.size]

        // Negative ids mark special pages: -1 a plus button, -5 a premium billing page, and -3 an
        // UnansweredFeedFragment for the feed's resourceId. Any other id becomes a country or
        // language feed, depending on isCountry.
        return when (feed.id) {
            -1L -> PlusButtonFragment()
            -5L -> PremiumBillingFragment.newInstance(PremiumParams(PriorityFeature.PRIORITY, "home_tab"))
            -3L ->
                UnansweredFeedFragment().apply {
                    arguments = Bundle().apply {
                        putLong("languageId", feed.resourceId.toLong())
                    }
                }
            else -> FeedFragment().apply {
                arguments = Bundle().apply {
                    if (feed.isCountry) {
                        putParcelable("feedInfo", FeedInfo(FeedKindModel.COUNTRY, feed.id))
                    } else {
                        putParcelable("feedInfo", FeedInfo(FeedKindModel.LANGUAGE, feed.id))
                    }
                }
            }
        }
    }

    override fun getCount(): Int = feedList.size

    /**
     * Mode 1 defers to the base class; in mode 0 any position past 1 gets the generic result
     * title.
     */
    override fun getPageTitle(position: Int): CharSequence? = if (kind != 0) super.getPageTitle(position) else when (position) {
        0 -> AppContextHolder.getAppContext().getString(R.string.search_try_language_general)
        1 -> AppContextHolder.getAppContext().getString(R.string.search_try_language_reliability)
        else -> AppContextHolder.getAppContext().getString(R.string.common_search_result)
    }

    /**
     * Drops the held result tabs; getItemPosition then answers NONE for their fragments, so the
     * pager removes them before the search screen sets up a new adapter.
     */
    fun clear() {
        feedList = mutableListOf<Any>()
        notifyDataSetChanged()
    }

    /** The feed pages that the pager holds now: instantiateItem adds them, destroyItem drops them. */
    private val feedFragments = HashMap<Int, FeedFragment>()

    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        super.instantiateItem(container, position).also { if (it is FeedFragment) feedFragments[position] = it }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Dropped here so that resetAllFragmentScroll reaches only pages still in the pager.
        feedFragments.remove(position)
        super.destroyItem(container, position, obj)
    }

    /** Brings every feed page that the pager holds back to the top of its list (the home pager, when a drag starts). */
    fun resetAllFragmentScroll() {
        feedFragments.values.forEach { it.resetScrollPosition() }
    }

    override fun getItemPosition(obj: Any): Int {
        if (kind != 0) return super.getItemPosition(obj)
        // A fragment still in the list answers -1 and stays. After clear() empties the list, every
        // result tab answers -2 and is removed.
        return if (feedList.contains(obj as Fragment)) -1 else -2
    }

    fun findPositionById(id: Long, isCountry: Boolean): Int? {

        val feeds = feedList as ArrayList<Feed>

        // Country lookups also require isCountry. Other lookups match on id alone, so they can
        // return a country feed that shares that id.
        if (isCountry) {
            feeds.forEach {

                if (it.id == id && it.isCountry) return feeds.indexOf(it)
            }
        } else {
            feeds.forEach {

                if (it.id == id) return feeds.indexOf(it)
            }
        }

        // Null when no feed matches.
        return null
    }
}
