/*
 * Serves as three suspend callbacks chosen by kind: an error check on a DataState, a shutdown
 * check on the lifecycle, and logging of a failed remote config fetch.
 */
package app.coroutines

import android.util.Log
import app.coroutines3.AppLifecycleState

class RemoteConfigLambda(
    private val kind: Int
) : suspend (Any?) -> Any? {

    override suspend fun invoke(value: Any?): Any {
        return when (kind) {
            // True when the value is not an ErrorResult, and a null or non-DataState value makes
            // the cast throw.
            0 -> value as DataState !is ErrorResult
            1 -> {
                val lifecycleState = value as AppLifecycleState
                lifecycleState == AppLifecycleState.ShutDown
            }
            else -> {
                // A null message is printed as "null".
                Log.e(
                    "FirebaseSessions",
                    "Error failed to fetch the remote configs: ${
                        value as String?
                    }"
                )
                Unit
            }
        }
    }
}
