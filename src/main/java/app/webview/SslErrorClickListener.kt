package app.webview

import android.content.DialogInterface
import android.webkit.SslErrorHandler

/**
 * The buttons of the web views' SSL error alert: the even kinds (each screen's "continue") let the
 * page load anyway, the odd kinds (its "cancel") stop it.
 */
class SslErrorClickListener(private val handler: SslErrorHandler?, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (kind % 2 == 0) {
            handler?.proceed()
        } else {
            handler?.cancel()
        }
    }
}
