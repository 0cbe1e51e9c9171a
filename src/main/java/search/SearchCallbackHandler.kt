package search

import com.bratetra.alrovio.R
import app.profile2.ErrorHost

/**
 * The kinds that no own file passes stand in SearchCallbackHandlerLibraryParts.kt.
 */
class SearchCallbackHandler(
    private val target: Any,
    private val kind: Int
) : Function1<Any, Any> {
    /**
     * Each kind expects a specific target and argument type; a mismatch throws ClassCastException.
     * Kind 8: the profile's refresh failed, and its screen shows the common error.
     */
    override fun invoke(p1: Any): Any {
        (target as ErrorHost).view.showMessage(R.string.error_common_message)
        return Unit
    }
}
