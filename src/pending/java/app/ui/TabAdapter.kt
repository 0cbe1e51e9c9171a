/*
 * Serves two unrelated lists through one adapter: playback speed labels for player controls (kind
 * 0) and a row of feed tabs backed by a SearchPagerAdapter (kind 1). The untyped fields source,
 * aux and items hold different objects per kind and are cast back in every override, so each
 * branch relies on the constructor that set kind. Count, holder creation, view type and binding
 * all branch on kind, selectedPosition marks the one highlighted row, and clicks go to
 * ClickDispatcher with the position and code 2 or 3.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.media3.ui.PlayerControlView
import androidx.viewpager.widget.ViewPager
import app.callbacks3.ActionFunction
import app.campaign.FeedTabHolder
import app.feed2.ClickDispatcher
import com.bratetra.alrovio.R
import databinding.LayoutFeedTabLabelBinding
import com.bratetra.alrovio.databinding.LayoutFeedTabPlusBinding
import j9.e0_2
import j9.z0_2
import com.bratetra.alrovio.ui.CountryInfoManager
import app.country.LanguageRegistry
import ui.search.result.SearchPagerAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

class TabAdapter : e0_2 {
    /**
     * Holds the speed multiplier FloatArray in kind 0 and the SearchPagerAdapter whose feeds list
     * drives count, type and binding in kind 1.
     */
    val source: Any?
    var aux: Any?
    var items: Any?
    val kind: Int

    // Playback speed list of the player controls
    constructor(
        playerControlView: PlayerControlView?,
        items: Array<String>?,
        playbackSpeedMultipliers: FloatArray?,
    ) {
        // kind never changes after construction, so every later cast of source, aux and items
        // depends on this value.
        kind = 0
        source = playbackSpeedMultipliers
        aux = playerControlView
        this.items = items
    }

    // Feed tabs shown above the feed pager
    constructor(searchPagerAdapter: SearchPagerAdapter, viewPager: ViewPager) {
        kind = 1
        source = searchPagerAdapter
        // In this mode aux holds an ActionFunction rather than a view, and items holds the
        // ViewPager rather than a list.
        aux = ActionFunction(2)
        items = viewPager
    }

    /**
     * Starts at 0, so the first row shows as selected until the value is changed; it is compared
     * with raw adapter positions.
     */
    var selectedPosition = 0

    /**
     * Kind 0 counts labels and kind 1 counts feeds; a null label array in kind 0 fails the
     * non-null cast.
     */
    override fun k(): Int {
        return when (kind) {
            0 -> (items as Array<String>).size
            else -> (source as SearchPagerAdapter).feeds.size
        }
    }

    override fun s(parent: ViewGroup, viewType: Int): z0_2 {
        return when (kind) {
            0 -> {
                // Inflates with the player control view's context rather than the parent's, and
                // passes false so the view is not attached to parent here.
                val inflater = LayoutInflater.from((aux as PlayerControlView).context)
                val view =
                    inflater.inflate(R.layout.exo_styled_sub_settings_list_item, parent, false)
                SettingsItemHolder(view)
            }
            else -> {
                val inflater = LayoutInflater.from(parent.context)
                // viewType 0, given by m only for the feed with id -1, gets the plus layout; every
                // other type, including 3 and 4, shares the label layout.
                val binding: ViewDataBinding = if (viewType == 0) {
                    DataBindingUtil.inflate(inflater, R.layout.layout_feed_tab_plus, parent, false) as LayoutFeedTabPlusBinding
                } else {
                    DataBindingUtil.inflate(inflater, R.layout.layout_feed_tab_label, parent, false) as LayoutFeedTabLabelBinding
                }
                FeedTabHolder(binding)
            }
        }
    }

    /**
     * Special ids are tested before isCountry, so -1 gives 0, -5 gives 3 and -3 gives 4 even on a
     * country feed; other feeds give 1 if isCountry, else 2. Kind 0 defers to the superclass.
     */
    override fun m(position: Int): Int {
        when (kind) {
            1 -> {
                // Indexes with position modulo feeds.size, so positions wrap: with 4 feeds,
                // position 6 reads feeds[2]. An empty feeds list throws ArithmeticException here.
                val feed =
                    (source as SearchPagerAdapter).feeds[position % (source as SearchPagerAdapter).feeds.size]
                return if (feed.id == -1L) {
                    0
                } else if (feed.id == -5L) {
                    3
                } else if (feed.id == -3L) {
                    4
                } else if (feed.isCountry) {
                    1
                } else {
                    2
                }
            }
            else -> return super.m(position)
        }
    }

    override fun q(vh: z0_2, position: Int) {
        when (kind) {
            0 -> {
                // Both selected and unselected states are set explicitly, so no earlier selection
                // or check mark survives a rebind of the holder.
                val samePlaybackSpeed = position == selectedPosition
                val settingsItem = vh as SettingsItemHolder
                val checkView = settingsItem.indicator
                val primaryText = settingsItem.label
                val item = settingsItem.c
                // Positions past the end of the label array leave the text as it was instead of
                // throwing.
                if (position < (items as Array<String>).size) {
                    primaryText.text = (items as Array<String>)[position]
                }
                if (samePlaybackSpeed) {
                    item.isSelected = true
                    checkView.visibility = View.VISIBLE
                } else {
                    item.isSelected = false
                    checkView.visibility = View.INVISIBLE
                }
                // Passes this adapter, the position and code 2 to ClickDispatcher; the feed tabs
                // use code 3.
                item.setOnClickListener(ClickDispatcher(this, position, 2))
            }
            else -> {
                val tabHolder = vh as FeedTabHolder
                val feed =
                    (source as SearchPagerAdapter).feeds[position % (source as SearchPagerAdapter).feeds.size]
                val binding = tabHolder.binding
                // Selection uses the unwrapped position while the feed lookup wraps: with 4 feeds
                // and selectedPosition 1, position 1 is highlighted but position 5, showing the
                // same feed, is not.
                val selected = position == selectedPosition
                // Recomputes the view type from the feed, so the binding cast below matches the
                // layout s inflated for this type.
                val type = m(position)
                val context = binding.root.context

                if (type == 0) {
                    val tabPlus = binding as LayoutFeedTabPlusBinding
                    tabPlus.tab.isSelected = selected
                } else {
                    val tabLabel = binding as LayoutFeedTabLabelBinding
                    val tab = tabLabel.tab
                    var text = ""
                    if (type == 1) {
                        // The feed id is narrowed with toInt to look up the country; an unknown
                        // country leaves text empty and skips formatting.
                        val countryCode = CountryInfoManager.getCountryCode(feed.id.toInt())
                        if (countryCode != null) {
                            val name = context.getString(countryCode.nameResId)
                            // The country name fills the %s slot of a different format string
                            // depending on selection.
                            text = if (selected) {
                                String.format(
                                    context.getString(R.string.home_scrollItem_active_language_option),
                                    name
                                )
                            } else {
                                String.format(
                                    context.getString(R.string.home_scrollItem_active_language),
                                    name
                                )
                            }
                        }
                    } else if (type == 2) {
                        // Unlike the country case, formatting below runs even when this lookup
                        // fails, so an unknown id yields the format string applied to an empty
                        // name.
                        val languageInfo = LanguageRegistry.getLanguageInfo(feed.id)
                        if (languageInfo != null) {
                            val name: String? = context.getString(languageInfo.stringId)
                            if (name != null) {
                                text = name
                            }
                        }
                        text = if (selected) {
                            String.format(
                                context.getString(R.string.home_scrollItem_active_language_option),
                                text
                            )
                        } else {
                            String.format(
                                context.getString(R.string.home_scrollItem_active_language),
                                text
                            )
                        }
                    } else if (type == 4) {
                        // Type 4 (id -3) switches its fixed string with selection, while type 3
                        // (id -5) always shows the same title.
                        text = if (selected) {
                            context.getString(R.string.home_scrollItem_active_unanswered_option)
                        } else {
                            context.getString(R.string.home_scrollItem_inactive_unanswered_option)
                        }
                    } else if (type == 3) {
                        text = context.getString(R.string.premium_information_title)
                    } else if (type == 5) {
                        text = context.getString(R.string.live_stream_feed_live_tab_title)
                    }
                    // Text and selection are set for every label type, so a type with no matching
                    // branch shows an empty label.
                    tab.setText(text)
                    tab.setSelect(selected)
                }
                // The whole tab root is clickable, sending the position and code 3 to
                // ClickDispatcher.
                binding.root.setOnClickListener(ClickDispatcher(this, position, 3))
            }
        }
    }
}
