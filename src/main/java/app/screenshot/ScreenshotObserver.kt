/*
 * Watches media-store change notifications and sends one analytics event when the newest image
 * looks like a fresh screenshot. onChange keeps only external-image URIs, queries the changed URI
 * sorted by DATE_ADDED descending, and reads the path and add time of the first row only. A match
 * needs a path containing "screenshot" in any case and an add time within 10 seconds of now.
 */
package app.screenshot

import common.AppContextHolder
import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.provider.MediaStore
import tracking.Analytics
import app.analytics.ShareButtonLogs
import java.util.Locale

class ScreenshotObserver(private val context: Context) : ContentObserver(null) {

    override fun onChange(selfChange: Boolean, uri: Uri?) {
        // Prefix match accepts both the collection URI and item URIs under it; null URIs are
        // skipped.
        if (uri != null && uri.toString().startsWith(imagesUri)) {

            // Check whether the newest image looks like a screenshot
            val cursor = context.contentResolver.query(uri, projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")

            cursor?.use {
                if (it.moveToFirst()) {
                    val pathCol = it.getColumnIndex(MediaStore.Images.Media.DATA)
                    val dateAddedCol = it.getColumnIndex(MediaStore.Images.Media.DATE_ADDED)
                    
                    val path = if (pathCol >= 0) it.getString(pathCol) else null
                    // A missing column yields 0, which falls outside the 10-second window for any
                    // current clock.
                    val dateAdded = if (dateAddedCol >= 0) it.getLong(dateAddedCol) else 0L
                    // DATE_ADDED is in seconds, so milliseconds are divided down; e.g. dateAdded
                    // 1000 and now 1008 gives a difference of 8, which passes.
                    val currentTime = System.currentTimeMillis() / 1000

                    // The path contains "screenshot" and the image was added within the last 10 seconds
                    if (path != null && path.lowercase(Locale.ROOT).contains("screenshot") && Math.abs(currentTime - dateAdded) <= 10) {
                        dispatchAnalyticsEvent()
                    }
                }
            }
        }
        // The superclass is called whether or not a screenshot matched.
        super.onChange(selfChange, uri)
    }

    private fun dispatchAnalyticsEvent() {
        Analytics.send(ShareButtonLogs(ShareButtonLogs.ScreenshotParams(AppContextHolder.getInstance().analyticsScreenNameGA)))
    }

    companion object {
        private val imagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()
        private val projection = arrayOf(MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED)
    }

}
