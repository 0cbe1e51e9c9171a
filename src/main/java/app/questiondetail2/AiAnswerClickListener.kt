package app.questiondetail2

import android.view.View
import com.bratetra.alrovio.ui.billing.BillingActivity
import billing.AiAnswerFeature
import billing.PremiumParams

/**
 * kind 0 opens the AI answer's options; any other value sends the user to the billing screen.
 */
class AiAnswerClickListener(val row: AiAnswerRow, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                row.listener.run {
                    // The AI answer's option dialog (option 10), as an answer row's click opens its
                    // own options.
                    showAnswerOptionDialog(answerAdapter.getAdapterPosition(row), 10)
                }
            }
            else -> row.listener.startActivityForResult(
                    BillingActivity.createIntent(
                            row.listener.requireContext(),
                            PremiumParams(AiAnswerFeature.AI_ANSWER, "show_landing_page_from_ai_answer_limit_reached"),
                            false
                    ), 602)
        }
    }
}
