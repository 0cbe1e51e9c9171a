/*
 * Shows a web landing page for a language in a WebView and decides where each tapped link goes.
 * onActivityCreated builds the page URL from the arguments set by newInstance, clears cookies and
 * loads the page. The WebViewClient hides the web view behind a progress container while each page
 * loads. handleUri routes each link: one path family stays in the web view, a dummy path opens
 * StripeActivity with the lang and plan query values, and any other path opens in Custom Tabs.
 * goBack lets the host activity step back through web history, and the lifecycle methods pause,
 * resume and finally destroy the web view.
 */
package com.bratetra.alrovio.ui.setting

import android.annotation.TargetApi
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.flurry.android.FlurryAgent
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.api.ApiClientManager
import com.bratetra.alrovio.databinding.FragmentTrekLpBinding
import com.bratetra.alrovio.ui.Bases.BaseFragment
import com.bratetra.alrovio.ui.stripe.StripeActivity
import timber.log.Timber

class TrekLPFragment : BaseFragment() {

    private lateinit var binding: FragmentTrekLpBinding

    private val languageId: Long by lazy {
        requireArguments().getLong(LANGUAGE_ID, 45L)
    }
    private val fromId by lazy {
        requireArguments().getString(FROM_ID)
    }

    /**
     * Both shouldOverrideUrlLoading overloads check the API level, so on a given device only one
     * of them routes links: the String form below API 24, and the request form from 24 up.
     * Returning false lets the web view load the link itself.
     */
    private val webViewClient = object : WebViewClient() {
        @Suppress("OverridingDeprecatedMember")
        override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                super.shouldOverrideUrlLoading(webView, url)
                ("called shouldOverrideUrlLoading(API:" + Build.VERSION.SDK_INT + " < 24)" + url).d()
                Uri.parse(url)?.let { uri ->
                    return handleUri(uri)
                }
            }
            return false
        }

        @TargetApi(Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(webView: WebView, request: WebResourceRequest): Boolean {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                super.shouldOverrideUrlLoading(webView, request)
                ("called shouldOverrideUrlLoading(API:" + Build.VERSION.SDK_INT + " >= 24)" + request.url).d()
                request.url?.let { uri ->
                    return handleUri(uri)
                }
            }
            return false
        }

        // The web view stays invisible and the progress container stays shown until onPageFinished
        // reverses both.
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            ("called onPageStarted(url = $url)").d()
            view.apply {
                visibility = View.INVISIBLE
            }
            binding.progressContainer.visibility = View.VISIBLE
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            ("called onPageFinished(url = $url)").d()
            view.apply {
                visibility = View.VISIBLE
            }
            binding.progressContainer.visibility = View.INVISIBLE
        }

        // The error callbacks only hide the progress container; the web view's visibility is left
        // to onPageFinished.
        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            super.onReceivedError(view, request, error)
            "called onReceivedError(NEW)".d()
            binding.progressContainer.visibility = View.INVISIBLE
        }

        override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            "called onReceivedError(OLD)".d()
            binding.progressContainer.visibility = View.INVISIBLE
        }

        // Every SSL error cancels that load instead of proceeding with it.
        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            handler?.cancel()
        }

        @Suppress("MagicNumber")
        private fun handleUri(uri: Uri): Boolean {
            ("Uri = $uri").d()
            ("path = ${uri.path}").d()
            // If the URI has no path, nothing in this block runs and the method still returns
            // true, so the link is not loaded anywhere. The iOS-named check comes first, so a path
            // that matches both patterns stays in the web view. For example,
            // ".../trek/android_dummy?lang=45&plan=p" starts StripeActivity with the lang value 45
            // as a Long and the plan value "p".
            uri.path?.also { path ->
                if (path.contains(Regex("business_iOS_alrovio_experience"))) {
                    // Do not override
                    return false
                }
                if (path.contains(Regex("/trek/android_dummy"))) {
                    // The locale value is read only so that it can be logged.
                    val locale = uri.getQueryParameter("locale")
                    val lang = uri.getQueryParameter("lang")
                    val plan = uri.getQueryParameter("plan")
                    ("locale = $locale, lang=$lang, plan=$plan").d()
                    startActivity(
                        StripeActivity.createIntent(
                            requireContext(),
                            lang.toLong(),
                            plan,
                            true,
                            false
                        )
                    )
                } else {
                    // Uri for an external link -> opens in Custom Tabs
                    showRequestedPage(uri)
                }
            }
            // Returning true tells the web view not to load the link itself, because it was
            // handled here.
            return true
        }
    }

    private fun showRequestedPage(url: Uri) {
        // Returns early when the fragment is detached or the activity is finishing, because Custom
        // Tabs launches from a live activity.
        if (activity == null || requireActivity().isFinishing) return
        val builder = CustomTabsIntent.Builder()

        // modify toolbar color
        builder.setToolbarColor(ContextCompat.getColor(requireActivity(), R.color.primary))
        builder.setShowTitle(true)
        builder.setInstantAppsEnabled(true)
        val customTabsIntent = builder.build()
        customTabsIntent.launchUrl(requireActivity(), url)
    }

    /**
     * Returns true only when a page was popped from the web history. A false result tells the
     * activity to carry out its normal back handling.
     */
    fun goBack(): Boolean {
        if (binding.webView?.canGoBack() == true) {
            binding.webView.goBack()
            return true
        }
        return false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        "onActivityCreated()".d()
        // Some language ids are shown with the landing page of a related language
        val languageIdForLp = if (languageId == 102L) 103L else {
            if (languageId == 87L || languageId == 88L || languageId == 90L || languageId == 91L) 89L else languageId
        }
        // For example, with fromId "setting" and id 45 the URL is the endpoint followed by
        // "trek/business?from=android_app&source=android_setting&lang=45&submit_type=yearly".
        var url = (
            ApiClientManager.getEndpoint() + "trek/business?" +
                "from=android_app&source=android_$fromId&" +
                "lang=$languageIdForLp&" +
                "submit_type=yearly"
            )
        // Appends paid_student=1 only when the user's trekCourseCode is not empty.
        if (!TextUtils.isEmpty(user.trekCourseCode)) {
            url += "&paid_student=1"
        }
        // removeAllCookies clears every cookie in the app's shared CookieManager, not only this
        // page's, so the page loads without earlier cookies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().removeAllCookies(null)
        }
        // The client is set before loadUrl so that the first page's callbacks and link routing
        // already go through it.
        binding.webView.webViewClient = webViewClient
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.loadUrl(url)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        "onCreate()".d()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        "onCreateView()".d()
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_trek_lp, container, false)
        return binding.root
    }

    override fun onDestroy() {
        "onDestroy()".d()
        // Requires that onCreateView has set binding. The cache is cleared and loading is stopped
        // first. A plain WebViewClient then replaces the client above, so no later callback
        // reaches this fragment's binding, and the web view is destroyed last.
        binding.webView.run {
            clearCache(true)
            stopLoading()
            webViewClient = WebViewClient()
            destroy()
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        "onPause()".d()
        // Pausing and resuming the web view together with the fragment stops its processing while
        // the screen is not in the foreground.
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        "onResume()".d()
        binding.webView.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        "onSaveInstanceState()".d()
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        "onViewCreated()".d()
    }

    companion object {
        /**
         * The activity uses this tag, the simple name of the class, to find the attached fragment.
         */
        val TAG = TrekLPFragment::class.java.simpleName
        const val FROM_SETTING = "setting"
        const val FROM_TAB = "tab"
        const val LANGUAGE_ID = "language_id"
        const val FROM_ID = "from_id"

        @JvmStatic
        fun newInstance(languageId: Long, from: String): TrekLPFragment {
            val fragment = TrekLPFragment()
            val args = Bundle()
            args.putLong(LANGUAGE_ID, languageId)
            args.putString(FROM_ID, from)
            // The event is logged each time newInstance is called, not when the page loads; its
            // label is, for example, "android_tab".
            FlurryAgent.logEvent("trek_landing", hashMapOf("label" to "android_$from"))
            fragment.arguments = args
            return fragment
        }
    }
}

/** Logs this text at debug level. */
private fun String.d() = Timber.d(this)
