/*
 * Supplies a RecyclerView with one tab per feed of a SearchPagerAdapter, choosing a layout and a
 * label for each feed from its id and country flag. The public constructor sets mode 1 and links
 * the adapter to a ViewPager as host and a SwitchingFunction as pool. ActionClickListener reads
 * host and pool back on a click to page the ViewPager or call pool. selectedPosition decides which
 * tab is drawn selected.
 */
package app.ui.animation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.media3.ui.PlayerControlView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.binding.HomeTabBinding
import app.binding.ImageOnlyBinding
import com.bratetra.alrovio.ui.CountryInfoManager
import app.country.LanguageRegistry
import app.lambda.SwitchingFunction
import com.bratetra.alrovio.data.entity.Feed
import search.SearchPagerAdapter

// Mode 1 lists the feed tabs paging a ViewPager; mode 0 (the options of a PlayerControlView setting,
// which only library code constructs) stands in FeedTabAdapterLibraryParts.kt.
class FeedTabAdapter private constructor(
    val mode: Int,
    var pool: Any,
    var host: Any,
    val source: Any
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Compared with the bound position in onBindViewHolder and with the clicked position in
     * ActionClickListener; it starts at 0, so the first tab counts as selected until other code
     * changes it.
     */
    var selectedPosition = 0

    /**
     * host receives the page changes that tab clicks make, and pool is what a click on the already
     * selected tab invokes.
     */
    constructor(adapter: SearchPagerAdapter, viewPager: ViewPager) :
        this(1, SwitchingFunction(25), viewPager, adapter)

    /**
     * The count is the pager's feed count for any mode; an empty feed list gives zero tabs, so the
     * modulo lookups below are never reached with a size of zero.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getItemCount(): Int = when (mode) {
        else -> (source as SearchPagerAdapter).feeds.size
    }

    override fun getItemViewType(position: Int): Int {
        if (mode == 1) {
            val adapter = source as SearchPagerAdapter
            // The position is taken modulo the feed count, so indices past the end wrap; with 3
            // feeds, position 4 reads feed 1.
            val feed = adapter.feeds[position % adapter.feeds.size]
            // The reserved ids -1, -5 and -3 are checked before isCountry, so a feed with id -1 is
            // drawn as the plus icon even if it is flagged as a country.
            return when {
                feed.id == -1L -> 0
                feed.id == -5L -> 3
                feed.id == -3L -> 4
                feed.isCountry -> 1
                else -> 2
            }
        }
        // Modes other than 1 all report the default view type.
        return super.getItemViewType(position)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            else -> {
                val feedHolder = holder as FeedTabViewHolder
                val binding = feedHolder.binding
                val context = binding.root.context
                val adapter = source as SearchPagerAdapter
                val feed = adapter.feeds[position % adapter.feeds.size]
                val selected = position == selectedPosition
                // The type is computed with the same rules onCreateViewHolder used, so the
                // holder's binding is an ImageOnlyBinding exactly when the type is 0, which the
                // cast below relies on.
                val tabType = getItemViewType(position)
                // A type with no branch below leaves the label empty.
                var tabText = ""
                if (tabType == 0) {
                    val imageBinding = binding as ImageOnlyBinding
                    imageBinding.iconImage.setSelected(selected)
                } else {
                    val tabBinding = binding as HomeTabBinding
                    val textView = tabBinding.homeTabView

                    if (tabType == 1) {
                        // A country id unknown to CountryInfoManager leaves the label empty, with
                        // no template applied.
                        val countryEntity = CountryInfoManager.get(feed.id.toInt())
                        if (countryEntity != null) {
                            val countryName = context.getString(countryEntity.resourceId)
                            if (selected) {
                                // Selected and unselected tabs format the same name into different
                                // string templates.
                                val template = context.getString(com.bratetra.alrovio.R.string.home_scrollItem_active_language_option)
                                tabText = String.format(template, countryName)
                            } else {
                                val template = context.getString(com.bratetra.alrovio.R.string.home_scrollItem_active_language)
                                tabText = String.format(template, countryName)
                            }
                        }
                    } else if (tabType == 2) {
                        // Unlike country tabs, language tabs apply the template even when the
                        // lookup fails, formatting an empty name.
                        val langEntity = LanguageRegistry.getLanguageByLong(feed.id)
                        if (langEntity != null) {
                            val langName = context.getString(langEntity.resourceId)
                            if (langName != null) {
                                tabText = langName
                            }
                        }
                        if (selected) {
                            val template = context.getString(com.bratetra.alrovio.R.string.home_scrollItem_active_language_option)
                            tabText = String.format(template, tabText)
                        } else {
                            val template = context.getString(com.bratetra.alrovio.R.string.home_scrollItem_active_language)
                            tabText = String.format(template, tabText)
                        }
                    } else if (tabType == 4) {
                        // The unanswered tab uses separate selected and unselected strings that
                        // contain no name.
                        tabText = if (selected) {
                            context.getString(com.bratetra.alrovio.R.string.home_scrollItem_active_unanswered_option)
                        } else {
                            context.getString(com.bratetra.alrovio.R.string.home_scrollItem_inactive_unanswered_option)
                        }!!
                    } else if (tabType == 3) {
                        tabText = context.getString(com.bratetra.alrovio.R.string.premium_information_title)!!
                    } else if (tabType == 5) {
                        tabText = context.getString(com.bratetra.alrovio.R.string.live_stream_feed_live_tab_title)!!
                    }

                    textView.text = tabText
                    // The selection shows through setSelect on the tab view; type 0 uses the icon's
                    // selected state.
                    textView.setSelect(selected)
                }
                // Every bind replaces the row's listener, so it always carries the current
                // position and kind 11, which ActionClickListener handles as a feed tab click.
                binding.root.setOnClickListener(ActionClickListener(position, 11, this))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (mode) {
            else -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding: ViewDataBinding
                // View type 0 inflates the plus-icon layout; every other type shares the label
                // layout, and false leaves attaching the view to the RecyclerView.
                if (viewType == 0) {
                    val b = DataBindingUtil.inflate<ImageOnlyBinding>(inflater, com.bratetra.alrovio.R.layout.layout_feed_tab_plus, parent, false)!!
                    binding = b
                } else {
                    val b = DataBindingUtil.inflate<HomeTabBinding>(inflater, com.bratetra.alrovio.R.layout.layout_feed_tab_label, parent, false)!!
                    binding = b
                }
                FeedTabViewHolder(binding)
            }
        }
    }
}

/** The pager's feeds (its feedList holds Feed rows: id, name resource, country or language). */
@Suppress("UNCHECKED_CAST")
private val SearchPagerAdapter.feeds: List<Feed>
    get() = feedList as List<Feed>

/** A feed tab's holder: the plus icon's or a label's binding. Tabs are never recycled. */
class FeedTabViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
    init {
        // This keeps the holder out of the recycled pool, so its binding is never handed to
        // another position.
        setIsRecyclable(false)
    }
}
