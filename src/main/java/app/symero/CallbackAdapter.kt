package app.symero

import app.signup.LanguageUseCase
import com.bratetra.alrovio.data.preference.SignUpIxbeVoEntity
import io.reactivex.rxjava3.functions.Function

/**
 * Shared callback implementation; [kind] selects which behaviour each callback performs on [target].
 */
class CallbackAdapter : Function<Any, Any> {

    /**
     * kind picks the branch in the constructors, apply and get. The other overrides ignore kind
     * and cast target to one fixed type, so an instance only suits callbacks matching its target.
     * The parts that only library code reaches, and the search query listener (kind 8, the bookmark
     * screen's search, whose menu case stands in SearchMenuProviderLibraryParts.kt), stand in
     * CallbackAdapterLibraryParts.kt.
     */
    val kind: Int
    val target: Any?

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    override fun apply(o: Any): Any =
        when (kind) {
            // Kind 23 (the other kinds, which no own file passes, stand in CallbackAdapterLibraryParts.kt).
            else -> LanguageUseCase.toLanguageEntities(o as List<SignUpIxbeVoEntity>)
        }
}
