/*
 * Wraps one named store, obtained from a delegate that is built with the two DataStoreCallbacks,
 * and offers read and update calls. Both calls run their coroutine block under runBlocking, so the
 * calling thread waits until the store work finishes.
 */
package app.support

import android.content.Context
import e6.e_2
import kotlin.jvm.internal.PropertyReference2Impl
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking

class PreferenceStore(
    context: Context,
    val name: String,
) {
    val threadLocal = ThreadLocal<Any?>()

    /**
     * Store work runs on Dispatchers.IO under a SupervisorJob, so a failed child coroutine does
     * not cancel the others in this scope.
     */
    val dataStore = d6.a_2(this.name, b6.a_2(DataStoreCallbacks(this, 0)), DataStoreCallbacks(this, 1), CoroutineScope(Dispatchers.IO + SupervisorJob())).getValue(context, delegatedProperties[0]) as a6.i_2

    fun updateData(transform: (Any?) -> Any?) {
        // The result is cast to e6.b_2? and then discarded.
        runBlocking(block = a6.d_2(this, transform, null, 15) as suspend CoroutineScope.() -> Any?) as e6.b_2?
    }

    fun getValue(key: e_2, fallback: Long?): Any? {
        return runBlocking(block = a6.v_2(this, key, fallback, null) as suspend CoroutineScope.() -> Any?)
    }

    companion object {
        val delegatedProperties = arrayOf<KProperty<*>>(PropertyReference2Impl(PreferenceStore::class.java, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0))
    }
}
