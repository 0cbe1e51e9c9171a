/*
 * Returns this app's version name from the package manager, or an empty string if it is absent or
 * the lookup fails.
 */
package com.bratetra.alrovio.util

import android.content.Context
import android.content.pm.PackageManager

object VersionHelper {
    @JvmStatic
    fun getVersionName(context: Context): String {
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0)?.versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }
}
