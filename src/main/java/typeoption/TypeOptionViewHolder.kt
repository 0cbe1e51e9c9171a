/*
 * Holds the title text, icon image and premium button views of one type-option list row, looked up
 * once when the holder is created.
 */
package typeoption

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bratetra.alrovio.R

import androidx.recyclerview.widget.RecyclerView

class TypeOptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val titleView: TextView = itemView.findViewById(R.id.text_view)
    val iconView: ImageView = itemView.findViewById(R.id.image_view)
    val premiumButton: View = itemView.findViewById(R.id.premium_button)
}
