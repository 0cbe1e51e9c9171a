/*
 * Serves as one of two callbacks that PreferenceStore hands to its store delegate, chosen by kind:
 * 0 handles a reported error and any other kind builds a list from a Context.
 */
package app.support

import app.coroutines.q_2
import android.content.Context
import android.os.Process
import android.util.Log
import c6.e_2
import d6.i_2
import d6.j_2

class DataStoreCallbacks(
    val owner: PreferenceStore,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(v: Any?): Any? {
        when (kind) {
            0 -> {
                val throwable = v as a6.b_2

                Log.w(PreferenceStore::class.simpleName, "CorruptionException in ${owner.name} DataStore running in process ${Process.myPid()}", throwable)

                // After logging with the store name and process id, a fresh e6.b_2 built with true
                // is returned instead of the error being rethrown.
                return e6.b_2(true)
            }
            else -> {
                val context = v as Context

                return listOf(
                    c6.d_2(context, owner.name, e_2.a, q_2(j_2.a, null, 12), i_2(3, null))
                )
            }
        }
    }
}
