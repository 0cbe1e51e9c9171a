/*
 * Serves several unrelated lists through one adapter whose mode is fixed at construction, and
 * getItemCount, getItemViewType, onBindViewHolder and onCreateViewHolder each branch on it. Each
 * mode-specific constructor fills four untyped slots, items, host, callback and resource, which
 * the branches cast back to the types that mode stored, so reading a slot in the wrong mode fails
 * with a ClassCastException. The no-argument constructor gives mode 2 and fills no slot, so its
 * caller must set items to a list and resource to a predicate before the list is laid out.
 * ItemClickListener receives the adapter itself and reads its host back.
 */
package app.languageselector

import android.content.Context
import app.menu.ClickDispatcher
import app.questiondetail.UserViewHolder
import cylavan.TagInfo
import app.async2.AsyncUtils
import com.squareup.picasso.Picasso
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.flags.CountryIconCache
import app.profileedit.CountryItem
import app.signup.LanguageClickListener
import app.signup.SignUpViewHolder
import app.signup.IxbeVoSelectFragment
import android.support.v4.media.session.GeneralUtils
import app.util3.CommonUtils
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.LanguageEntity
import com.bratetra.alrovio.ui.languageselector.search.SearchLanguageSelectorActivity
import app.binding.UserItemBinding
import com.bratetra.alrovio.databinding.ItemProfileEditIxbeVoCardBinding
import executors.ViewUtils
import listitems.LanguageItem
import listitems.LanguageItemViewHolder
import listitems.ListItem
import listitems.ListItemViewHolder
import listitems.SectionHeader
import listitems.SectionHeaderViewHolder
import io.reactivex.rxjava3.subjects.PublishSubject
import com.bratetra.alrovio.ui.CountryInfoManager
import app.country.LanguageRegistry

/**
 * RecyclerView adapter shared by several lists; [viewType] selects the mode:
 *  - `0`: interested-country list.
 *  - `1`: settings list of a PlayerControlView, only built by media3's own code: moved to
 *    SelectorAdapterLibraryParts.kt.
 *  - `2`: user list filtered by a predicate (the question detail's mention candidates).
 *  - `3`: searchable language list with section headers.
 *  - Default: study-language cards.
 */
class SelectorAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set once by the private constructor; the study-language constructor passes 4, which falls
     * into every else branch.
     */
    val viewType: Int
    /**
     * Per mode: in 0 the countries, fragment, icon cache and a PublishSubject; in 3 the visible
     * rows, activity, click lambda and full list; in 4 the languages, context, fragment and
     * LayoutInflater; in 2 a caller-set list and predicate.
     */
    var items: Any? = null
    var host: Any? = null
    var callback: Any? = null
    var resource: Any? = null

    private constructor(viewType: Int) {
        this.viewType = viewType
    }

    constructor() : this(2)

    /**
     * Rebuilds the mode-2 list on every call, keeping in order each element the predicate in
     * resource accepts. Example: items [a, b, c] with the predicate true for a and c gives [a, c],
     * so position 1 binds c.
     */
    fun filterItems(): ArrayList<Any?> {
        val build = resource as (Any?) -> Boolean
        val result = arrayListOf<Any?>()
        for (element in items as List<*>) {
            if (build.invoke(element)) {
                result.add(element)
            }
        }
        return result
    }

    constructor(
        interestedCountry: List<CountryItem>,
        listener: InterestedCountryFragment,
        repository: CountryIconCache,
    ) : this(0) {
        items = interestedCountry
        host = listener
        callback = repository
        resource = PublishSubject.create<Any>()
    }

    constructor(
        context: SearchLanguageSelectorActivity,
        items: List<ListItem>,
        onItemClicked: (ListItem) -> Unit,
    ) : this(3) {
        host = context
        this.items = items
        callback = onItemClicked
        // resource keeps the list the adapter started with, and filterByQuery always restarts from
        // it.
        resource = items
    }

    constructor(
        context: Context,
        ixbeVo: ArrayList<LanguageEntity>,
        view: IxbeVoSelectFragment,
    ) : this(4) {
        val inf = LayoutInflater.from(context)
        host = context
        items = ixbeVo
        callback = view
        resource = inf
    }

    /**
     * Resets items to the full list in resource; for a query non-empty after trimming, it keeps
     * only LanguageItem rows, so section headers drop out, whose title or name string contains the
     * query ignoring case. Example: " fr " trims to "fr" and keeps a row titled French, while a
     * null or blank query restores the full list with headers. Rows set through updateItems are
     * replaced here.
     */
    fun filterByQuery(query: String?) {
        // Valid only in mode 3, where host is the search activity.
        val context = host as SearchLanguageSelectorActivity
        val filter = (query ?: "").trim()
        items = resource
        if (filter.isNotEmpty()) {
            val filtered = arrayListOf<Any?>()
            var i = 0
            val list = items as List<*>
            val size = list.size
            while (i < size) {
                val element = list[i]
                if (element is LanguageItem) {
                    filtered.add(element)
                }
                i += 1
            }
            val byTitleOrName = arrayListOf<Any?>()
            var j = 0
            val listByTitle = filtered
            val sizeByTitle = listByTitle.size
            while (j < sizeByTitle) {
                val element = listByTitle[j]
                val item = element as LanguageItem
                val title = context.getString(item.titleRes)
                if (title.contains(filter, ignoreCase = true) ||
                    context.getString(item.nameRes)
                        .contains(filter, ignoreCase = true)
                ) {
                    byTitleOrName.add(element)
                }
                j += 1
            }
            items = byTitleOrName
        }
        notifyDataSetChanged()
    }

    /**
     * Shows [rows] (mode 3), under [header] when one is given; the unfiltered list in resource is
     * kept.
     */
    fun updateItems(rows: List<ListItem>, header: ListItem? = null) {
        // A header with three rows gives four items, the header at position 0.
        items = if (header != null) listOf(header) + rows else rows
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = when (viewType) {
        0 -> (items as List<*>).size
        // Counts the filtered list rather than items, so the count matches the positions mode 2
        // binds.
        2 -> filterItems().size
        3 -> (items as List<*>).size
        else -> (items as List<*>).size
    }

    override fun getItemViewType(position: Int): Int = when (viewType) {
        // Mode 3 reports 0 for a SectionHeader and 1 for anything else, including a position past
        // the end, and onCreateViewHolder turns these into header or language holders; other modes
        // use the adapter's default type.
        3 -> if ((items as List<*>).getOrNull(position) is SectionHeader) 0 else 1
        else -> super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                val countryHolder = holder as CountryViewHolder
                val item = (items as List<*>)[position] as CountryItem
                val country = CountryInfoManager.get(item.countryId?.toInt())
                // Holders are recycled, so the previous row's flag job and Picasso request are
                // cancelled and the badge cleared before this row loads its own; otherwise a late
                // flag could land on another country.
                countryHolder.loadJob.cancel()
                val binding = countryHolder.binding
                Picasso.get().cancelRequest(binding.badge)
                binding.badge.setImageBitmap(null)
                if (country != null) {
                    // Loads the country's flag into the badge; the previous flag is cleared first,
                    // and a failed load leaves it empty.
                    countryHolder.loadJob = AsyncUtils.launchGlobal {
                        try {
                            binding.badge.setImageBitmap(null)
                            // The icon file is fetched on the IO dispatcher, then handed to
                            // Picasso for the badge.
                            val file = withContext(Dispatchers.IO) { (callback as CountryIconCache).getCountryIconFile(country.id) }
                            Picasso.get().load(file).into(binding.badge, null)
                        } catch (e: Exception) {
                        }
                    }
                }
                // The row's frame is the country row, its icon the error mark and its container
                // the delete button (the flag goes to the badge).
                val selectCountry = binding.frame
                val errorIcon = binding.icon
                val tvItemName = binding.label
                val deleteButton = binding.container

                // Mode 0 reopens the country selector from this row; mode 1 on the delete button
                // posts a dispatch task.
                selectCountry.setOnClickListener(ItemClickListener(this, item, 0))
                // A null country id or one CountryInfoManager does not know leaves the label blank
                // and starts no flag load.
                if (country != null) {
                    tvItemName.setText(country.resourceId)
                } else {
                    tvItemName.text = ""
                }

                deleteButton.setOnClickListener(ItemClickListener(this, item, 1))
                if ((items as List<*>).size > 1) {
                    ViewUtils.show(deleteButton)
                } else {
                    ViewUtils.hide(deleteButton)
                }

                val listData = items as List<*>
                // The error mark appears only when the sole row has no country id; once that
                // changes, a still-visible mark gets a 600 ms fade-out and is hidden.
                val singleCountryItem = listData.size == 1 && (listData[0] as CountryItem).countryId == null
                if (singleCountryItem) {
                    ViewUtils.show(errorIcon)
                } else if (ViewUtils.isVisible(errorIcon)) {
                    val fadeOut = AnimationUtils.loadAnimation(
                        binding.root.context,
                        android.R.anim.fade_out,
                    )
                    fadeOut.duration = 600L
                    errorIcon.startAnimation(fadeOut)
                    ViewUtils.hide(errorIcon)
                }
            }
            2 -> {
                val userHolder = holder as UserViewHolder
                // Position indexes the filtered list, which is rebuilt here, so every bind makes a
                // pass over all items.
                val userSelectionItem = filterItems()[position] as TagInfo
                userHolder.userNameView.text = userSelectionItem.name
                val userThumbnail = userHolder.userImageView

                val thumbnailContext = userThumbnail.context
                // This throwaway View only resolves the default user drawable, which serves as the
                // placeholder while the image loads.
                val fallbackNode = View(thumbnailContext)
                fallbackNode.background = thumbnailContext.getDrawable(R.drawable.drawable_default_user_image)

                val imageLabel = userSelectionItem.label
                // A null or empty label, or the literal missing_thumb.png, counts as no image, and
                // the bundled default avatar is loaded instead.
                val hasAltText = !imageLabel.isNullOrEmpty() && imageLabel != "missing_thumb.png"
                val imageRequest = if (hasAltText) {
                    Picasso.get().load(imageLabel!!)
                } else {
                    Picasso.get().load(R.drawable.ic_alrovio_default_avatar_64dp)
                }.placeholder(fallbackNode.background)
                // Picasso fades loaded images in by default; the default avatar comes without it.
                if (!hasAltText) {
                    imageRequest.noFade()
                }
                imageRequest.into(userThumbnail, null)

                holder.itemView.setOnClickListener(ClickDispatcher(this, userSelectionItem, 21))
            }
            3 -> {
                val listHolder = holder as ListItemViewHolder
                (items as List<ListItem>).getOrNull(position)?.let {
                    listHolder.bind(it, callback as (ListItem) -> Unit)
                }
            }
            else -> {
                val languageHolder = holder as SignUpViewHolder
                val binding = languageHolder.binding
                val layoutContext = host as Context
                val languageData = (items as List<*>)[position] as LanguageEntity
                if ((items as List<*>).size > 1) {
                    ViewUtils.show(binding.buttonDelete)
                } else {
                    ViewUtils.hide(binding.buttonDelete)
                }
                val icProfileEdit = binding.icPencil
                val icSelectLevel = binding.ixbeVoLevel
                GeneralUtils.setIconText(icProfileEdit, R.string.ic_gl_ico_study)

                val languageInfo = LanguageRegistry.getLanguageByLong(languageData.languageId)
                if (languageInfo != null) {
                    binding.ixbeVo.setText(languageInfo.resourceId)
                }

                // Level ids 2, 3 and 4 get their own label and step icon, and any other id falls
                // back to level 1. Example: learningLevelId 3 gives
                // editProfile_label_learningLevel_id_3 and step03.
                when (languageData.learningLevelId.toInt()) {
                    2 -> icSelectLevel.setText(R.string.editProfile_label_learningLevel_id_2)
                    3 -> icSelectLevel.setText(R.string.editProfile_label_learningLevel_id_3)
                    4 -> icSelectLevel.setText(R.string.editProfile_label_learningLevel_id_4)
                    else -> icSelectLevel.setText(R.string.editProfile_label_learningLevel_id_1)
                }

                val levelIcon = when (languageData.learningLevelId.toInt()) {
                    2 -> R.drawable.step02
                    3 -> R.drawable.step03
                    4 -> R.drawable.step04
                    else -> R.drawable.step01
                }

                // Right-to-left layouts put the icon on the left edge and others on the right, so
                // it always trails the level text.
                when (layoutContext.getResources().getConfiguration().layoutDirection) {
                    View.LAYOUT_DIRECTION_RTL ->
                        icSelectLevel.setCompoundDrawablesWithIntrinsicBounds(levelIcon, 0, 0, 0)
                    else ->
                        icSelectLevel.setCompoundDrawablesWithIntrinsicBounds(0, 0, levelIcon, 0)
                }

                icSelectLevel.setCompoundDrawablePadding(CommonUtils.dpToPx(6, layoutContext))

                binding.buttonLanguage.setOnClickListener(LanguageClickListener(this, languageData, 0))
                binding.buttonLanguageLevel.setOnClickListener(LanguageClickListener(this, languageData, 1))
                binding.buttonDelete.setOnClickListener(LanguageClickListener(this, languageData, 2))
            }
        }
    }

    /**
     * Branches on the adapter's mode; the type argument matters only in mode 3, where
     * getItemViewType supplies it.
     */
    override fun onCreateViewHolder(group: ViewGroup, type: Int): RecyclerView.ViewHolder = when (viewType) {
        0 -> {
            val convertView = DataBindingUtil.inflate<UserItemBinding>(
                LayoutInflater.from(group.context),
                R.layout.item_profile_edit_interested_country,
                group,
                false,
            )
            CountryViewHolder(convertView)
        }
        2 -> {
            val inflatedView = LayoutInflater
                .from(group.context)
                .inflate(R.layout.question_detail_mention_candidate, group, false)
            UserViewHolder(inflatedView)
        }
        3 -> {
            if (type == 0) {
                SectionHeaderViewHolder(group)
            } else {
                LanguageItemViewHolder(group)
            }
        }
        else -> {
            // Mode 4 inflates the study-language card with the inflater its constructor stored in
            // resource.
            val binding = DataBindingUtil.inflate<ItemProfileEditIxbeVoCardBinding>(
                resource as LayoutInflater,
                R.layout.item_profile_edit_study_language_card,
                group,
                false,
            )
            SignUpViewHolder(binding)
        }
    }
}
