/*
 * Shows a web landing page in a WebView, built from the language and source passed in through
 * newInstance arguments, and routes link taps from it. onCreateView inflates the binding.
 * onActivityCreated then maps the language id, builds the URL, clears cookies, attaches the shared
 * webViewClient and loads the page. The client shows the progress container while a page loads and
 * either lets a link load in place or sends it to StripeActivity or showRequestedPage. onResume,
 * onPause and onDestroy act on the same WebView held by binding.
 */
package com.bratetra.alrovio.presentation.view.fragment.setting

import android.annotation.TargetApi
import android.databinding.g
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.support.c.c
import androidx.core.content.ContextCompat
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.flurry.android.FlurryAgent
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.api.ApiClientManager
import com.bratetra.alrovio.databinding.FragmentTrekLpBinding
import com.bratetra.alrovio.presentation.view.activity.StripeActivity
import com.bratetra.alrovio.ui.Bases.BaseFragment
import com.bratetra.alrovio.util.extension.Pikkel
import com.bratetra.alrovio.util.extension.PikkelDelegate
import com.bratetra.alrovio.util.extension.logDebug
import com.bratetra.alrovio.util.extension.logError

class TrekLPFragment : BaseFragment(), Pikkel by PikkelDelegate() {

    /**
     * Set in onCreateView, and every later callback reads the WebView and progress container
     * through it, including the web client's callbacks.
     */
    private lateinit var binding: FragmentTrekLpBinding

    /**
     * Read once on first access. It falls back to 45 when the key is absent and throws if the
     * fragment has no arguments bundle.
     */
    private val languageId: Long by lazy {
        arguments!!.getLong(LANGUAGE_ID, 45)
    }
    private val fromId: String? by lazy {
        arguments!!.getString(FROM_ID)
    }

