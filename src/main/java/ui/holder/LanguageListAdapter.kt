/*
 * Binds a list of LanguageEntity rows to one of four layouts, chosen once by the viewType fixed at
 * construction rather than per item: 0 for native-language rows, 1 for study-language rows, 2 for
 * native-language form rows, and 3 or any other value for study-language form rows.
 * onCreateViewHolder builds the holder class for that mode, and onBindViewHolder casts the holder
 * back to the same class, so the two methods' branches must stay in step. Each bind looks up the
 * language's display name through LanguageRegistry and shows learningLevelId as text, a step
 * drawable or a LearningLevelType icon, depending on the mode.
 */
package ui.holder

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bratetra.alrovio.presentation.enumerate.LearningLevelType
import app.binding.TextLinearTextBinding
import app.country.LanguageRegistry
import app.profile.QualityPointBindingViewHolder
import app.profile2.MenuItemViewHolder
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.LanguageEntity

/**
 * プロフィールの母国語、学習言語に使用するアダプタ
 * @param viewType 0: 母国語, 1: 学習言語, 2: 母国語フォーム, 3: 学習言語フォーム
 */
class LanguageListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Must be assigned before the list is measured when the one-argument constructor is used,
     * because reading an unassigned lateinit property throws UninitializedPropertyAccessException.
     */
    lateinit var languages: List<LanguageEntity>
    /**
     * Read by all three adapter methods, so one adapter instance only ever renders one kind of
     * row.
     */
    val viewType: Int

    constructor(viewType: Int) : super() {
        this.viewType = viewType
    }

    constructor(languages: List<LanguageEntity>, viewType: Int) : this(viewType) {
        this.languages = languages
    }

    /**
     * Every branch returns languages.size, so the row count is the list length whatever the mode.
     */
    override fun getItemCount(): Int {
        when (viewType) {
            1 -> return languages.size
            3 -> return languages.size
            0 -> return languages.size
            2 -> return languages.size
            else -> return languages.size
        }
    }

    /**
     * Switches on this.viewType instead of the parameter, which getItemViewType leaves at 0 for
     * every row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (this.viewType) {
            0 -> {
                LanguageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.recycler_row_profile_native_language, parent, false))
            }
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.recycler_row_profile_study_language, parent, false)
                val viewHolder = ProductViewHolder(view)
                // The title view is fetched once at creation, and binding reads it from the holder
                // instead of searching the row again.
                viewHolder.titleView = view.findViewById<TextView>(R.id.ixbeVo)
                viewHolder
            }
            2 -> {
                val binding = DataBindingUtil.inflate<TextLinearTextBinding>(LayoutInflater.from(parent.context),
                                                                     R.layout.profile_native_language_form,
                                                                     null,
                                                                     false)
                MenuItemViewHolder(binding)
            }
            3 -> QualityPointBindingViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                                                           R.layout.profile_study_language_form,
                                                           null,
                                                           false))
            else -> QualityPointBindingViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                                                              R.layout.profile_study_language_form,
                                                              null,
                                                              false))
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            1 -> {
                val viewHolder = holder as ProductViewHolder
                val language = languages[position]
                val textView = viewHolder.titleView
                // 言語情報を検索
                val languageInfo = LanguageRegistry.getLanguageByLong(language.languageId)
                // An unknown languageId leaves the title empty instead of showing a stale name
                // from a recycled row.
                if (languageInfo != null && textView != null) {
                    textView.setText(languageInfo.resourceId)
                } else {
                    textView?.setText("")
                }
                var drawableId: Int
                // Levels 2 to 4 map to step02 to step04, and any other value, including 1, 5 or 6,
                // falls back to step01; for example, learningLevelId 3 shows step03.
                when (language.learningLevelId.toInt()) {
                    2 -> drawableId = R.drawable.step02
                    3 -> drawableId = R.drawable.step03
                    4 -> drawableId = R.drawable.step04
                    else -> drawableId = R.drawable.step01
                }
                if (textView != null) {
                    // direction-based drawable alignment
                    if (Resources.getSystem().configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                        textView.setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0)
                    } else {
                        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableId, 0)
                    }
                }
            }
            0 -> {
                val viewHolder = holder as LanguageViewHolder
                val element = languages[position]
                val languageNameTextView = viewHolder.languageName
                val context = viewHolder.context
                val textView = viewHolder.levelText
                // 言語名を設定
                languageNameTextView.setText(context.getString(LanguageRegistry.getLanguageOrder(element.languageId)))
                // Only levels 5 and 6 get a label, and every other level clears the text so that a
                // recycled row shows nothing.
                when (element.learningLevelId.toInt()) {
                    5 -> textView.text = context.getString(R.string.editProfile_label_learningLevel_id_5)
                    6 -> textView.text = context.getString(R.string.editProfile_label_learningLevel_id_6)
                    else -> textView.text = ""
                }
            }
            2 -> {
                val binding = (holder as MenuItemViewHolder).binding
                // With an empty list getItemCount is 0 and this method is not reached, so the
                // guard only protects against direct calls.
                if (!languages.isEmpty()) {
                    val language = languages[position]

                    // languageName
                    val lang = LanguageRegistry.getLanguageByLong(language.languageId)
                    if (lang != null) {
                        binding.labelText.setText(lang.resourceId)
                    } else {
                        binding.labelText.setText("")
                    }
                    // levelText
                    val price = language.learningLevelId
                    val textView = binding.valueText

                    // LearningLevelType.by turns the raw learningLevelId into a type whose short
                    // text resource fills the value column.
                    textView.setText(LearningLevelType.by(price).shortTextResId())
                }
            }
            else -> {
                val binding = (holder as QualityPointBindingViewHolder).binding
                if (!languages.isEmpty()) {
                    val language = languages[position]

                    // languageName
                    val lang = LanguageRegistry.getLanguageByLong(language.languageId)
                    if (lang != null) {
                        binding.languageName.setText(lang.resourceId)
                    } else {
                        binding.languageName.setText("")
                    }

                    // levelText, icon
                    val level = LearningLevelType.by(language.learningLevelId)
                    // The level icon goes into the name view's right-hand drawable slot, and this
                    // branch sets no separate level text.
                    binding.languageName.setCompoundDrawablesWithIntrinsicBounds(0, 0, level.iconResId(), 0)
                }
            }
        }
    }
}
