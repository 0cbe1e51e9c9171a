/*
 * Row holding a load button and a progress bar for question questionId. Each bind resets the row
 * to its idle look and hands button taps to a ClickDispatcher.
 */
package app.questiondetail2

import databinding.PrevAnswerLoadBinding
import app.callbacks.ClickDispatcher
import app.coroutines.DispatchFunction
import com.bratetra.alrovio.R
import executors.enable
import executors.hide
import executors.show

class PrevAnswerLoadItem constructor(
    val questionId: Long,
    val onClickPrevAnswerLoad: DispatchFunction
) : com.xwray.groupie.databinding.BindableItem<androidx.databinding.ViewDataBinding>() {
    override fun getLayout(): Int {
        return R.layout.row_question_detail_prev_answer_load
    }

    override fun bind(viewBinding: androidx.databinding.ViewDataBinding, position: Int) {
        val binding = viewBinding as PrevAnswerLoadBinding
        // Enabling and showing the button and hiding the progress bar on every bind means a
        // recycled row never keeps a loading look.
        binding.prevLoadButton.enable()
        binding.prevLoadButton.show()
        binding.progressBar.hide()
        // Passes the binding so the listener can reach this row's views.
        binding.prevLoadButton.setOnClickListener(ClickDispatcher(binding, this, 18))
    }
}
