/*
 * Finds the text, image and premium button views once per inflated row, so
 * AskQuestionGuideItem.bind can set them without searching the view tree again.
 */
package app.mapping

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bratetra.alrovio.R
import com.xwray.groupie.ViewHolder

class AskQuestionGuideViewHolder(itemView: View) : ViewHolder(itemView) {

  val textView: TextView = itemView.findViewById(R.id.text_view)

  val imageView: ImageView = itemView.findViewById(R.id.image_view)

  val premiumButton: View = itemView.findViewById(R.id.premium_button)

}
