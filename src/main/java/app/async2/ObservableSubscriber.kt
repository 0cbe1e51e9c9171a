package app.async2

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.Observable
import kotlin.jvm.internal.Ref

/**
 * Subscribes to [observable] and hands its events to the configurable actions.
 */
class ObservableSubscriber(val observable: Observable<Any>) {
  /**
   * Defaults do nothing, so unset events are silently dropped.
   */
  var onErrorAction: (Throwable) -> Unit = {}
  var onCompleteAction: () -> Unit = {}
  var onNextAction: (Any) -> Unit = {}

  fun subscribe(): Disposable {
    val disposable = Ref.ObjectRef<Disposable>()
    observable.subscribe(CallbackObserver(disposable, this))
    // an empty disposable when no subscription was handed over
    return disposable.element ?: Disposable.empty()
  }
}
