package app.profile.language

import android.content.Context
import android.support.v4.media.session.GeneralUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.country.LanguageRegistry
import app.helpers.AppHelper
import app.listeners.NativeLanguageItem
import com.bratetra.alrovio.R
import databinding.IncludedLanguageSelectorBinding
import executors.ViewUtils
import rx.subjects.PublishSubject

/**
 * The profile editor's study-language cards, on the same card as the native list (SelectorAdapter
 * mode 1): the left half asks for another language (4004 for a row without a level, else 2002),
 * the right half for another level (8008 for a row with a level, else 1002), and the delete button
 * sends the row on [selections]. Study levels 1 to 4 show their label; delete is hidden while only
 * one language is left.
 */
class IxbeVoAdapter(
    context: Context,
    var items: List<NativeLanguageItem>,
    val fragment: IxbeVoFragment,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val selections: PublishSubject<NativeLanguageItem> = PublishSubject.create()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        LanguageViewHolder(
            DataBindingUtil.inflate<IncludedLanguageSelectorBinding>(
                LayoutInflater.from(parent.context), R.layout.row_native_language_card, parent, false
            )
        )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val language = items[position]
        val binding = (holder as LanguageViewHolder).binding
        GeneralUtils.setIconText(binding.icNative, R.string.ic_gl_ico_study)
        LanguageRegistry.getLanguageByLong(language.languageId)?.let { binding.nameText.setText(it.resourceId) } ?: binding.nameText.setText("")
        binding.levelText.setText(
            when (language.level) {
                2 -> R.string.editProfile_label_learningLevel_id_2
                3 -> R.string.editProfile_label_learningLevel_id_3
                4 -> R.string.editProfile_label_learningLevel_id_4
                else -> R.string.editProfile_label_learningLevel_id_1
            }
        )
        binding.decreaseButton.setOnClickListener {
            val useCase = fragment.presenter.first as AppHelper
            fragment.openLanguageSelector(useCase.getLanguageIds(), language.id?.toInt(), if (language.levelId == null) 4004 else 2002)
        }
        binding.increaseButton.setOnClickListener {
            fragment.openLevelSelector(language, if (language.levelId != null) 8008 else 1002)
        }
        binding.buttonDelete.setOnClickListener { selections.onNext(language) }
        if (items.size > 1) ViewUtils.show(binding.buttonDelete) else ViewUtils.hide(binding.buttonDelete)
    }
}
