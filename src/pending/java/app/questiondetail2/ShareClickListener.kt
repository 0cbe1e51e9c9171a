/*
 * Shares the owner's question by action code: 0 to Facebook with the question url, 1 to Twitter,
 * anything else through the generic share, each tagged "question_detail" and given this listener's
 * UrlPair.
 */
package app.questiondetail2

import android.view.View
import question.UrlPair

class ShareClickListener(
    val owner: QuestionDetailItem,
    val builder: UrlPair,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (action == 0) {
            with(owner) {
                // Qualified so the listener's own builder is passed even inside with(owner).
                shareHandler.shareToFacebook(activity, "question_detail", question.url, this@ShareClickListener.builder)
            }
        }else if (action == 1) {
            with(owner) {
                shareHandler.shareToTwitter(activity, "question_detail", this@ShareClickListener.builder)
            }
        }else {
            with(owner) {
                shareHandler.shareToOther(activity, "question_detail", this@ShareClickListener.builder)
            }
        }
    }
}
