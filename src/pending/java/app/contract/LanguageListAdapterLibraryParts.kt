/*
 * Fills a list of rows in one of two layouts, picked by the mode that the constructor sets. Mode 0
 * shows language levels from levelList and sends each tap to the level selector activity. Any
 * other mode shows native-language cards from languages, each with its own click handlers.
 * onCreateViewHolder inflates the row for the mode, onBindViewHolder fills it at a position, and
 * getItemCount sizes the list from the same mode's collection. All three read that collection with
 * !!, so they rely on the matching constructor having filled it.
 */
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
import com.bratetra.alrovio.data.repository.ProfileEditRepositoryImpl.Companion.LanguageParam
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
 * Modes 0 (the level selector's language levels) and 2 (the native-language cards of the ixbevo
 * screens, which stay out) of [LanguageListAdapter], which no built file constructs: their
 * constructors, fields and row code, moved as they stood. Stays out of the build.
 */
internal class LanguageListAdapterLibraryParts {
    /**
     * Picks the branch in all three row methods: 0 gives level rows, and every other value gives
     * native-language cards. Only the constructors set it.
     */
    private var mode = 0
    private var inflater: LayoutInflater? = null
    /**
     * Only the native-language constructor fills this, and the else branches read it with !!, so
     * they depend on that constructor having run.
     */
    private var languages: List<LanguageParam>? = null
    /**
     * Only the level constructor fills this, and the mode 0 branches read it with !!.
     */
    private var levelList: ArrayList<LanguageLevel>? = null
    private var levelListener: LevelSelectorActivity? = null
    private var itemClickDelegate: ItemClickDelegate? = null
    private var events: Any? = null

    /**
     * Native-language mode: rows come from nativeLanguages in list order, one card per entry.
     */
    constructor(
        context: Context,
        nativeLanguages: List<LanguageParam>,
        itemClickDelegate: ItemClickDelegate
    ) : super() {
        mode = 2
        inflater = LayoutInflater.from(context)
        this.languages = nativeLanguages
        this.itemClickDelegate = itemClickDelegate
        events = at.b_2()
    }

    /**
     * Level mode: the activity is both the inflater's context and the listener that receives every
     * level row's tap.
     */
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

    /**
     * Fills a holder made by onCreateViewHolder in the same mode; the cast at the top of each
     * branch fails if the holder came from the other layout.
     */
    fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            0 -> {
                viewHolder as LanguageDividerViewHolder
                val level: LanguageLevel = levelList!![position]
                val binding: TitleFrameBinding = viewHolder.binding
                val levelId = level.id
                // Only the levels 1 to 4 carry an icon and a description
                binding.levelName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                if (levelId == 1 || levelId == 2 || levelId == 3 || levelId == 4) {
                    val iconRes = level.iconRes
                    if (iconRes != null) {
                        // The icon goes after the text in reading order: on the left in
                        // right-to-left layouts and on the right otherwise.
                        if (binding.root.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                            binding.levelName.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0)
                        } else {
                            binding.levelName.setCompoundDrawablesWithIntrinsicBounds(0, 0, iconRes, 0)
                        }
                        // The padding is in pixels, because compoundDrawablePadding takes pixels.
                        binding.levelName.compoundDrawablePadding = 16
                    }
                }
                binding.levelName.setText(level.name)
                // Levels outside 1 to 4 hide the description; rows 1 to 4 set it visible again.
                if (levelId != 1 && levelId != 2 && levelId != 3 && levelId != 4) {
                    binding.levelDescription.visibility = View.GONE
                } else {
                    binding.levelDescription.visibility = View.VISIBLE
                    val descriptionRes = level.descriptionRes
                    if (descriptionRes != null) {
                        binding.levelDescription.setText(descriptionRes)
                    }
                }
                // A new listener is made on every bind and carries this row's level id, so a
                // recycled row never reports the level it showed before.
                binding.levelRow.setOnClickListener(ActionClickListener(levelId, 4, levelListener!!))
            }
            else -> {
                // Every mode other than 0 lands here and binds the native-language card at this
                // position.
                val holder: LanguageViewHolder =
                    viewHolder as LanguageViewHolder
                val language: LanguageParam = languages!![position]
                val binding: ContentLayoutBinding = holder.binding
                IconFontHelper.setIcon(binding.icNative, R.string.ic_gl_ico_native)
                // The registry lookup can return null; the name is then not set, and the view
                // keeps whatever text it had.
                val nativeLanguage = LanguageRegistry.getLanguageByLong(language.languageId)
                if (nativeLanguage != null) binding.languageName.setText(
                    nativeLanguage.labelResourceId
                )
                // Level 6 has its own label; 5 and every other value show the level-5 label.
                val learningLevel = language.learningLevel.toInt()
                if (learningLevel == 5) {
                    binding.learningLevelText.setText(R.string.editProfile_label_learningLevel_id_5)
                } else if (learningLevel == 6) {
                    binding.learningLevelText.setText(R.string.editProfile_label_learningLevel_id_6)
                } else {
                    binding.learningLevelText.setText(R.string.editProfile_label_learningLevel_id_5)
                }
                // The language section and the level section get listeners with the same language
                // and position; they differ only in the last argument, 0 here and 1 below.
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
                // Both alphas go back to fully opaque on every bind, so a recycled card does not
                // keep an alpha set elsewhere.
                binding.learningLevelText.alpha = 1f
                binding.learningLevelLabel.alpha = 1f
                ViewUtils.show(binding.buttonDelete)
                // The delete listener gets only the language, with no position and no section
                // argument.
                binding.buttonDelete.setOnClickListener(
                    LanguageClickListener(
                        this,
                        language
                    )
                )
                // This check overrides the show above: delete stays visible only while more than
                // one language is listed, so a lone card has no delete button.
                if (languages!!.size > 1) ViewUtils.show(binding.buttonDelete)
                else ViewUtils.hide(binding.buttonDelete)
            }
        }
    }

    /**
     * Counts the collection that belongs to the current mode; with two languages in mode 2 it
     * returns 2, and positions 0 and 1 are bound.
     */
    fun getItemCount(): Int {
        return when (mode) {
            0 -> levelList!!.size
            else -> languages!!.size
        }
    }

    /**
     * viewType is ignored, and the layout depends on mode alone.
     */
    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (mode) {
            0 -> {
                // Level rows use the inflater that the constructor built from the activity, not
                // one built from the parent.
                val divider: TitleFrameBinding =
                    DataBindingUtil.inflate(
                        inflater!!,
                        R.layout.list_row_language_level,
                        parent,
                        false
                    )
                return LanguageDividerViewHolder(divider)
            }
            else -> {
                // Inflated against the parent without attaching, so layout params from the row's
                // root are applied against the RecyclerView.
                val binding: ContentLayoutBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.row_native_language_card,
                        parent,
                        false
                    )
                return LanguageViewHolder(
                    binding
                )
            }
        }
    }
}
