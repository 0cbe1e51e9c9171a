/*
 * WebViewClient shared by three activities. It picks its behaviour from the kind number given at
 * construction and casts host to the matching activity class, so a kind that does not match the
 * host throws ClassCastException. Kind 1 reports each navigated URL to the host and lets the
 * WebView load it, kind 2 hands links to an external app, and other kinds use the default
 * handling. Page start and finish toggle the host's progress bar for kinds 0 and 1, and SSL errors
 * open a continue/cancel dialog.
 */
package app.webview

import android.graphics.Bitmap
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.common.webview.AnnouncementWebViewActivity
import com.bratetra.alrovio.ui.common.webview.WebViewActivity
import com.bratetra.alrovio.ui.maintenance.MaintenanceActivity

/**
 * kind に応じて AnnouncementWebViewActivity (0) / WebViewActivity (1) / MaintenanceActivity (2) の WebView を扱う
 */
class ActivityWebViewClient(private val host: AppCompatActivity,
                            private val kind: Int,
) : WebViewClient() {

    /**
     * String overload; its branches match the WebResourceRequest overload below.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean =
        when (kind) {
            0 -> super.shouldOverrideUrlLoading(view, url)
            1 -> {
                // The host is notified first, then returning false lets the WebView load the URL
                // itself.
                url?.let { (host as WebViewActivity).url(it) }
                false
            }
            // Every link becomes an ACTION_VIEW intent, and a failing startActivity, such as when
            // no app can handle it, is swallowed. The trailing let returns true even when url is
            // null, so the WebView never navigates.
            2 -> url?.let {
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(it)
                ).apply {
                    try {
                        (host as MaintenanceActivity).startActivity(this)
                    } catch (ignored: Exception) {
                    }
                }
            }.let { true }
            else -> super.shouldOverrideUrlLoading(view, url)
        }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean =
        when (kind) {
            0 -> super.shouldOverrideUrlLoading(view, request)
            1 -> {
                request?.url?.toString()?.let { (host as WebViewActivity).url(it) }
                false
            }
            // Same as the string overload, but the request's Uri is used directly with no parsing.
            2 -> request?.url?.let {
                Intent(
                    Intent.ACTION_VIEW,
                    it
                ).apply { try { (host as MaintenanceActivity).startActivity(this) } catch (ignored: Exception) { } }
            }.let { true }
            else -> super.shouldOverrideUrlLoading(view, request)
        }

    override fun onReceivedSslError(
        view: WebView?,
        handler: SslErrorHandler?,
        error: SslError?,
    ) {
        // Each branch yields its configured builder, and show() runs once on it after the when.
        // The else branch covers kind 2 and any other value.
        when (kind) {
            0 -> (host as AnnouncementWebViewActivity).run {
                AlertDialog.Builder(this).apply {
                    setMessage("SSL Error: error code = ${error?.primaryError}")
                    // Kind 0 uses codes 0 and 1, while the other branches use 2/3 and 4/5, so each
                    // kind and button pair passes its own code.
                    setPositiveButton(R.string.common_continue, SslErrorDialogListener(handler, 0))
                        .setNegativeButton(R.string.common_cancel, SslErrorDialogListener(handler, 1))
                }
            }
            1 -> (host as WebViewActivity).run {
                AlertDialog.Builder(this).apply {
                    setMessage("SSL Error: error code = ${error?.primaryError}")
                    setPositiveButton(R.string.common_continue, SslErrorDialogListener(handler, 2))
                        .setNegativeButton(R.string.common_cancel, SslErrorDialogListener(handler, 3))
                }
            }
            else -> (host as MaintenanceActivity).run {
                AlertDialog.Builder(this).apply {
                    setMessage("SSL Error: error code = ${error?.primaryError}")
                    setPositiveButton(R.string.common_continue, SslErrorDialogListener(handler, 4))
                        .setNegativeButton(R.string.common_cancel, SslErrorDialogListener(handler, 5))
                }
            }
        }.show()
    }

    /**
     * Kinds other than 0 and 1 skip super here, unlike onPageStarted.
     */
    override fun onPageFinished(view: WebView, url: String) {
        when (kind) {
            0 -> {
                super.onPageFinished(view, url)
                (host as AnnouncementWebViewActivity).binding.progressBar.visibility = View.GONE
            }
            1 -> {
                super.onPageFinished(view, url)
                (host as WebViewActivity).apply {
                    binding.progressBar.visibility = View.GONE
                    // Shows the loaded page's title as the activity title.
                    title = view.title
                }
            }
            else -> Unit
        }
    }

    /**
     * For kinds 0 and 1 the progress bar stays visible until onPageFinished hides it.
     */
    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        when (kind) {
            0 -> {
                super.onPageStarted(view, url, favicon)
                (host as AnnouncementWebViewActivity).binding.progressBar.visibility = View.VISIBLE
            }
            1 -> {
                super.onPageStarted(view, url, favicon)
                (host as WebViewActivity).binding.progressBar.visibility = View.VISIBLE
            }
            else -> super.onPageStarted(view, url, favicon)
        }
    }
}
