/*
 * Builds one RecyclerView adapter whose behaviour is picked by an integer kind that the chosen
 * constructor fixes. Kind 0 lists player settings with a title, an optional subtitle and an icon.
 * Kind 1 shows a filtered list of notification records with avatars. Kind 2 shows header and
 * language rows that can be searched. Kind 3 shows study-language cards with level text and a step
 * image. Each constructor fills only the lateinit fields its own kind reads, so reading another
 * kind's field throws UninitializedPropertyAccessException. The `when (adapterKind)` blocks in
 * cases12 and cases8 route counts, binding, ids, view types and holder creation by that kind.
 */
package app.ui.animation

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.media3.common.Player
import androidx.media3.ui.PlayerControlView
import androidx.recyclerview.widget.RecyclerView
import app.async.ClickHandler
import app.async2.AsyncUtils
import app.binding.SummaryBinding
import app.binding.UserItemBinding
import app.callbacks.ClickDispatcher
import com.bratetra.alrovio.ui.CountryInfo
import app.country.CountryRegistry
import app.country.LanguageRegistry
import app.countryselector.CountryClickHandler
import app.countryselector.CountryViewHolder
import app.countryselector.InterestedCountryFragment
import app.display.DisplayUtils
import app.languageselector.HeaderHolder
import app.languageselector.HeaderItem
import app.languageselector.LanguageHolder
import app.languageselector.LanguageItem
import app.languageselector.LanguageItemHolder
import app.languageselector.SelectableItem
import app.notification.NotificationRecord
import profile2.CountryItem
import app.questiondetail.UserViewHolder
import repository.CountryIconRepository
import app.signup.LanguageSelectListener
import app.signup.LanguageViewHolder
import app.signup.IxbeVoSelectFragment
import app.tracking.DiffTracker
import executors.ViewUtils
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.LanguageInfo
import com.bratetra.alrovio.data.entity.LanguageEntity
import com.bratetra.alrovio.ui.languageselector.search.SearchLanguageSelectorActivity
import executor.DialogHelper
import kotlin.text.StringsKt
import kotlinx.coroutines.Job
import com.squareup.picasso.Picasso
import ui.holder.CountryLoadBlock

