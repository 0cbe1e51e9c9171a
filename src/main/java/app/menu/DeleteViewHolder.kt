/*
 * Binds the header row of a suggestion list and forwards taps on its delete button to the owning
 * adapter's click listener.
 */
package app.menu

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.suggestion.OnSuggestionClickListener
import com.bratetra.alrovio.R

class DeleteViewHolder(
  val adapter: SelectorAdapter,
  itemView: View
) : RecyclerView.ViewHolder(itemView),
  View.OnClickListener {
  val deleteButton: ImageView = itemView.findViewById<ImageView>(R.id.delete_button)

  init {
    deleteButton.setOnClickListener(this)
  }

  override fun onClick(v: View) {
    // The adapter's dataSource is also used as the click listener. When it is null, the tap is
    // ignored.
    var listener = adapter.dataSource as OnSuggestionClickListener?
    if (listener == null) {
      return
    }
    listener.onSuggestionClick(adapterPosition, adapter.getSuggestion(adapterPosition))
  }
}
