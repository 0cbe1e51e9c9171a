package app.coroutines2

import app.purchase.QuestionCreateFragment
import app.camera.BackgroundTaskLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Several coroutine bodies held in one class; [kind] selects the body, [captured] is the
 * object it works on and [argument] an extra int value for some kinds.
 */
class FollowContinuation(private val kind: Int, private var captured: Any?,
                         private val argument: Int = 0) : suspend (CoroutineScope) -> Any? {
    /**
     * Branches run only for their effect return Unit; the rest return what they fetch or compute.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        // The other kinds and the fallback, which no own file passes, stand in
        // FollowContinuationLibraryParts.kt.
        8 -> { withContext(Dispatchers.Default, BackgroundTaskLambda(captured as QuestionCreateFragment, null, 8)); Unit }
        else -> throw NotImplementedError()
    }
}
