/*
 * A row that asks for earlier answers to one question. Each bind returns the row to its idle look
 * and passes the question id to onClickPrevAnswerLoad on tap.
 */
package app.mapping

import app.list.BaseListItem
import com.bratetra.alrovio.R
import databinding.PrevAnswerLoadBinding
import executors.ViewUtils
import androidx.databinding.ViewDataBinding

class PrevAnswerLoadItem(
  val questionId: Long,
  val onClickPrevAnswerLoad: (Long) -> Unit
) : BaseListItem() {

  override fun getLayoutId(): Int = R.layout.row_question_detail_prev_answer_load

  override fun bind(viewBinding: ViewDataBinding, position: Int) {
    val binding = viewBinding as PrevAnswerLoadBinding
    // Setting all three states here restores the idle look, whatever state a reused view was left
    // in.
    ViewUtils.show(binding.prevLoadButton)
    ViewUtils.enable(binding.prevLoadButton)
    ViewUtils.hide(binding.progressBar)
    binding.prevLoadButton.setOnClickListener {
      onClickPrevAnswerLoad(questionId)
    }
  }
}
