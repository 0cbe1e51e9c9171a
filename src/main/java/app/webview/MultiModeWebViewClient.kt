/*
 * Routes WebView callbacks to behaviour that depends on which of three host activities created the
 * client, chosen by the mode passed to the constructor. For the web view and announcement hosts,
 * page start and finish show and hide the host's progress bar, and the web view host also takes
 * the page title as its own. An SSL error in any mode opens a dialog whose two buttons each pass
 * the handler to SslErrorClickListener with a code that differs per mode and button. In
 * maintenance mode links go to an outside app, while in web view mode they go to
 * WebViewActivity.handleUrl and still load in place.
 */
package app.webview

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.common.webview.AnnouncementWebViewActivity
import com.bratetra.alrovio.ui.common.webview.WebViewActivity
import com.bratetra.alrovio.ui.maintenance.MaintenanceActivity

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

/**
 * Each branch casts host to the activity class tied to its mode, so mode must be one of the
 * companion constants and host must be that matching class, or the cast throws ClassCastException.
 */
class MultiModeWebViewClient(val host: AppCompatActivity, val mode: Int) : WebViewClient() {
    /**
     * Maintenance mode has no branch here, so for it neither super nor any UI update runs when a
     * page finishes.
     */
    override fun onPageFinished(view: WebView?, url: String?) {
        when (mode) {
            WEBVIEW -> {
                super.onPageFinished(view, url)
                (host as WebViewActivity).binding.progressBar.visibility = View.GONE
                // The title is read once loading has finished, and view!! throws if the callback
                // arrives with a null view.
                host.title = view!!.title
            }
            ANNOUNCEMENT -> {
                super.onPageFinished(view, url)
                (host as AnnouncementWebViewActivity).binding.progressBar.visibility = View.GONE
            }
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        when (mode) {
            MAINTENANCE -> super.onPageStarted(view, url, favicon)
            WEBVIEW -> {
                super.onPageStarted(view, url, favicon)
                (host as WebViewActivity).binding.progressBar.visibility = View.VISIBLE
            }
            ANNOUNCEMENT -> {
                super.onPageStarted(view, url, favicon)
                (host as AnnouncementWebViewActivity).binding.progressBar.visibility = View.VISIBLE
            }
        }
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        when (mode) {
            // All three modes build the same dialog against their own host, and the choice made on
            // the SSL error is left to SslErrorClickListener; a null error makes the message read
            // "error code = null".
            MAINTENANCE -> (AlertDialog.Builder(host as MaintenanceActivity)).apply {
                setMessage("SSL Error: error code = ${error?.primaryError}")
                setPositiveButton(R.string.common_continue, SslErrorClickListener(handler, 4))
                setNegativeButton(R.string.common_cancel, SslErrorClickListener(handler, 5))
                show()
            }
            WEBVIEW -> (AlertDialog.Builder(host as WebViewActivity)).apply {
                setMessage("SSL Error: error code = ${error?.primaryError}")
                setPositiveButton(R.string.common_continue, SslErrorClickListener(handler, 2))
                setNegativeButton(R.string.common_cancel, SslErrorClickListener(handler, 3))
                show()
            }
            ANNOUNCEMENT -> (AlertDialog.Builder(host as AnnouncementWebViewActivity)).apply {
                setMessage("SSL Error: error code = ${error?.primaryError}")
                setPositiveButton(R.string.common_continue, SslErrorClickListener(handler, 0))
                setNegativeButton(R.string.common_cancel, SslErrorClickListener(handler, 1))
                show()
            }
        }
    }

    /**
     * Returning true tells WebView not to load the URL itself, and returning false lets it load;
     * the request-based overload below keeps the same rules per mode.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // Announcement mode falls to the else branch and keeps WebViewClient's default answer.
        return when(mode) {
            // Every maintenance link is sent out through ACTION_VIEW and answered with true, so
            // the maintenance page stays put; a null url also just returns true.
            MAINTENANCE -> try {
                if (url != null) {
                    val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    host.startActivity(browserIntent)
                }
                true
            } catch (exception: Exception) {
                // No app can open the link; the page still is not loaded here.
                true
            }
            // handleUrl is called with the link first, and returning false then lets the WebView
            // go on loading it here as well.
            WEBVIEW -> {
                if (url != null)
                    WebViewActivity.handleUrl(host as WebViewActivity, url)

                false
            }
            else -> super.shouldOverrideUrlLoading(view, url)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return when(mode) {
            MAINTENANCE -> try {
                if (request != null) {
                    val browserIntent = Intent(Intent.ACTION_VIEW, request.url)
                    host.startActivity(browserIntent)
                }

                true
            } catch (exception: Exception) {
                // No app can open the link; the page still is not loaded here.
                true
            }
            WEBVIEW -> {
                // Both request and its url are checked before the url is turned into a String for
                // handleUrl.
                if (request != null && request.url != null)
                    WebViewActivity.handleUrl(host as WebViewActivity, request.url.toString())

                false
            }
            else -> super.shouldOverrideUrlLoading(view, request)
        }
    }

    private fun handlePageUrl(view: WebView?, url: String?) {
    }

    companion object {
        // Which host activity this client serves.
        const val ANNOUNCEMENT = 0
        const val WEBVIEW = 1
        const val MAINTENANCE = 2
    }
}
