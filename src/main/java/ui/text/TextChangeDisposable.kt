/*
 * Bridges TextWatcher callbacks to an RxJava observer. Each onTextChanged call becomes a
 * TextChangeEvent passed to onNext while the disposable is live. The before and after callbacks do
 * nothing. Dispose flips an atomic flag once, which stops emission at once, and then detaches the
 * watcher from the view on the main thread.
 */
package ui.text

import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import app.tasks2.DispatchRunnable
import disposables.Disposable
import io.reactivex.rxjava3.core.Observer
import java.util.concurrent.atomic.AtomicBoolean
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

// Forwards text changes of a TextView to an observer until disposed.
class TextChangeDisposable(
    val view: TextView, val observer: Observer<in TextChangeEvent>
) : TextWatcher, Disposable {

    val unsubscribed = AtomicBoolean()

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(editable: Editable) {
    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        // Events that arrive after dispose but before the watcher is removed are dropped here.
        if (!unsubscribed.get()) {
            val event = TextChangeEvent(view, charSequence, start, before, count)
            observer.onNext(event)
        }
    }

    override fun dispose() {
        // compareAndSet lets only the first dispose call run removal, even when calls race.
        if (unsubscribed.compareAndSet(false, true)) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                view.removeTextChangedListener(this)
                return
            }
            // Off the main thread the listener is removed on the main thread instead.
            AndroidSchedulers.mainThread().scheduleDirect(DispatchRunnable(this, 26))
        }
    }

    override fun isDisposed(): Boolean {
        return unsubscribed.get()
    }
}
