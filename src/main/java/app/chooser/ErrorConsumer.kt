package app.chooser

import app.util.AbstractAppHelper as ToastUtil
import com.bratetra.alrovio.R
import io.reactivex.rxjava3.functions.Consumer as ThrowableConsumer

/**
 * 通信エラーの結果を View に渡す Consumer
 */
class ErrorConsumer(private val presenter: PollResultsPresenter) : ThrowableConsumer<Any> {
    override fun accept(t: Any) {
        // エラー処理
        t as Throwable
        (presenter.view as PollResultsFragment).context?.let {
            // Nothing is shown when the fragment is no longer attached and so has no context.
            ToastUtil.showToast(R.string.error_common_message, it)
        }
    }
}
