/*
 * Relays each RxJava event to the matching action of an ObservableSubscriber, reading that action
 * only when the event arrives.
 */
package app.async2

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.Observer
import kotlin.jvm.internal.Ref

/**
 * Forwards observable events to the actions of [subscriber] and stores the received disposable.
 */
class CallbackObserver(private val disposable: Ref.ObjectRef<Disposable>,
                       private val subscriber: ObservableSubscriber) : Observer<Any> {

  override fun onComplete() {
    subscriber.onCompleteAction.invoke()
  }

  override fun onError(e: Throwable) {
    subscriber.onErrorAction.invoke(e)
  }

  override fun onNext(t: Any) {
    subscriber.onNextAction.invoke(t)
  }

  /**
   * Stored in the shared reference so the subscribing code can read the disposable once subscribe
   * returns.
   */
  override fun onSubscribe(d: Disposable) {
    disposable.element = d
  }

}
