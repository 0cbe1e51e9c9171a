package search

import android.view.View
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import com.bratetra.alrovio.R
import com.xwray.groupie.Item
import com.xwray.groupie.ViewHolder

/**
 * A state row of the search result list (no results): hidden until [visible] is set; setting it
 * rebinds the row.
 */
class FeedAdapterState : Item<ViewHolder>() {
    val visible = ObservableBoolean(false)

    init {
        visible.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) = notifyChanged()
        })
    }

    override fun getLayout(): Int = R.layout.row_search_state

    override fun bind(viewHolder: ViewHolder, position: Int) {
        // The row's frame wraps its message, so a hidden message leaves the row no height.
        viewHolder.itemView.findViewById<View>(R.id.state_message).visibility = if (visible.get()) View.VISIBLE else View.GONE
    }
}
