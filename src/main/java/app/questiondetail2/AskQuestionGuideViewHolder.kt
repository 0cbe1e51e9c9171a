/*
 * Holds the text, image and premium button views of an ask-question guide row, each looked up once
 * by id when the holder is created.
 */
package app.questiondetail2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bratetra.alrovio.R

class AskQuestionGuideViewHolder(itemView: View) : com.xwray.groupie.ViewHolder(itemView) {
    val textView: TextView = itemView.findViewById(R.id.text_view)
    val imageView: ImageView = itemView.findViewById(R.id.image_view)
    val premiumButton: View = itemView.findViewById(R.id.premium_button)
}
