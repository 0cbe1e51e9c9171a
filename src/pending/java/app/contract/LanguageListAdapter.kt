package app.contract

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ContentLayoutBinding
import app.binding.TitleFrameBinding
import app.country.LanguageRegistry
import com.bratetra.alrovio.data.repository.ProfileEditRepositoryImpl.Companion.LanguageParam as NativeLanguage
import app.ixbevo.ItemClickDelegate
import ixbevo.LanguageClickListener
import ixbevo.LanguageViewHolder
import app.ui.animation.ActionClickListener
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.languageselector.LevelSelectorActivity
import iconfont.IconFontHelper
import ui.holder.SuggestionHeaderHolder
import ui.holder.SuggestionHolder
import executors.ViewUtils

/**
 * One adapter serving three lists; the constructor fixes mode, and mode decides which list is
 * read, which rows are built and how many there are.
 */
class LanguageListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            0 -> {
                viewHolder as LanguageDividerViewHolder
                // levelList is set only by the mode-0 constructor, so the non-null assertion holds
                // here.
                val level: LanguageLevel = levelList!![position]
                val binding: TitleFrameBinding = viewHolder.binding
                val levelId = level.id
                // Only the levels 1 to 4 carry an icon and a description
                if (levelId == 1 || levelId == 2 || levelId == 3 || levelId == 4) {
                    val iconRes = level.iconRes
                    if (iconRes != null) {
                        // In right-to-left layouts the icon goes at the start slot, so it always
                        // sits on the reading-start side.
                        if (binding.root.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                            binding.levelName.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0)
                        } else {
                            binding.levelName.setCompoundDrawablesWithIntrinsicBounds(0, 0, iconRes, 0)
                        }
                        binding.levelName.compoundDrawablePadding = 16
                    }
                }
                binding.levelName.setText(level.name)
                // Levels outside 1 to 4 hide the description; rows 1 to 4 never reset it to
                // visible, so a recycled view keeps whatever visibility it had.
                if (levelId != 1 && levelId != 2 && levelId != 3 && levelId != 4) {
                    binding.levelDescription.visibility = View.GONE
                } else {
                    val descriptionRes = level.descriptionRes
                    if (descriptionRes != null) {
                        binding.levelDescription.setText(descriptionRes)
                    }
                }
                // The second argument 4 is passed as it stands; levelListener is non-null only in
                // mode 0.
                binding.levelRow.setOnClickListener(ActionClickListener(levelId, 4, levelListener!!))
            }

            // Position 0 is the header (view type 0); suggestion rows are shifted by one, which
            // getSuggestion undoes.
            1 -> if (viewHolder is SuggestionHolder) {
                viewHolder.textView.text = getSuggestion(position)
            } else if (viewHolder is SuggestionHeaderHolder) {
                // The header shows if any suggestion is non-empty; an empty list or all-empty
                // strings hide it.
                var isHidden = true
                for (suggestion in suggestions!!) {
                    if (!TextUtils.isEmpty(suggestion)) {
                        isHidden = false
                        break
                    }
                }
                if (isHidden) viewHolder.headerView.visibility = View.GONE
                else viewHolder.headerView.visibility = View.VISIBLE
            }

            else -> {
                val holder: LanguageViewHolder =
                    viewHolder as LanguageViewHolder
                val language: NativeLanguage = languages!![position]
                val binding: ContentLayoutBinding = holder.binding
                IconFontHelper.setIcon(binding.icNative, R.string.ic_gl_ico_native)
                val nativeLanguage = LanguageRegistry.getLanguageByLong(language.languageId)
                if (nativeLanguage != null) binding.languageName.setText(
                    nativeLanguage.labelResourceId
                )
                // Only 5 and 6 have their own label; any other level falls back to the label for
                // 5.
                val learningLevel = language.learningLevel.toInt()
                if (learningLevel == 5) {
                    binding.learningLevelText.setText(R.string.editProfile_label_learningLevel_id_5)
                } else if (learningLevel == 6) {
                    binding.learningLevelText.setText(R.string.editProfile_label_learningLevel_id_6)
                } else {
                    binding.learningLevelText.setText(R.string.editProfile_label_learningLevel_id_5)
                }
                // The last argument separates the language section (0) from the level section (1)
                // for the shared listener.
                binding.languageSection.setOnClickListener(
                    LanguageClickListener(
                        this,
                        language,
                        position,
                        0
                    )
                )
                binding.learningLevelSection.setOnClickListener(
                    LanguageClickListener(
                        this,
                        language,
                        position,
                        1
                    )
                )
                binding.learningLevelText.alpha = 1f
                binding.learningLevelLabel.alpha = 1f
                // The button is shown first and then hidden again when only one language remains,
                // so the last language can never be deleted.
                ViewUtils.show(binding.buttonDelete)
                binding.buttonDelete.setOnClickListener(
                    LanguageClickListener(
                        this,
                        language
                    )
                )
                if (languages!!.size > 1) ViewUtils.show(binding.buttonDelete)
                else ViewUtils.hide(binding.buttonDelete)
            }
        }
    }

    override fun getItemCount(): Int {
        return when (mode) {
            0 -> levelList!!.size
            // One extra row for the header; an empty suggestion list still yields one row.
            1 -> suggestions!!.size + 1
            else -> languages!!.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        when (mode) {
            // Only suggestion mode has two row types; the other modes use the default single type.
            1 -> return if (position == 0) 0 else 1
            else -> return super.getItemViewType(position)
        }
    }

    private var suggestions: List<String>? = null
    private var languages: List<NativeLanguage>? = null
    private var levelList: ArrayList<LanguageLevel>? = null
    private var levelListener: LevelSelectorActivity? = null
    private var itemClickDelegate: ItemClickDelegate? = null
    private var inflater: LayoutInflater? = null
    private var events: Any? = null
    // The suggestion rows pass their clicks to this; QuestionListFragment sets a QuestionsListener.
    var extra: Any? = null

    // 0: language levels, 1: suggestions with a header row, 2: native languages
    private var mode = 0

    constructor(
        context: Context,
        suggestions: List<String>
    ) : super() {
        mode = 1
        this.suggestions = suggestions
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    constructor(
        context: Context,
        nativeLanguages: List<NativeLanguage>,
        itemClickDelegate: ItemClickDelegate
    ) : super() {
        mode = 2
        inflater = LayoutInflater.from(context)
        this.languages = nativeLanguages
        this.itemClickDelegate = itemClickDelegate
        // Only the mode-2 constructor sets events.
        events = at.b_2()
    }

    constructor(
        context: LevelSelectorActivity,
        listener: LevelSelectorActivity,
        levelList: ArrayList<LanguageLevel>
    ) : super() {
        mode = 0
        inflater = LayoutInflater.from(context)
        this.levelListener = listener
        this.levelList = levelList
    }

    fun getSuggestion(position: Int): String {
        // Position 0 is the header and yields an empty string; position n maps to suggestions[n -
        // 1].
        return if (position < 1) "" else suggestions!![position - 1]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (mode) {
            0 -> {
                val divider: TitleFrameBinding =
                    DataBindingUtil.inflate(
                        inflater!!,
                        R.layout.list_row_language_level,
                        parent,
                        false
                    )
                return LanguageDividerViewHolder(divider)
            }

            1 -> {
                val holder: RecyclerView.ViewHolder
                if (viewType == 0) {
                    val view: View =
                        inflater!!.inflate(R.layout.recycler_row_suggestion_header, parent, false)
                    holder = SuggestionHeaderHolder(this, view)
                } else if (viewType == 1) {
                    val view: View = inflater!!.inflate(R.layout.recycler_row_suggestion, parent, false)
                    holder = SuggestionHolder(this, view)
                } else {
                    // Only types 0 and 1 come from getItemViewType in mode 1, so any other type is
                    // a wiring error.
                    throw RuntimeException(
                        "there is no type that matches the type $viewType + make sure your using types correctly"
                    )
                }
                return holder
            }

            else -> {
                // Inflated with no parent, so layout params from the row's root are not applied
                // against the RecyclerView.
                val binding: ContentLayoutBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.row_native_language_card,
                        null,
                        false
                    )
                return LanguageViewHolder(
                    binding
                )
            }
        }
    }
}
