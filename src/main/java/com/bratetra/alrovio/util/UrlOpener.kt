package com.bratetra.alrovio.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

/** Opens web pages outside the app's own screens. */
object UrlOpener {
    /** Opens uri in a custom tab, or in whatever app handles it when no browser supports tabs. */
    @JvmStatic
    fun openUrl(context: Context, uri: Uri) {
        try {
            CustomTabsIntent.Builder().build().apply {
                if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }.launchUrl(context, uri)
        } catch (e: ActivityNotFoundException) {
            // Nothing on the device can show the page.
        }
    }
}
