/*
 * Turns a Throwable into presenter feedback according to kind. Kind 0 always shows the generic
 * error, kind 1 reacts only to HTTP errors, and any other kind shows a message on the view and
 * hides loading.
 */
package app.questiondetail

import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailPresenter
import consumers.ThrowableConsumer
import retrofit2.HttpException

class QuestionDetailErrorHandler(val presenter: QuestionDetailPresenter, val kind: Int) : ThrowableConsumer {
    override fun accept(t: Throwable) {
        when (kind) {
            0 -> presenter.showError(R.string.error_common_message)
            // For kind 1, a throwable that is not an HttpException is ignored.
            1 -> if (t is HttpException) {
                if (t.code() == 404) {
                    presenter.onQuestionNotFound()
                } else {
                    presenter.showError(R.string.error_common_message)
                }
            }
            else -> {
                presenter.view.showMessage(R.string.error_common_message)
                presenter.view.hideLoading()
            }
        }
    }
}
