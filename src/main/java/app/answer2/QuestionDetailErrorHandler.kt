/*
 * Turns a stream error into a presenter reaction chosen by mode.
 */
package app.answer2

import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailPresenter
import io.reactivex.rxjava3.functions.Consumer
import retrofit2.HttpException

internal final class QuestionDetailErrorHandler(private final val host: QuestionDetailPresenter,
                                          private final val mode: Int
) : Consumer<Throwable> {

    final override fun accept(t: Throwable) {
        // Mode 0 always shows the common error. Mode 1 calls closeOnQuestionNotFound on an HTTP
        // 404, shows the common error for other HTTP codes and ignores non-HTTP errors. Any other
        // mode shows a toast and hides the progress.
        when (mode) {
            0 -> {
                host.showError(R.string.error_common_message)
            }
            1 -> {
                if (t is HttpException) {
                    if (t.code() == 404) {
                        host.closeOnQuestionNotFound()
                    } else {
                        host.showError(R.string.error_common_message)
                    }
                }
            }
            else -> {
                host.view.showToast(R.string.error_common_message)
                host.view.hideProgress()
            }
        }
    }
}
