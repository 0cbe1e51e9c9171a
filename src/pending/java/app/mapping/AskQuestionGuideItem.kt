package app.mapping

import android.view.View
import app.answer2.DeferredAction
import app.funnel.FunnelTracker
import contentpaste.DetailItem
import contentpaste.DetailViewHolder

class AskQuestionGuideItem(
  val type: AskQuestionType,
  val onItemClicked: DeferredAction
) : DetailItem() {

  override fun createViewHolder(itemView: View): DetailViewHolder = AskQuestionGuideViewHolder(itemView)

  /**
   * Each AskQuestionType must name a layout that has the three views AskQuestionGuideViewHolder
   * looks up.
   */
  override fun getLayoutId(): Int = type.layoutId

  override fun bind(holder: DetailViewHolder, ) {
    val viewHolder = holder as AskQuestionGuideViewHolder
    // This is logged on every bind, so rebinding the same item logs it again.
    FunnelTracker.logPremiumPrompt(
      "questionDetailAskQuestionGuideView_".plus(type.name),
      null
    )
    viewHolder.imageView.setImageResource(type.iconRes)
    viewHolder.textView.text = type.getText(viewHolder.itemView.resources)
    viewHolder.premiumButton.setOnClickListener { onItemClicked.touch() }
  }
}
