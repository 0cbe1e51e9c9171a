package contentpaste

import api.ApiService
import app.questiondetail.VoteApiRepository
import javax.inject.Provider

// The type selects which role this instance plays; the delegate holds the object for that role.
// The roles that no own file reaches stand in MultiDelegateLibraryParts.kt.
class MultiDelegate(val type: Int) : Provider<Any> {

    /**
     * Its runtime class must match type. Every override casts it without checking, so a mismatch
     * throws ClassCastException.
     */
    var delegate: Any? = null

    constructor(delegate: Any?, type: Int) : this(type) {
        this.delegate = delegate
    }

    /**
     * Type 10 wraps the API client in the follow repository (the follow list passes it).
     */
    override fun get(): Any {
        val apiClient = (delegate as Provider<*>).get() as ApiService
        return VoteApiRepository(apiClient, 3)
    }

    /**
     * With type 10, get() calls provider.get() and expects the API client.
     */
    constructor(module: Any?, provider: Provider<*>) : this(10) {
        delegate = provider
    }
}
