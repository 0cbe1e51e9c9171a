package app.dispatch

import app.listeners.NativeLanguageItem
import app.menu.SelectorAdapter
import io.reactivex.rxjava3.subjects.PublishSubject
import profile2.CountryItem

// Runs one of several deferred actions, chosen by caseId, on receiver with argument.
class DispatchTask(
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?,
    @JvmField val caseId: Int
) : Function0<Any?> {
    /**
     * Every case returns Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        val R = Unit
          when (caseId) {
              7 -> {
                  // The interested-country row's delete: the row goes to the adapter's event relay.
                  val adapter = receiver as app.languageselector.SelectorAdapter
                  val request = argument as CountryItem
                  (adapter.resource as PublishSubject<Any>).onNext(request)
                  return R
              }
              9 -> {
                  // The native-language row's delete, handled by MultiTypeHandler kind 1.
                  val adapter = receiver as SelectorAdapter
                  val item = argument as NativeLanguageItem
                  (adapter.dataSource as PublishSubject<Any>).onNext(item)
                  return R
              }
              else -> throw NotImplementedError()
          }
    }

}
