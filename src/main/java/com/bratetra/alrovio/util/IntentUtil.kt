package com.bratetra.alrovio.util

import android.content.Intent

/**
 * Intents the app starts for results.
 */
object IntentUtil {
    /**
     * Picks one image from the device's gallery or files; the result's data is the picked image's
     * content Uri.
     */
    @JvmStatic
    fun newImagePickerIntent(): Intent {
        return Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "image/*"
            addCategory(Intent.CATEGORY_OPENABLE)
        }
    }
}
