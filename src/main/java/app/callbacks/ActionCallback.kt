package app.callbacks

import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.functions.Consumer

/**
 * The subscriber callbacks of LanguageEmitter, by [kind]: kinds 8 and 13 pass each value on to the
 * emitter in [target], kinds 9 and 14 pass the error on. The other members of this R8-merged class
 * stand in ActionCallbackLibraryParts.kt.
 */
class ActionCallback(@JvmField val target: Any, @JvmField val kind: Int) : Consumer<Any> {

    @Suppress("UNCHECKED_CAST")
    override fun accept(o: Any) {
        val emitter = target as ObservableEmitter<Any>
        when (kind) {
            8, 13 -> emitter.onNext(o)
            9, 14 -> emitter.onError(o as Throwable)
            else -> throw IllegalArgumentException("ActionCallback has no case $kind")
        }
    }
}
