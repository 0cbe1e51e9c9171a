/*
 * Shows one AskQuestionGuide as a Groupie list row. The guide supplies the layout, icon and text.
 * Each bind logs a premium prompt view under the guide's name, fills the views and wires the
 * premium button to onClick.
 */
package app.mapping

import android.view.View
import app.funnel.FunnelTracker
import com.xwray.groupie.Item
import com.xwray.groupie.ViewHolder

class AskQuestionGuideItem(
  val askQuestionGuide: AskQuestionGuide,
  val onClick: () -> Unit
) : Item<ViewHolder>() {

  override fun createViewHolder(itemView: View): ViewHolder = AskQuestionGuideViewHolder(itemView)

  /**
   * Each AskQuestionGuide must name a layout that has the three views AskQuestionGuideViewHolder
   * looks up.
   */
  override fun getLayout(): Int = askQuestionGuide.layoutId

  override fun bind(holder: ViewHolder, position: Int) {
    // The cast holds because createViewHolder returns an AskQuestionGuideViewHolder for this item.
    val viewHolder = holder as AskQuestionGuideViewHolder
    // This runs on every bind, so a row that is rebound logs the view again.
    FunnelTracker.logPremiumPrompt(
      "questionDetailAskQuestionGuideView_".plus(askQuestionGuide.name),
      null
    )
    viewHolder.imageView.setImageResource(askQuestionGuide.iconRes)
    viewHolder.textView.text = askQuestionGuide.getText(viewHolder.itemView.resources)
    viewHolder.premiumButton.setOnClickListener { onClick() }
  }
}
