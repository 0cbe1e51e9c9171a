/*
 * Serves one BaseAdapter for three kinds of list, chosen by the constructor used: country or
 * language rows for a spinner, and question rows for a question list. Every override branches on
 * mode and casts items and source to the types that mode stores, so a method meant for one mode
 * throws ClassCastException in another. In question mode, setQuestions refills the list in place
 * and notifies, and getView reuses rows through a view holder kept in the view's tag.
 */
package app.purchase

import android.content.Context
import android.support.v4.media.session.GeneralUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import app.premium3.PremiumClickHandler
import androidx.databinding.DataBindingUtil
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.LanguageInfo
import com.bratetra.alrovio.data.entity.QuestionEntity
import databinding.QuestionsRowBinding
import com.bratetra.alrovio.ui.CountryInfo
import app.questionlist.QuestionListFragment
import userrelatedquestionlist.QuestionsListViewHolder
import app.questionlist.ActionClickListener

/**
 * mode fixes what items and source hold: 0 is LayoutInflater and CountryInfo array, 1 is
 * LayoutInflater and LanguageInfo array, 2 is a question list and its QuestionListFragment.
 */
class LanguageListAdapter private constructor(
    val mode: Int,
    val context: Context,
    val items: Any,
    val source: Any
) :
    BaseAdapter() {

    constructor(context: Context, inflater: LayoutInflater, countryInfoList: Array<CountryInfo>) : this(
        0,
        context,
        inflater,
        countryInfoList
    )

    constructor(context: Context, inflater: LayoutInflater, languageInfoList: Array<LanguageInfo>) : this(
        1,
        context,
        inflater,
        languageInfoList
    )

    /**
     * Starts with an empty list that setQuestions later fills; the fragment is kept as source.
     */
    constructor(context: Context, listener: QuestionListFragment) : this(
        2,
        context,
        ArrayList<QuestionEntity>(),
        listener
    )

    /**
     * Walks children before marking the view itself, so every view in the subtree ends up not
     * clickable; setOnClickListener later makes the views it targets clickable again.
     */
    fun disableClicksRecursively(v: View) {
        if (v is ViewGroup) {
            for (i in 0 until v.childCount) {
                this.disableClicksRecursively(v.getChildAt(i))
            }
        }
        v.isClickable = false
    }

    fun setQuestions(questions: List<QuestionEntity>) {
        (this.items as ArrayList<QuestionEntity>).run {
            clear()
            addAll(questions)
        }
        this.notifyDataSetChanged()
    }

    override fun getCount() = when (mode) {
        0 -> (source as Array<CountryInfo>).size
        1 -> (source as Array<LanguageInfo>).size
        else -> (items as ArrayList<*>).size
    }

    /**
     * Modes 0 and 1 index the array directly and throw when out of range; mode 2 returns null
     * instead.
     */
    override fun getItem(position: Int) = when (mode) {
        0 -> (source as Array<CountryInfo>)[position]
        1 -> (source as Array<LanguageInfo>)[position]
        else -> (items as ArrayList<*>).let { if (position >= 0 && it.size > position) it.get(position) else null }
    }

    override fun getItemId(position: Int) = when (mode) {
        0 -> (source as Array<CountryInfo>)[position].id.toLong()
        // A language with a null id reports 0, the same id mode 2 gives for an out-of-range
        // position.
        1 -> (source as Array<LanguageInfo>)[position].id?.toLong() ?: 0L
        else -> (items as ArrayList<*>).let { if (position >= 0 && it.size > position) (it.get(position) as QuestionEntity).id else 0L }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View = when (mode) {
        0 -> {
            // A recycled row is reused as is; only its text is replaced.
            val view = convertView ?: (items as LayoutInflater).inflate(
                R.layout.spinner_row_language_select,
                parent,
                false
            )
            val item = (source as Array<CountryInfo>).get(position)
            (view.findViewById<View>(R.id.text) as TextView).text = context.getString(item.resourceId)
            view
        }
        1 -> {
            val view = convertView ?: (items as LayoutInflater).inflate(
                R.layout.spinner_row_language_select,
                parent,
                false
            )
            val item = (source as Array<LanguageInfo>).get(position)
            (view.findViewById<View>(R.id.text) as TextView).text = context.getString(item.resourceId)
            view
        }
        else -> {
            val question = getItem(position) as QuestionEntity
            // A new row stores its holder in the tag, so a recycled convertView here must have
            // been built by this branch.
            val viewAndHolder = if (convertView == null) {
                val layoutInflater = LayoutInflater.from(parent?.context)
                val binding = DataBindingUtil.inflate<QuestionsRowBinding>(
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
            // Only the exact type string ChoiceQuestion gets a label; every other type gets an
            // empty one.
            row.setTypeLabel(
                if (question.type == "ChoiceQuestion") view.context?.getString(
                    R.string.ask_label_choice
                ) else ""
            )
            // Rows with a user id get PremiumClickHandler; rows without one fall back to
            // ActionClickListener code 0.
            if (question.user?.id != null) {
                row.userArea.setOnClickListener(PremiumClickHandler(this, question, 6))
            } else {
                row.userArea.setOnClickListener(ActionClickListener(this, 0))
            }
            row.footer.actionButton.setOnClickListener(ActionClickListener(this, 1))
            GeneralUtils.setIconText(row.icNative, R.string.ic_gl_ico_native)
            row.footer.actionButton.visibility = View.GONE
            view

        }
    }

}
