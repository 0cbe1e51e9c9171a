/*
 * Binds LanguageEntity rows in one of four row styles, chosen once by the Int passed as context
 * rather than by a view type for each item. onCreateViewHolder builds the holder for that style,
 * and onBindViewHolder casts it back to the same class, so both must agree on the mode. Native
 * badge rows show a name and a native level label, study badge rows a name with a step icon. The
 * two point styles use data-bound forms with short level text or a level icon.
 */
package app.menu

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bratetra.alrovio.presentation.enumerate.LearningLevelType
import app.profile.BindingViewHolder
import app.profile.QualityPointBindingViewHolder
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.LanguageEntity
import databinding.ProfileItemBinding
import databinding.ProfileNativeLanguageFormBinding
import app.country.LanguageRegistry

/**
 * The primary constructor leaves languages unset; it must be assigned before the adapter is
 * attached, or getItemCount throws.
 */
class LanguageListAdapter
(
    private val context: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>()
{
    companion object
    {
        const val VIEW_TYPE_NATIVE_LANG_BADGE = 0
        const val VIEW_TYPE_STUDY_LANG_BADGE = 1
        const val VIEW_TYPE_NATIVE_LANG_POINT = 2
        const val VIEW_TYPE_STUDY_LANG_POINT = 3
    }

    lateinit var languages: List<LanguageEntity>

    constructor(
        languages: List<LanguageEntity>,
        context: Int
    ) : this(context)
    {
        this.languages = languages
    }

    override fun getItemCount(): Int
    {
        // Every mode gives one row per language, and an empty list shows no rows.
        return when (context)
        {
            VIEW_TYPE_NATIVE_LANG_BADGE -> languages.size
            VIEW_TYPE_STUDY_LANG_BADGE -> languages.size
            VIEW_TYPE_NATIVE_LANG_POINT -> languages.size
            VIEW_TYPE_STUDY_LANG_POINT -> languages.size
            else -> languages.size
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    )
    {
        when (this.context)
        {
            VIEW_TYPE_NATIVE_LANG_BADGE ->
            {
                // The view and context lookups resolve on first bind and are then cached in the
                // holder.
                val viewHolder = holder as NativeLanguageViewHolder
                val nativeLevelView = viewHolder.nativeLevelView
                val language = languages[position]
                (viewHolder.nativeLanguageView.value as TextView).text = LanguageRegistry.getLanguageByLong(language.languageId)?.let { (viewHolder.contextLazy.value as Context).getString(it.resourceId) } ?: ""
                // Only level ids 5 and 6 have a label here; any other id, for example 3, blanks
                // the text so a recycled row keeps no old label.
                when (language.learningLevelId.toInt())
                {
                    5 -> (nativeLevelView.value as TextView).text = (viewHolder.contextLazy.value as Context).getString(R.string.editProfile_label_learningLevel_id_5)
                    6 -> (nativeLevelView.value as TextView).text = (viewHolder.contextLazy.value as Context).getString(R.string.editProfile_label_learningLevel_id_6)
                    else -> (nativeLevelView.value as TextView).text = ""
                }
            }
            VIEW_TYPE_STUDY_LANG_BADGE ->
            {
                val viewHolder = holder as TextViewHolder
                val language = languages[position]
                val textView = viewHolder.textView
                LanguageRegistry.getLanguageByLong(language.languageId)?.let { textView?.setText(it.resourceId) }
                // Level 2 maps to step02, 3 to step03 and 4 to step04; 1 and any other id get
                // step01.
                val resourceId = when (language.learningLevelId.toInt())
                {
                    2 -> R.drawable.step02
                    3 -> R.drawable.step03
                    4 -> R.drawable.step04
                    else -> R.drawable.step01
                }
                if (textView != null)
                {
                    // Direction is read from the system configuration, not the view. Either way
                    // the icon lands on the trailing side: left in RTL, right otherwise.
                    if (Resources.getSystem().configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL)
                    {
                        textView.setCompoundDrawablesWithIntrinsicBounds(resourceId, 0, 0, 0)
                    }
                    else
                    {
                        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, resourceId, 0)
                    }
                }
            }
            VIEW_TYPE_NATIVE_LANG_POINT ->
            {
                val convertView = holder as BindingViewHolder
                val binding = convertView.binding
                if (languages.isNotEmpty())
                {
                    val language = languages[position]
                    val languageInfo = LanguageRegistry.getLanguageByLong(language.languageId)
                    if (languageInfo != null)
                    {
                        binding.languageName.setText(languageInfo.resourceId)
                    }
                    else
                    {
                        binding.languageName.text = ""
                    }
                    val learningLevelId = language.learningLevelId
                    // LearningLevelType.by maps the level id to a type whose short text resource
                    // becomes the level label.
                    binding.levelName.setText(LearningLevelType.by(learningLevelId).shortTextResId())
                }
            }
            else ->
            {
                val convertView = holder as QualityPointBindingViewHolder

                val binding = convertView.binding
                if (languages.isNotEmpty())
                {
                    val language = languages[position]
                    val languageInfo = LanguageRegistry.getLanguageByLong(language.languageId)
                    if (languageInfo != null)
                    {
                        binding.languageName.setText(languageInfo.resourceId)
                    }
                    else
                    {
                        binding.languageName.text = ""
                    }
                    val learningLevelId = language.learningLevelId
                    // Here the level shows as an icon at the right end of the name instead of as
                    // text.
                    binding.languageName.setCompoundDrawablesWithIntrinsicBounds(0, 0, LearningLevelType.by(learningLevelId).iconResId(), 0)
                }

            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        type: Int
    ): RecyclerView.ViewHolder
    {
        // The type argument is ignored; the holder depends only on the adapter's mode, matching
        // the casts in onBindViewHolder.
        return when (context)
        {
            VIEW_TYPE_NATIVE_LANG_BADGE ->
            {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.recycler_row_profile_native_language, parent, false)
                NativeLanguageViewHolder(itemView)
            }
            VIEW_TYPE_STUDY_LANG_BADGE ->
            {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.recycler_row_profile_study_language, parent, false)
                TextViewHolder(itemView).apply {
                    textView = itemView.findViewById<TextView>(R.id.ixbeVo)
                }
            }
            VIEW_TYPE_NATIVE_LANG_POINT ->
            {
                // Inflated with a null parent, so layout params from the XML root are not applied.
                val binding = DataBindingUtil.inflate<ProfileNativeLanguageFormBinding>(LayoutInflater.from(parent.context),
                        R.layout.profile_native_language_form, null, false)

                BindingViewHolder(binding)
            }
            else ->
            {
                val binding = DataBindingUtil.inflate<ProfileItemBinding>(LayoutInflater.from(parent.context),
                        R.layout.profile_study_language_form, null, false)
                QualityPointBindingViewHolder(binding)
            }
        }
    }
}
