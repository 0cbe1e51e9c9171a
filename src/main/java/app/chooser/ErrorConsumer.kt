/*
 * Shows a generic error toast when the chooser request fails, after casting the error to
 * Throwable.
 */
package app.chooser

import app.util.AbstractAppHelper
import com.bratetra.alrovio.R
import io.reactivex.rxjava3.functions.Consumer

/**
 * 通信エラーの結果を View に渡す Consumer
 */
class ErrorConsumer(private val presenter: PollResultsPresenter) : Consumer<Any> {
    override fun accept(t: Any) {
        // エラー処理
        t as Throwable
        (presenter.view as PollResultsFragment).context?.let {
            // Skipped when the fragment has no context, for example after detach.
            AbstractAppHelper.showToast(R.string.error_common_message, it)
        }
    }
}
