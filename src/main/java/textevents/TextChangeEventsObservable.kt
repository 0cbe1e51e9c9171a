package textevents

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import ui.text.TextChangeEvent

/**
 * The text change events of a text field: the current text first, then one event per change, until
 * the subscription is disposed (which removes the watcher).
 */
class TextChangeEventsObservable(private val view: TextView) : Observable<TextChangeEvent>() {

    override fun subscribeActual(observer: Observer<in TextChangeEvent>) {
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                observer.onNext(TextChangeEvent(view, s, start, before, count))
            }

            override fun afterTextChanged(s: Editable) {}
        }
        observer.onSubscribe(Disposable.fromAction { view.removeTextChangedListener(watcher) })
        observer.onNext(TextChangeEvent(view, view.text, 0, 0, 0))
        view.addTextChangedListener(watcher)
    }
}
