package database

import android.content.Context

class ContextOpenHelperFactory(@JvmField val context: Context) : v9.b_2 {
/**
 * Creates an open helper for the configuration's name and callback that uses the no backup directory.
 * @param configuration The configuration whose name and callback are used.
 * @return A new open helper.
 */
	override fun b(configuration: pt.h_2): v9.c_2 {
		val context = context
		val name = configuration.d as String?
		val callback = configuration.e as g7.x_2?
		if (callback == null) {
			throw IllegalArgumentException("Must set a callback to create the configuration.")
		}
		if (name == null || name.length == 0) {
			throw IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.")
		}
		pt.h_2(context, name, callback, true, true)
		return w9.h_2(context, name, callback, true, true)
	}
}
