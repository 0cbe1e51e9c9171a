// The kind of app.ui.animation.ActionClickListener that only feed/rows/QuestionFeedRow passes (9: a click on
// a question feed row), moved here as it stood. That row stays out of the build (only
// app/question2/QuestionListAction, which nobody constructs, builds it); this file stays out with it.
// The class is named ActionClickListenerFeedRowParts here so that it does not clash with the class it came from.
package app.ui.animation

import android.view.View
import feed.rows.QuestionFeedRow

class ActionClickListenerFeedRowParts(val position: Int, val kind: Int, val target: Any) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            9 -> {
                val row = target as QuestionFeedRow
                val listener = row.listener
                if (listener != null) {
                    listener.openQuestion(row.question, row.labelHidden, row.question.secondOpinionNeeded, position)
                }
            }
        }
    }
}
