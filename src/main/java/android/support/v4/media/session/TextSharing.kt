package android.support.v4.media.session

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * Offers the text to the apps that take shared plain text, through the system chooser.
 */
fun Context.sendText(text: String) {
    val send = Intent(Intent.ACTION_SEND).apply {
        putExtra(Intent.EXTRA_TEXT, text)
        type = "text/plain"
    }
    val chooser = Intent.createChooser(send, null)
    if (this !is Activity) {
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    startActivity(chooser)
}
