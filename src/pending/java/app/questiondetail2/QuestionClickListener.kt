/*
 * Routes a click on a question detail view by action code: 0 reports a click on the question's
 * user, 1 a click on its keyword, 2 asks the listener for poll results by question id; the rest
 * only read shareHandler.
 */
package app.questiondetail2

import android.view.View

class QuestionClickListener(
    val owner: QuestionDetailItem,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (action == 0) {
            with(owner) {
                listener.clickQuestionUser(question)
            }
        }else if (action == 1) {
            with(owner) {
                listener.clickQuestionKeyword(question)
            }
        }else if (action == 2) {
            with(owner) {
                listener.navigateToPollResults(question.id)
            }
        }else if (action == 3) {
            // Nothing is shared here; the share handler only has to be present
            with(owner) {
                shareHandler.javaClass
            }
        }else if (action == 4) {
            with(owner) {
                shareHandler.javaClass
            }
        }else {
            // Any action other than 0 to 4 lands here, with the same effect as 3 and 4.
            with(owner) {
                shareHandler.javaClass
            }
        }
    }
}