    /**
     * Pairs with restoreInstanceState in onActivityCreated, and the delegate writes its state
     * after the base class has saved its own.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveInstanceState(outState)
        TAG.logDebug("called onSaveInstanceState()")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TAG.logDebug("called onCreate()")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        TAG.logDebug("called onCreateView()")
        binding = g.a(inflater, R.layout.fragment_trek_lp, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        TAG.logDebug("called onViewCreated()")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        restoreInstanceState(savedInstanceState)
        TAG.logDebug("called onActivityCreated()")
        // -- load web view
        var language = languageId
        // Several ids share one page language: 102 is sent as 103, and 87, 88, 90 and 91 are all
        // sent as 89. Any other id, such as the default 45, passes through unchanged, so
        // languageId 90 yields lang=89.
        when (languageId) {
            102L -> {
                language = 103L
            }
            87L, 88L, 90L, 91L -> {
                language = 89L
            }
        }

        // With fromId "tab" and language 89, the query carries
        // source=android_tab&lang=89&submit_type=yearly after the base endpoint.
        var url = ApiClientManager.getEndpoint() + "trek/business?from=android_app&source=android_${fromId}&lang=$language&submit_type=yearly"
        val user = user
        // Only a non-empty trek course code adds paid_student=1, and a null or empty code leaves
        // the URL unchanged.
        if (!TextUtils.isEmpty(user.trekCourseCode)) {
            url += "&paid_student=1"
        }

        // Clear cookies
        val cookieManager = CookieManager.getInstance()
        // CookieManager is one store for the app's WebViews, so this wipes every cookie before
        // each load and the page starts without any from earlier sessions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeAllCookies(null)
        } else {
            cookieManager.removeAllCookie()
        }

        // The client must be attached before loadUrl so that the first page's start, finish and
        // link callbacks reach it.
        binding.webView.webViewClient = webViewClient
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.loadUrl(url)
    }

    override fun onResume() {
        super.onResume()
        TAG.logDebug("called onResume()")
        if (binding.webView != null) {
            // resumeTimers and pauseTimers apply to every WebView in the process, so the calls in
            // onResume and onPause must stay paired.
            binding.webView.resumeTimers()
        }
    }

    override fun onPause() {
        super.onPause()
        TAG.logDebug("called onPause()")
        if (binding.webView != null) {
            binding.webView.pauseTimers()
        }
    }

    /**
     * Teardown runs in this order: clear the cache including disk files, wait 200 ms, stop
     * loading, detach the client so no callback reaches binding afterwards, then destroy.
     * super.onDestroy runs last.
     */
    override fun onDestroy() {
        TAG.logDebug("called onDestroy()")
        if (binding.webView != null) {
            val webView = binding.webView
            webView.clearCache(true)

            try {
                Thread.sleep(200)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            webView.stopLoading()
            webView.webViewClient = null
            webView.destroy()
        }

        super.onDestroy()
    }

    private fun showRequestedPage(uri: Uri) {
        // Does nothing when the fragment is detached or its activity is finishing.
        if (activity != null && !requireActivity().isFinishing) {
            // Jump to another page in custom chrome tabs.
            val color = ContextCompat.getColor(requireActivity(), R.color.primary)
            c.a()
                    .a(color)
                    .a()
                    .b()
                    .a(activity, uri)
        }
    }

    private val webViewClient = object : WebViewClient() {
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            TAG.logDebug("called onPageStarted(url = $url)")
            // The WebView stays hidden while a page loads, and onPageFinished shows it again and
            // hides the progress container.
            view.visibility = View.INVISIBLE

            // Show loading
            binding.progressContainer.visibility = View.VISIBLE
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            TAG.logDebug("called onPageFinished(url = $url)")
            view.visibility = View.VISIBLE
            binding.progressContainer.visibility = View.INVISIBLE
        }

        // Both error overloads only hide the progress container and leave the WebView's visibility
        // to onPageFinished.
        override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            TAG.logError(description)
            binding.progressContainer.visibility = View.INVISIBLE
        }

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            super.onReceivedError(view, request, error)
            binding.progressContainer.visibility = View.INVISIBLE
        }

        // For API < 24
        @Suppress("OverridingDeprecatedMember")
        override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
            // Each overload acts only on its own API range and returns false otherwise, so
            // handleUri sees each URL once. Returning false lets the WebView load the URL itself.
            if (Build.VERSION.SDK_INT < 24) {
                super.shouldOverrideUrlLoading(webView, url)
                TAG.logDebug("called shouldOverrideUrlLoading(API:${Build.VERSION.SDK_INT} < 24)$url")
                val uri = Uri.parse(url)
                if (uri != null) {
                    return handleUri(uri)
                }
            }
            return false
        }

        // for API >= 24
        @TargetApi(Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(webView: WebView, request: WebResourceRequest): Boolean {
            if (Build.VERSION.SDK_INT >= 24) {
                super.shouldOverrideUrlLoading(webView, request)
                TAG.logDebug("called shouldOverrideUrlLoading(API:${Build.VERSION.SDK_INT} >= 24)${request.url}")
                val uri = request.url
                if (uri != null) {
                    return handleUri(uri)
                }
            }
            return false
        }

        // Returning true stops the WebView's own navigation. Paths containing
        // business_iOS_alrovio_experience load in place, and paths containing /trek/android_dummy
        // open StripeActivity, so ?lang=89&plan=yearly passes 89 and "yearly". The locale
        // parameter is only logged. Any other path goes to showRequestedPage, and a null path is
        // consumed without opening anything.
        private fun handleUri(uri: Uri): Boolean {
            TAG.logDebug("Uri = $uri")
            val path = uri.path
            TAG.logDebug("path = $path")
            if (path != null) {
                if ("business_iOS_alrovio_experience".toRegex().containsMatchIn(path)) {
                    return false
                } else {
                    if ("/trek/android_dummy".toRegex().containsMatchIn(path)) {
                        val locale = uri.getQueryParameter("locale")
                        val lang = uri.getQueryParameter("lang")
                        val plan = uri.getQueryParameter("plan")
                        TAG.logDebug("locale = $locale, lang=$lang, plan=$plan")
                        startActivity(StripeActivity.createIntent(requireContext(), lang.toLong(), plan,true, false))
                    } else {
                        showRequestedPage(uri)
                    }
                }
            }
            return true
        }
    }

    /**
     * Returns true when the WebView had history and stepped back, and false tells the caller to
     * handle back itself.
     */
    fun goBack(): Boolean {
        binding.webView?.let {
            if (it.canGoBack()) {
                it.goBack()
                return true
            }
        }
        return false
    }

    companion object {

        val TAG: String = TrekLPFragment::class.java.simpleName
        private const val LANGUAGE_ID = "language_id"
        private const val FROM_ID = "from_id"
        /**
         * Values callers pass as from, which reach the URL as source=android_tab or
         * source=android_setting.
         */
        const val FROM_TAB = "tab"
        const val FROM_SETTING = "setting"

        @JvmStatic
        fun newInstance(languageTypeId: Long, from: String): TrekLPFragment {

            val fragment = TrekLPFragment()

            val args = Bundle().apply {
                putLong(LANGUAGE_ID, languageTypeId)
                putString(FROM_ID, from)
            }

            // The analytics event fires on every call to newInstance, labelled android_<from>,
            // before the page is ever shown.
            FlurryAgent.logEvent("trek_landing", mapOf(Pair("label", "android_$from")))

            fragment.arguments = args
            return fragment
        }
    }
}
