/*
 * Adapts a list of country items into rows of a profile-edit layout, each row bound through a
 * CountryViewHolder. Binding a row looks up the item's CountryInfo by its id, fills the label and
 * starts an async CountryLoadBlock on the holder's job. The frame and the container get
 * CountryClickHandler callbacks with codes 0 and 1. Whether the container and icon show depends on
 * the whole list, not just the bound item.
 */
package app.ui.animation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.async2.AsyncUtils
import app.binding.UserItemBinding
import com.bratetra.alrovio.ui.CountryInfo
import com.bratetra.alrovio.ui.CountryInfoManager
import app.countryselector.CountryClickHandler
import app.countryselector.CountryViewHolder
import app.countryselector.InterestedCountryFragment
import app.profileedit.CountryItem
import repository.CountryIconRepository
import executors.ViewUtils
import com.bratetra.alrovio.R
import kotlinx.coroutines.Job
import ui.holder.CountryLoadBlock

/**
 * Mixed adapter with configurable dispatch on adapterKind.
 * 0: SETTING_ADAPTER (播放器设置列表)
 * 1: MENTION_ADAPTER (@提及用户列表)
 * 2: LANGUAGE_ADAPTER (搜索语言选择列表)
 * 3: STUDY_LANGUAGE_ADAPTER (学习语言选择列表)
 * 4: COUNTRY_ADAPTER (感兴趣国家列表)
 */
/**
 * The interested-country list's adapter (kind 4); the kinds that no own file constructs stand in
 * MixedAdapterLibraryParts.kt.
 */
class MixedAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set to 4 by the only constructor, so every when below falls through to its else branch.
     */
    val adapterKind: Int

    lateinit var countryIds: kotlin.collections.List<CountryItem>
    lateinit var selectCountryListener: InterestedCountryFragment
    lateinit var countryIconRepository: CountryIconRepository

    /**
     * Stores the list as given; the adapter reads countryIds on every bind, so later changes to a
     * mutable list show up once rows rebind.
     */
    constructor(
        countryIds: kotlin.collections.List<CountryItem>,
        selectCountryListener: InterestedCountryFragment,
        countryIconRepository: CountryIconRepository
    ) {
        this.adapterKind = 4
        this.countryIds = countryIds
        this.selectCountryListener = selectCountryListener
        this.countryIconRepository = countryIconRepository
    }

    /**
     * One row per CountryItem, including items whose countryId is null.
     */
    override fun getItemCount(): Int {
        return when (adapterKind) {
            else -> countryIds.size
        }
    }

    /**
     * With the default id and view type, all rows share one view type and have no stable ids.
     */
    override fun getItemId(position: Int): Long = when (adapterKind) {
        else -> super.getItemId(position)
    }

    override fun getItemViewType(position: Int): Int = when (adapterKind) {
        else -> super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (adapterKind) {
            else -> {
                val holder5 = holder as CountryViewHolder
                val countryItem: CountryItem = countryIds.get(position)
                val countryId: Long? = countryItem.countryId
                val id: Int? = countryId?.toInt()
                val countryInfo: CountryInfo? =
                    CountryInfoManager.get(id)
                val holder5Coroutine: Job = holder5.job
                val viewBinding: UserItemBinding = holder5.binding
                // A recycled holder may still run a load for its previous item, so that job is
                // cancelled first. If the new item has no CountryInfo, no new job starts and the
                // holder keeps the cancelled one.
                holder5Coroutine.cancel()
                if (countryInfo != null) {
                    val newJob: Job = AsyncUtils.launchGlobal(
                        CountryLoadBlock(holder5, this, countryInfo, null, 4)
                    )
                    holder5.job = newJob
                }
                val frame: View = viewBinding.frame
                // The row's icon is its error mark (the flag goes to the badge) and its container
                // the delete button.
                val icon: View = viewBinding.icon
                val label: TextView = viewBinding.label
                val container: View = viewBinding.container
                frame.setOnClickListener(CountryClickHandler(this, countryItem, 0))
                if (countryInfo != null) {
                    // A null countryId or an unknown id gives a null countryInfo. The label is
                    // then cleared so a recycled row shows no stale name.
                    label.setText(countryInfo.name)
                } else {
                    label.setText("")
                }
                container.setOnClickListener(CountryClickHandler(this, countryItem, 1))
                // Visibility depends on the list size, e.g. two items show the container on both
                // rows, while a single item hides it.
                if (this.countryIds.size > 1) {
                    ViewUtils.show(container)
                } else {
                    ViewUtils.hide(container)
                }
                val countryList: kotlin.collections.List<CountryItem> = this.countryIds
                // The icon shows only when the list holds exactly one item and that item has no
                // countryId.
                if (countryList.size == 1 && countryList.get(0).countryId == null) {
                    ViewUtils.show(icon)
                } else {
                    val visible: Boolean = ViewUtils.isVisible(icon)
                    // The fade runs only when the icon is visible, so rows whose icon is already
                    // hidden don't animate on each rebind.
                    if (visible) {
                        val context: Context = viewBinding.getRoot().getContext()
                        val fadeOut: Animation =
                            AnimationUtils.loadAnimation(context, android.R.anim.fade_out)
                        // Sets the fade to 600 ms in place of the duration loaded from the
                        // platform's fade_out resource.
                        fadeOut.setDuration(600L)
                        icon.startAnimation(fadeOut)
                        ViewUtils.hide(icon)
                    }
                }
            }
        }
    }

    /**
     * The same layout is inflated for every viewType, matching the single type from
     * getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (adapterKind) {
        else -> {
            // COUNTRY_ADAPTER
            val countryCard: UserItemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_profile_edit_interested_country, parent, false
            )
            CountryViewHolder(countryCard)
        }
    }

}
