package app.mapping

import android.view.View
import app.funnel.FunnelTracker
import com.xwray.groupie.Item as DetailItem
import com.xwray.groupie.ViewHolder as DetailViewHolder

class AskQuestionGuideItem(
  val askQuestionGuide: AskQuestionGuide,
  val onClick: () -> Unit
) : DetailItem<DetailViewHolder>() {

  override fun createViewHolder(itemView: View): DetailViewHolder = AskQuestionGuideViewHolder(itemView)

  /**
   * Each AskQuestionGuide must name a layout that has the three views AskQuestionGuideViewHolder
   * looks up.
   */
  override fun getLayout(): Int = askQuestionGuide.layoutId

  override fun bind(holder: DetailViewHolder, position: Int) {
    val viewHolder = holder as AskQuestionGuideViewHolder
    // This is logged on every bind, so rebinding the same item logs it again.
    FunnelTracker.logPremiumPrompt(
      "questionDetailAskQuestionGuideView_".plus(askQuestionGuide.name),
      null
    )
    viewHolder.imageView.setImageResource(askQuestionGuide.iconRes)
    viewHolder.textView.text = askQuestionGuide.getText(viewHolder.itemView.resources)
    viewHolder.premiumButton.setOnClickListener { onClick() }
  }
}
