/*
 * Holds a suggestion row that is clickable as a whole. A tap passes the row's position and the
 * adapter's suggestion there to the adapter's extra as a QuestionsListener, and does nothing when
 * extra is null.
 */
package ui.holder

import android.view.View
import android.widget.TextView
import app.contract.LanguageListAdapter
import app.questionlist.QuestionsListener
import recycler.BaseViewHolder
import com.bratetra.alrovio.R

internal class SuggestionHolder(adapter: LanguageListAdapter, itemView: View) : BaseViewHolder(itemView), View.OnClickListener {
    val adapter = adapter
    val suggestionText: TextView = itemView.findViewById(R.id.suggestion)

    init {
        itemView.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        (adapter.extra as QuestionsListener?)?.onItemClick2(adapterPosition, adapter.getSuggestion(adapterPosition))
    }
}
