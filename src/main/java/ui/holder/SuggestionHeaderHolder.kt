/*
 * Holds a suggestion header row whose delete button passes the row's adapter position, and the
 * adapter's suggestion at that position, to the adapter's extra cast to QuestionsListener. A null
 * extra makes the tap do nothing.
 */
package ui.holder

import android.view.View
import android.widget.ImageView
import app.contract.LanguageListAdapter
import app.questionlist.QuestionsListener
import recycler.BaseViewHolder
import com.bratetra.alrovio.R

internal class SuggestionHeaderHolder(adapter: LanguageListAdapter, itemView: View) : BaseViewHolder(itemView), View.OnClickListener {
    val adapter: LanguageListAdapter = adapter
    val deleteButton : ImageView = itemView.findViewById(R.id.delete_button)


    init {
        deleteButton.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        (adapter.extra as QuestionsListener?)?.onItemClick2(adapterPosition, adapter.getSuggestion(adapterPosition))
    }
}
