package app.async2

import io.reactivex.rxjava3.disposables.Disposable as b_2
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

  fun subscribe(): b_2 {
    val disposable = Ref.ObjectRef<b_2>()
    observable.subscribe(CallbackObserver(disposable, this))
    // an empty disposable when no subscription was handed over
    return disposable.element ?: b_2.empty()
  }
}
