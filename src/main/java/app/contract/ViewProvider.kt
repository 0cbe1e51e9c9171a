package app.contract

import android.view.View
import android.widget.TextView
import com.bratetra.alrovio.R

/**
 * Looks up one of the views of a [LanguageHeaderViewHolder], chosen by [index].
 */
class ViewProvider(
    private val holder: LanguageHeaderViewHolder,
    private val index: Int,
) : Function0<View> {

    override fun invoke(): View = when (index) {
        // Index 0 and 1 must be text views; the cast throws if the layout holds another type.
        0 -> holder.itemView.findViewById<View>(R.id.language_text_view) as TextView
        1 -> holder.itemView.findViewById<View>(R.id.header_text_view) as TextView
        else -> holder.itemView.findViewById<View>(R.id.divider) as View
    }
}
