/*
 * Pager adapter with two modes fixed by its constructor: mode 0 shows a list of fragments supplied
 * by the caller, and mode 1 builds a fragment for each Feed entry. kind records the mode and each
 * override branches on it, while feeds holds either fragments or Feed objects. In mode 0, feeds
 * must be set before the adapter is attached, since getCount reads it.
 */
package ui.search.result

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.bratetra.alrovio.presentation.enumerate.FeedType
import app.feed.FeedFragment
import app.campaign.PlusButtonFragment
import app.billing2.FeatureName
import app.billing2.PremiumBillingFragment
import billing.PremiumParams
import app.feed.unanswered.UnansweredFeedFragment
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.Feed
import com.bratetra.alrovio.ui.home.feed.domain.model.FeedInfo

class SearchPagerAdapter : FragmentStatePagerAdapter {
    private val kind: Int
    /**
     * The element type depends on kind. getItem casts to the type its mode expects, and
     * findFeedPosition always treats the list as Feed, so wrong element types throw
     * ClassCastException.
     */
    lateinit var feeds: List<Any?>

    constructor(
        fm: FragmentManager,
        behavior: Int,
    ) : super(fm, behavior) {
        kind = 0
    }

    constructor(
        fm: FragmentManager,
        feedList: ArrayList<Feed>,
    ) : super(fm, 1) {
        kind = 1
        feeds = feedList
    }

    override fun getCount(): Int {
        return feeds.size
    }

    override fun getItemPosition(obj: Any): Int {
        when (kind) {
            0 -> {
                // -1 is POSITION_UNCHANGED and -2 is POSITION_NONE. On notifyDataSetChanged,
                // fragments still in feeds keep their page and removed ones are dropped; a
                // non-Fragment object throws on the cast.
                return if (feeds.contains(obj as Fragment)) {
                    -1
                } else {
                    -2
                }
            }
            else -> {
                return super.getItemPosition(obj)
            }
        }
    }

    /**
     * Return the title depending on contentPosition.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        // In mode 0 the title follows position: 0 gives the general title, 1 gives the reliability
        // title, and any other position gives the generic result title. Mode 1 uses the default.
        when (kind) {
            0 -> {
                return AppController.instance.getString(
                    when (position) {
                        0 -> {
                            R.string.search_try_language_general
                        }
                        1 -> {
                            R.string.search_try_language_reliability
                        }
                        else -> {
                            R.string.common_search_result
                        }
                    }
                )
            }
            else -> {
                return super.getPageTitle(position)
            }
        }
    }

    /**
     * Returns the fragment to display for that page.
     */
    override fun getItem(i: Int): Fragment {
        when (kind) {
            0 -> {
                return feeds[i] as Fragment
            }
            else -> {
                val feedList = feeds as ArrayList<Feed>
                // The modulo wraps the index: with 3 feeds, i = 5 gives feed 2. An empty list
                // throws ArithmeticException here.
                val feed = feedList[i % feedList.size]
                // The ids -1, -5 and -3 each map to a dedicated fragment; any other id becomes a
                // FeedFragment.
                if (feed.id == -1L) {
                    return PlusButtonFragment()
                } else if (feed.id == -5L) {
                    return PremiumBillingFragment.Companion.newParamsFragment(
                        PremiumParams(
                            FeatureName.HOME_TAB,
                            "home_tab"
                        )
                    )
                } else if (feed.id == -3L) {
                    val fragment = UnansweredFeedFragment()
                    val bundle = Bundle()
                    // The feed's resourceId is passed on under the key languageId.
                    bundle.putLong("languageId", feed.resourceId)
                    fragment.arguments = bundle
                    return fragment
                } else {
                    val fragment = FeedFragment()
                    val bundle = Bundle()
                    // isCountry alone decides whether the feed is shown as a country feed or a
                    // language feed.
                    if (feed.isCountry) {
                        bundle.putParcelable("feedInfo", FeedInfo(feed.id, FeedType.COUNTRY))
                    } else {
                        bundle.putParcelable("feedInfo", FeedInfo(feed.id, FeedType.LANGUAGE))
                    }
                    fragment.arguments = bundle
                    return fragment
                }
            }
        }
    }

    fun findFeedPosition(
        id: Long,
        countryOnly: Boolean,
    ): Int? {
        val feedList = feeds as ArrayList<Feed>
        // Gives the index of the first feed with this id, or null if none matches. With
        // countryOnly true, a feed that is not a country feed is skipped even when its id matches,
        // so id 7 skips a language feed with id 7.
        return feedList.find { it.id == id && (!countryOnly || it.isCountry) }?.let {
            feedList.indexOf(it)
        }
    }
}
