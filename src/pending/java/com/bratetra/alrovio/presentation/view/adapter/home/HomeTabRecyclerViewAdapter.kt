/*
 * Supplies the tab views for a RecyclerTabLayout that is tied to a LoopViewPager, picking one of
 * four tab layouts for the feed behind each page. getItemViewType asks the pager adapter for the
 * feed and maps it to a Type ordinal, and onCreateViewHolder inflates the matching binding.
 * onBindViewHolder fills in the text and selected state by comparing the normalized bound position
 * with the normalized indicator position. A click fires onReselected when the tab is already
 * current, and otherwise moves the pager.
 */
package com.bratetra.alrovio.presentation.view.adapter.home

import androidx.databinding.ViewDataBinding
import android.support.v4.view.LoopViewPager
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bratetra.alrovio.R
import com.bratetra.alrovio.databinding.LayoutFeedTabCountryBinding
import com.bratetra.alrovio.databinding.LayoutFeedTabLanguageBinding
import com.bratetra.alrovio.databinding.LayoutFeedTabPlusBinding
import com.bratetra.alrovio.databinding.LayoutFeedTabTrekBinding
import com.bratetra.alrovio.domain.model.UserModel
import com.bratetra.alrovio.presentation.view.fragment.HomeFragment
import com.bratetra.alrovio.ui.CountryInfoManager
import com.bratetra.alrovio.ui.LanguageInfoManager
import com.bratetra.alrovio.util.customView.RecyclerTabLayout

class HomeTabRecyclerViewAdapter(val adapter: HomeFragment.PagerAdapter,
                                 viewPager: LoopViewPager) : RecyclerTabLayout.Adapter<HomeTabRecyclerViewAdapter.ViewHolder>(viewPager) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder? {
        // The branch order mirrors the ordinals returned by getItemViewType, and any other value
        // falls through to the language layout.
        val binding: ViewDataBinding = if (viewType == Type.PLUS.ordinal) {
            LayoutFeedTabPlusBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        } else if (viewType == Type.TREK.ordinal) {
            LayoutFeedTabTrekBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        } else if (viewType == Type.COUNTRY_FEED.ordinal){
            LayoutFeedTabCountryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        } else {
            LayoutFeedTabLanguageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }

        return ViewHolder(binding)
    }

    override fun getItemViewType(position: Int): Int {
        val feed = adapter.getFeed(position)
        // Special feed ids: -1 is the plus tab, -2 the trek tab
        return if (feed.id == -1L) {
            Type.PLUS.ordinal
        } else if (feed.id == -2L) {
            Type.TREK.ordinal
        } else {
            if (feed.isCountry) {
                Type.COUNTRY_FEED.ordinal
            } else {
                Type.LANGUAGE_FEED.ordinal
            }
        }
    }

    /**
     * The tab count is delegated to the pager adapter, so both always report the same number of
     * feeds.
     */
    override fun actualItemCount(): Int = adapter.actualItemCount()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Both this position and the indicator position go through normalizePosition, so the
        // active test compares them on the same scale.
        val normalizedPosition = normalizePosition(position)
        val context = holder.binding.root.context
        val feed = adapter.getFeed(normalizedPosition)
        val current = normalizePosition(currentIndicatorPosition)
        val isActive = normalizedPosition == current

        when (holder.binding) {
            is LayoutFeedTabPlusBinding ->
                (holder.binding).addButton.isSelected = isActive

            is LayoutFeedTabCountryBinding -> {
                val info = CountryInfoManager.get(feed.id.toInt())
                // If there is no country entry or no resourceId, this block is skipped, and the
                // title and selected state stay as inflated.
                info?.resourceId?.apply {
                    val string = context.getString(this)

                    // Both strings take the name as a format argument and differ only in which
                    // resource wraps it.
                    if (isActive) {
                        holder.binding.titleTextView.text =
                                String.format(context.getString(R.string.home_scroll_item_active_language_option), string)
                    } else {
                        holder.binding.titleTextView.text =
                                String.format(context.getString(R.string.home_scroll_item_active_language), string)
                    }
                    holder.binding.tabBackGround.isSelected = isActive
                    holder.binding.titleTextView.isSelected = isActive
                }
            }

            is LayoutFeedTabLanguageBinding -> {
                val info = LanguageInfoManager.get(feed.id)
                // Unlike the country branch, a missing language entry falls back to an empty name,
                // so the title and selection are still set.
                val string = info?.resourceId?.let { context.getString(it) } ?: ""

                if (isActive) {
                    holder.binding.titleTextView.text =
                            String.format(context.getString(R.string.home_scroll_item_active_language_option), string)
                } else {
                    holder.binding.titleTextView.text =
                            String.format(context.getString(R.string.home_scroll_item_active_language), string)
                }
                holder.binding.tabBackGround.isSelected = isActive
                holder.binding.titleTextView.isSelected = isActive
            }

            is LayoutFeedTabTrekBinding -> {
                // The trek tab is updated only when a current user exists. A paidStudent of 0
                // picks the landing titles, and any other value picks the problem titles.
                UserModel.currentUser?.let { user ->
                    if (user.paidStudent == 0) {
                        if (isActive) {
                            holder.binding.titleTextView.setText(R.string.curriculum_landing_menu_title_active)
                        } else {
                            holder.binding.titleTextView.setText(R.string.curriculum_landing_menu_title)
                        }
                    } else {
                        if (isActive) {
                            holder.binding.titleTextView.setText(R.string.curriculum_problems_menu_title_active)
                        } else {
                            holder.binding.titleTextView.setText(R.string.curriculum_problems_menu_title)
                        }
                    }

                    holder.binding.tabBackGround.isSelected = isActive
                    holder.binding.titleTextView.isSelected = isActive
                }
            }
        }
        // The listener captures the position from bind time, but isReSelected reads
        // currentIndicatorPosition when the click happens.
        holder.binding.root.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (isReSelected(position)) {
                    onReselected(position)
                    return
                }
                if (position != RecyclerView.NO_POSITION) {
                    val nearest = nearestOffset(position)
                    // The offset is relative to the pager's current item. For example, current
                    // item 5 with offset -2 moves the pager to 3.
                    val target = viewPager.getCurrentItem() + nearest
                    viewPager.setCurrentItem(target)
                }
            }
        })
    }

    /**
     * A tab counts as reselected when its position and the indicator position normalize to the
     * same index.
     */
    fun isReSelected(i: Int): Boolean {
        val s1 = normalizePosition(i)
        val s2 = normalizePosition(currentIndicatorPosition)
        return s1 == s2
    }

    /**
     * This is a no-op by default, so reselecting a tab does nothing until a caller assigns a
     * handler.
     */
    var onReselected: (position: Int) -> Unit = {}

    /**
     * The ordinals serve as view-type ints, so getItemViewType and onCreateViewHolder must both
     * keep using ordinal.
     */
    enum class Type {
        PLUS,
        COUNTRY_FEED,
        LANGUAGE_FEED,
        TREK,
    }

    class ViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Holders are marked not recyclable, so RecyclerView does not put them in its pool for
            // reuse.
            setIsRecyclable(false)
        }
    }
}
