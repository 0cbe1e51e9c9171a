/*
 * Holds one suggestion row whose text the adapter fills. A tap anywhere on the row goes to the
 * adapter's click listener with the row position and its suggestion.
 */
package app.menu

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.suggestion.OnSuggestionClickListener
import com.bratetra.alrovio.R

class SuggestionViewHolder(
  val adapter: SelectorAdapter,
  itemView: View
) : RecyclerView.ViewHolder(itemView),
  View.OnClickListener {
  val suggestionText: TextView = itemView.findViewById<TextView>(R.id.suggestion)

  init {
    itemView.setOnClickListener(this)
  }

  override fun onClick(v: View) {
    var listener = adapter.dataSource as OnSuggestionClickListener?
    if (listener == null) {
      return
    }
    // getSuggestion skips the header row, so position 2 reports the second suggestion.
    listener.onSuggestionClick(adapterPosition, adapter.getSuggestion(adapterPosition))
  }
}
