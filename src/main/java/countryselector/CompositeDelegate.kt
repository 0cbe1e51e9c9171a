package countryselector

import api.ApiService
import app.api.ApiClientHolder
import app.scoped.ScopedProvider
import app.signup.LanguageConverter
import javax.inject.Provider

/**
 * Behaviour in every method depends on kind, and target must have the type that kind expects. A
 * wrong pairing throws ClassCastException. The kinds and roles that no own file reaches stand in
 * CompositeDelegateLibraryParts.kt.
 */
class CompositeDelegate : ScopedProvider, LanguageConverter {
    val kind: Int
    var target: Any? = null

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * The sign-up screen passes 24: the API-client holder over the provider in target.
     */
    override fun get(): Any = ApiClientHolder((target as Provider<*>).get() as ApiService, 3)
}
