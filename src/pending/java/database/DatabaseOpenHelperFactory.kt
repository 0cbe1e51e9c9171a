/*
 * Builds an open helper for a configuration after rejecting a missing callback, or a null or empty
 * name, with IllegalArgumentException. The helper is created from the outer context, that name and
 * that callback, with both boolean flags set to true.
 */
package database

import android.content.Context

class DatabaseOpenHelperFactory(@JvmField val context: Context) : v9.b_2 {

    override fun a(configuration: ae.a_2): v9.c_2 {
        val context = context
        val name = configuration.d as String?
        val callback = configuration.e as d7.k_2?
        if (callback == null) {
            throw IllegalArgumentException("Must set a callback to create the configuration.")
        }
        if (name == null || name.length == 0) {
            throw IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.")
        }
        val noBackupConfiguration = ae.a_2(context, name, callback, true, true)
        return w9.g_2(context, name, callback, true, true)
    }
}