// The parts of app.ui.animation.MixedAdapter (an R8 merge of the app's list adapters with Media3's
// settings adapter) that no own file constructs: kinds 0 (Media3's player settings), 1 (mention
// candidates), 2 (search language selector) and 3 (study language list); own files construct
// kind 4, the interested-country list. Moved here as they stand (constructors, fields, members
// and `when` cases); this file stays out of the build.
class MixedAdapterLibraryParts : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set once by whichever constructor ran and never changed afterwards, so an instance keeps
     * following the same `when` branch for its whole life.
     */
    val adapterKind: Int

    // Set from outside after construction.
    lateinit var mentionCandidatesFactory: kotlin.collections.List<NotificationRecord>

    // Set from outside after construction.
    lateinit var mentionFilter: ClickHandler

    /**
     * Kind 1 assigns nothing else here. mentionCandidatesFactory and mentionFilter must be
     * assigned before applyFilter, the item count or a bind runs, or the lateinit read throws.
     */
    constructor() {
        this.adapterKind = 1
    }

    lateinit var languages: Array<String>
    lateinit var unsupportedLanguageMessages: Array<String?>
    lateinit var languageIcons: Array<Drawable?>
    lateinit var playerControlView: PlayerControlView

    /**
     * Binding position p reads strArr[p] and drawableArr[p], so a drawableArr shorter than strArr
     * throws on the rows past its end.
     */
    constructor(playerControlView: PlayerControlView, strArr: Array<String>, drawableArr: Array<Drawable?>) {
        this.adapterKind = 0
        this.playerControlView = playerControlView
        this.languages = strArr
        // Sized to match the labels, with every entry null at the start, so each subtitle stays
        // hidden until its entry is filled in.
        this.unsupportedLanguageMessages = arrayOfNulls<String>(strArr.size)
        this.languageIcons = drawableArr
    }

    lateinit var context1: SearchLanguageSelectorActivity

    lateinit var languages1: List<SelectableItem>

    // Unfiltered items, restored before every new search.
    lateinit var allLanguages: List<SelectableItem>

    lateinit var listener: ClickHandler

    constructor(
        context: SearchLanguageSelectorActivity,
        languageList: List<SelectableItem>,
        languageSelectListener: ClickHandler
    ) {
        // Kind 2 stores the same list in languages1 and allLanguages. updateFilteredResults only
        // replaces languages1, so allLanguages keeps the full source.
        this.adapterKind = 2
        this.context1 = context
        this.languages1 = languageList
        this.listener = languageSelectListener
        this.allLanguages = languageList
    }

    lateinit var context2: Context

    lateinit var languages2: ArrayList<LanguageEntity>
    lateinit var source: IxbeVoSelectFragment

    lateinit var userImageUseCase: LayoutInflater

    constructor(
        context: Context,
        languages: ArrayList<LanguageEntity>,
        languageSelectListener: IxbeVoSelectFragment
    ) {
        this.adapterKind = 3
        // The inflater is created once here, and cases8 reuses it for every study-language card
        // instead of looking one up per row.
        val inflater = LayoutInflater.from(context)
        this.context2 = context
        this.languages2 = languages
        this.source = languageSelectListener

        this.userImageUseCase = inflater
    }

    /** Returns the candidates accepted by the mention filter. */
    fun applyFilter(): ArrayList<NotificationRecord> {
        // Runs the filter over the whole candidate list on every call and returns a new list. The
        // item count and each bind call it, so both follow any change to the candidates or the
        // filter, at the cost of a full pass each time. The handler's result is cast to Boolean,
        // so a handler that returns anything else throws ClassCastException.
        return mentionCandidatesFactory.filterTo(ArrayList()) { user ->
            mentionFilter.invoke(user) as Boolean
        }
    }

    /**
     * Restores the full list first, so each query filters from scratch rather than narrowing the
     * last result. Null becomes an empty string and surrounding whitespace is trimmed. A blank
     * query shows every item, headers included. A non-blank query keeps only LanguageItem rows, so
     * headers disappear, and a row stays if its phonetic name or its display name passes the
     * StringsKt.o check against the query. Example: " en " is trimmed to "en" before either name
     * is tested.
     */
    fun updateFilteredResults(newQuery: String?) {
        val context = context1
        val query = (newQuery ?: "").trim()
        languages1 = allLanguages
        if (query.isNotEmpty()) {
            val usersOnly = languages1.filterIsInstance<LanguageItem>()
            languages1 = usersOnly.filter { user ->
                val phoneticName = context.getString(user.info.phoneticResId)
                StringsKt.o(phoneticName, query) || StringsKt.o(
                    context.getString(user.info.resourceId),
                    query
                )
            }
        }

        // 过滤结果更新后刷新RecyclerView布局
        notifyDataSetChanged()
    }

    // Row 0 needs command 13, row 1 needs commands 30 and 29; other rows are enabled whenever a player is set.
    fun isSettingEnabled(position: Int): Boolean {
        // The player is read on every call, so rows follow a player that is set or replaced later.
        // With no player, every row reports disabled.
        val player: Player? = playerControlView.player
        if (player != null) {
            if (position == 0) {
                return player.isCommandAvailable(13)
            }
            // Example: for position 1, command 30 available but 29 not, the condition is false and
            // the method falls through to return false.
            if (position != 1 || player.isCommandAvailable(30) &&
                playerControlView.player!!.isCommandAvailable(29)
            ) {
                return true
            }
        }
        return false
    }


    // `when (adapterKind)` cases of getItemCount and onBindViewHolder
    fun cases12(holder: RecyclerView.ViewHolder, position: Int) {
        // Count cases: kind 0 counts the labels, kind 1 the candidates that pass the filter, kind
        // 2 the rows currently shown (filtered or not), and kind 3 the study languages.
        when (adapterKind) {
            0 -> languages.size
            1 -> applyFilter().size
            2 -> languages1.size
            3 -> languages2.size
            0 -> {
                val holder2 = holder as SettingViewHolder
                val root: View = holder2.itemView
                if (isSettingEnabled(position)) {
                    // A disabled setting stays in the list but gets zero width and height, so it
                    // takes no space. An enabled row gets match_parent width (-1) and wrap_content
                    // height (-2). Both branches set the params, so a recycled holder never keeps
                    // the size of its previous row.
                    root.layoutParams = RecyclerView.LayoutParams(-1, -2)
                } else {
                    root.layoutParams = RecyclerView.LayoutParams(0, 0)
                }
                val label: TextView =
                    holder2.titleView
                val labelIcon: ImageView =
                    holder2.iconView
                val subLabel: TextView =
                    holder2.subTitleView
                label.setText(
                    languages[position]
                )
                val description: String? = unsupportedLanguageMessages[position]
                if (description == null) {
                    // Visibility is set on every bind, so a recycled holder shows its subtitle or
                    // icon again once one is present.
                    subLabel.setVisibility(View.GONE)
                } else {
                    subLabel.setVisibility(View.VISIBLE)
                    subLabel.setText(
                        description
                    )
                }
                val iconDrawable: Drawable? = languageIcons[position]
                if (iconDrawable == null) {
                    labelIcon.setVisibility(View.GONE)
                } else {
                    labelIcon.setVisibility(View.VISIBLE)
                    labelIcon.setImageDrawable(iconDrawable)
                }
            }

            1 -> {
                val holder1 = holder as UserViewHolder
                // The filter runs again to fetch this record, so position indexes the filtered
                // list, not the raw candidate list.
                val user: NotificationRecord = applyFilter().get(position)
                holder1.userNameView.setText(user.name)
                val avatarView: ImageView = holder1.userImageView

                // 创建默认占位图片
                val context = avatarView.getContext()
                // This View is never added to a layout here. It only carries the default avatar as
                // its background, so the same Drawable can be handed to Picasso as the placeholder
                // in both branches.
                val placeHolder = View(context)
                placeHolder.setBackground(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.drawable_default_user_image
                    )
                )
                val body: String? = user.body
                // A null or empty body, or the literal name "missing_thumb.png", loads the bundled
                // default image instead of treating body as an image address.
                if (TextUtils.isEmpty(body) || body == "missing_thumb.png") {
                    val request = Picasso.get().load(R.drawable.drawable_default_user_image)
                    request.placeholder(placeHolder.getBackground())
                    request.into(avatarView, null)
                } else {
                    val request = Picasso.get().load(body)
                    request.placeholder(placeHolder.getBackground())
                    request.c = true
                    request.into(avatarView, null)
                }

                // 添加点击事件
                holder1.itemView.setOnClickListener(
                    ClickDispatcher(this, user, 7)
                )
            }

            2 -> {
                val holder4 = holder as LanguageItemHolder
                // getOrNull leaves the holder unbound when position falls outside the list
                // currently shown.
                val item: SelectableItem? = languages1.getOrNull(position)
                if (item != null) {
                    val listener3: ClickHandler = listener
                    holder4.bind(item, listener3)
                }
            }

            3 -> {
                val holder3 = holder as LanguageViewHolder
                val binding: SummaryBinding = holder3.binding
                val context: Context = context2
                val language: LanguageEntity = languages2.get(position)
                // The delete button shows only while more than one study language is listed. With
                // a single entry it is hidden, so that entry cannot be deleted from its card.
                if (languages2.size > 1) {
                    ViewUtils.show(binding.buttonDelete)
                } else {
                    ViewUtils.hide(binding.buttonDelete)
                }
                val mLabel1: TextView = binding.icPencil
                val mLabel3: TextView = binding.label3
                DialogHelper.setTextResource(
                    mLabel1,
                    R.string.ic_gl_ico_study
                )
                // When the registry has no language for the id, label2 is not touched on this
                // bind.
                val language1: LanguageInfo? =
                    LanguageRegistry.getLanguageByLong(language.languageId)
                if (language1 != null) {
                    binding.label2.setText(language1.resourceId)
                }
                // Levels 1 to 4 each pick their own string. Any other value falls back to level
                // 1's text; this includes 0, negatives, and Longs whose Int truncation lands
                // outside 1 to 4.
                val levelText: Int = language.learningLevelId.toInt()
                var levelResId: Int
                when (levelText) {
                    1 -> {
                        levelResId = R.string.editProfile_label_learningLevel_id_1
                    }

                    2 -> {
                        levelResId = R.string.editProfile_label_learningLevel_id_2
                    }

                    3 -> {
                        levelResId = R.string.editProfile_label_learningLevel_id_3
                    }

                    4 -> {
                        levelResId = R.string.editProfile_label_learningLevel_id_4
                    }

                    else -> {
                        levelResId = R.string.editProfile_label_learningLevel_id_1
                    }
                }
                mLabel3.setText(levelResId)
                val level: Long = language.learningLevelId
                var levelImage: Int
                val levelId: Int = level.toInt()
                // Same mapping for the step image. For example, level 3 gives step03, and level 7
                // falls back to step01.
                when (levelId) {
                    1 -> {
                        levelImage = R.drawable.step01
                    }

                    2 -> {
                        levelImage = R.drawable.step02
                    }

                    3 -> {
                        levelImage = R.drawable.step03
                    }

                    4 -> {
                        levelImage = R.drawable.step04
                    }

                    else -> {
                        levelImage = R.drawable.step01
                    }
                }
                val direction: Int = context.getResources().getConfiguration().getLayoutDirection()
                // Layout direction 1 is right-to-left. There the image is placed on the left,
                // otherwise on the right, so it sits at the end side of the text in both
                // directions.
                if (direction == 1) {
                    mLabel3.setCompoundDrawablesWithIntrinsicBounds(levelImage, 0, 0, 0)
                } else {
                    mLabel3.setCompoundDrawablesWithIntrinsicBounds(0, 0, levelImage, 0)
                }
                val padding: Int = DisplayUtils.dpToPx(6, context)
                mLabel3.setCompoundDrawablePadding(padding)
                // All three click targets use the same listener class bound to this row's
                // language. They differ only in the last argument: 0 for the left area, 1 for the
                // right area and 2 for delete.
                binding.leftLayout.setOnClickListener(LanguageSelectListener(this, language, 0))
                binding.rightLayout.setOnClickListener(LanguageSelectListener(this, language, 1))
                binding.buttonDelete.setOnClickListener(LanguageSelectListener(this, language, 2))
            }


        }
    }

    // `when (adapterKind)` cases of getItemId, getItemViewType and onCreateViewHolder
    fun cases8(parent: ViewGroup, viewType: Int, position: Int) = when (adapterKind) {
        // Kind 0 ids are simply positions, so an id follows its row only while the list order
        // stays the same.
        0 -> position.toLong()
        // View type 0 marks a header and 1 any other row. Holder creation for kind 2 tests
        // viewType == 0 for the header, so the two must use the same numbering.
        2 -> if (languages1.getOrNull(position) is HeaderItem) 0 else 1
        0 -> {
            // SETTING_ADAPTER
            val inflater1: LayoutInflater = LayoutInflater.from(playerControlView.getContext())
            val view1: View = inflater1.inflate(
                R.layout.exo_styled_settings_list_item, parent, false
            )
            SettingViewHolder(
                playerControlView,
                view1
            )
        }

        1 -> {
            // MENTION_ADAPTER
            val inflater: LayoutInflater = LayoutInflater.from(parent.getContext())
            // Passing attachToRoot false lets the RecyclerView attach the row itself; the parent
            // only supplies layout params.
            val view: View = inflater.inflate(
                R.layout.question_detail_mention_candidate, parent, false
            )
            UserViewHolder(view)
        }

        2 -> {
            // LANGUAGE_ADAPTER
            if (viewType == 0) {
                HeaderHolder(parent)
            } else {
                LanguageHolder(parent)
            }
        }

        3 -> {
            // STUDY_LANGUAGE_ADAPTER
            val inflater2: LayoutInflater = userImageUseCase
            // Data binding inflates the card and returns its SummaryBinding. LanguageViewHolder
            // keeps that binding, and the kind 3 bind reads its views from it.
            val languageCard: SummaryBinding = DataBindingUtil.inflate(
                inflater2, R.layout.row_sign_up_study_language_card, parent, false
            )
            LanguageViewHolder(languageCard)
        }


    }
}
