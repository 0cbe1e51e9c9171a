package app.purchase

import android.support.v4.media.session.c_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.premium3.PremiumClickHandler
import androidx.databinding.DataBindingUtil as BindingInflater
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.QuestionEntity
import databinding.QuestionsRowBinding
import userrelatedquestionlist.ContextHolder
import userrelatedquestionlist.QuestionsListViewHolder
import userrelatedquestionlist.RowClickListener

// The mode of app.purchase.LanguageListAdapter that no file constructs: mode 2, a question list
// whose rows open the asker's profile (another version's user question list). Moved here as it
// stands (its constructor, helpers and rows); this file stays out of the build.
class LanguageListAdapterLibraryParts {
    /**
     * Starts empty; rows appear only after setQuestions.
     */
    constructor(context: Context, listener: ContextHolder) : this(
        2,
        context,
        ArrayList<QuestionEntity>(),
        listener
    )

    /**
     * Walks the whole subtree; the later setOnClickListener calls in getView make userArea and
     * actionButton clickable again.
     */
    fun disableClicksRecursively(v: View) {
        if (v is ViewGroup) {
            for (i in 0 until v.childCount) {
                this.disableClicksRecursively(v.getChildAt(i))
            }
        }
        v.isClickable = false
    }

    /**
     * Only valid in mode 2; in other modes items is a LayoutInflater and the cast throws.
     */
    fun setQuestions(questions: List<QuestionEntity>) {
        (this.items as ArrayList<QuestionEntity>).run {
            clear()
            addAll(questions)
        }
        this.notifyDataSetChanged()
    }

    fun getView(position: Int, convertView: View?, parent: ViewGroup?): View = when (mode) {
        else -> {
            // Position must be in range, since getItem returns null otherwise and this cast fails.
            val question = getItem(position) as QuestionEntity
            // The holder is stored in the view tag on first inflate and read back when the row is
            // reused.
            val viewAndHolder = if (convertView == null) {
                val layoutInflater = LayoutInflater.from(parent?.context)
                val binding = BindingInflater.inflate<QuestionsRowBinding>(
                    layoutInflater,
                    R.layout.questions_row,
                    parent,
                    false
                )
                val v = binding.root
                // 行内の子ビューはクリックを受けない
                disableClicksRecursively(v)
                Pair(v, QuestionsListViewHolder(binding).apply { v.tag = this })
            } else {
                Pair(convertView, convertView.tag as QuestionsListViewHolder)
            }
            val view = viewAndHolder.first
            val binding = viewAndHolder.second.binding
            binding.questionItem.setQuestion(question)
            val row = binding.questionItem
            // Non-choice questions get an empty label, clearing any text left from a reused row.
            row.setTypeLabel(
                if (question.type == "ChoiceQuestion") view.context?.getString(
                    R.string.ask_label_choice
                ) else ""
            )
            // Rows with a user id get PremiumClickHandler; rows without one fall back to
            // RowClickListener code 0.
            if (question.user?.id != null) {
                row.userArea.setOnClickListener(PremiumClickHandler(this, question, 6))
            } else {
                row.userArea.setOnClickListener(RowClickListener(this, 0))
            }
            row.footer.actionButton.setOnClickListener(RowClickListener(this, 1))
            c_2.setIconText(row.icNative, R.string.ic_gl_ico_native)
            row.footer.actionButton.visibility = View.GONE
            view

        }
    }
}
