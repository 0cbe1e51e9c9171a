/*
 * Binds each LanguageParam to a card row. The language name comes from LanguageRegistry, and the
 * level picks both a label and a step drawable. Clicks on the left part, the right part and the
 * delete button each get an IxbeVoClickListener, which reaches the presenter through the owning
 * fragment. The fragment subscribes to the selection subject.
 */
package ixbevo

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.LanguageInfo
import app.binding.SummaryBinding
import app.util3.CommonUtils.dpToPx
import com.bratetra.alrovio.util.functions.setIcomoonFont
import com.bratetra.alrovio.data.repository.ProfileEditRepositoryImpl.Companion.LanguageParam
import androidx.recyclerview.widget.RecyclerView
import app.country.LanguageRegistry
import rx.subjects.PublishSubject
import executors.ViewUtils

class IxbeVoRecyclerAdapter constructor(
    val context: Context,
    ixbeVo: List<LanguageParam>,
    listener: EditIxbeVoFragment
) : RecyclerView.Adapter<IxbeVoViewHolder>() {
    /**
     * Mutable so the fragment can swap in a new list; getItemCount reads its size directly.
     */
    var ixbeVo: List<LanguageParam>
    val inflater: LayoutInflater
    val listener: EditIxbeVoFragment
    val selectionSubject: PublishSubject<Int?>

    init {
        this.ixbeVo = ixbeVo
        inflater = LayoutInflater.from(context)
        this.listener = listener
        selectionSubject = PublishSubject.create()
    }

    override fun getItemCount(): Int {
        return ixbeVo.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IxbeVoViewHolder {
        val binding: SummaryBinding =
            DataBindingUtil.inflate<SummaryBinding>(inflater, R.layout.row_sign_up_study_language_card, null, false)
        return IxbeVoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: IxbeVoViewHolder, position: Int) {
        val languageCardViewHolder: IxbeVoViewHolder = holder
        val language: LanguageParam = ixbeVo[position]
        val binding: SummaryBinding = languageCardViewHolder.binding
        binding.icPencil.setIcomoonFont(R.string.ic_gl_ico_study, binding.icPencil.context)
        val languages = LanguageRegistry.languages
        // An unknown language id clears the recycled row's earlier language text.
        val languageInfo: LanguageInfo? = LanguageRegistry.getLanguageByLong(language.languageId)
        if (languageInfo != null) binding.textLanguage.setText(languageInfo.resourceId) else binding.textLanguage.setText("")
        val textView: TextView = binding.textLevel
        val deleteFrame: View = binding.buttonDelete
        // Levels 2, 3 and 4 map to their own label and icon; every other value, such as 1, 0 or 5,
        // falls back to level 1. For example, level 3 gives id_3 and step03.
        val levelId: Int = language.level.toInt()
        textView.setText(
            when (levelId) {
                2 -> R.string.editProfile_label_learningLevel_id_2
                3 -> R.string.editProfile_label_learningLevel_id_3
                4 -> R.string.editProfile_label_learningLevel_id_4
                else -> R.string.editProfile_label_learningLevel_id_1
            }
        )
        val drawableId: Int = when (levelId) {
            2 -> R.drawable.step02
            3 -> R.drawable.step03
            4 -> R.drawable.step04
            else -> R.drawable.step01
        }
        // The direction is read from the system configuration, not from this context's. In RTL the
        // step icon is set in the left slot, otherwise in the right slot.
        val direction: Int = Resources.getSystem().getConfiguration().getLayoutDirection()
        if (direction == View.LAYOUT_DIRECTION_RTL) textView.setCompoundDrawablesWithIntrinsicBounds(
            drawableId,
            0,
            0,
            0
        ) else textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableId, 0)
        // Converts 6 dp to pixels for this context's density.
        textView.setCompoundDrawablePadding(dpToPx(6, context))
        binding.leftLayout.setOnClickListener(
            IxbeVoClickListener(
                this,
                language,
                position,
                IxbeVoClickListener.COUNTRY_TYPE
            )
        )
        binding.rightLayout.setOnClickListener(
            IxbeVoClickListener(
                this,
                language,
                position,
                IxbeVoClickListener.LEVEL_TYPE
            )
        )
        // The two-argument constructor yields a delete listener.
        deleteFrame.setOnClickListener(IxbeVoClickListener(this, language))
        // The delete button shows only while more than one language remains, so the last row
        // cannot be deleted from here. The check runs per bind, so other rows update only after a
        // full rebind, as updateStudyLanguages triggers.
        if (ixbeVo.size > 1) ViewUtils.show(deleteFrame) else ViewUtils.hide(
            deleteFrame
        )
    }
}
