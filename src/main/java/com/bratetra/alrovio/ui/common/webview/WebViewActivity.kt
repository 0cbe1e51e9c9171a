package com.bratetra.alrovio.ui.common.webview

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.messaging.ActivityWithToolbar
import androidx.appcompat.app.AlertDialog
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.worker.survey.SurveyPostWorker
import databinding.ThankYouFeedbackBinding
import databinding.WebViewBinding
import java.net.URISyntaxException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.util6.AppUtils
import app.webview.MultiModeWebViewClient

class WebViewActivity : ActivityWithToolbar(), CoroutineScope {

    lateinit var binding: WebViewBinding
    /**
     * Set once the user agrees in the dialog, so the next finish goes straight to super.finish.
     */
    var exitConfirmed = false

    private val url: String by lazy { intent.getStringExtra("url") ?: "" }
    private val showButtons: Boolean by lazy { intent.getBooleanExtra("show_buttons", false) }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + SupervisorJob()

    override fun finish() {
        if (!exitConfirmed) {
            // Pages whose url contains "notion" close without the dialog; the No button leaves the
            // activity open.
            if (!url.contains("notion")) {
                AlertDialog.Builder(this, R.style.ConfirmDialogTheme).apply {
                    setTitle(R.string.common_confirm)
                    setMessage(R.string.survey_finish_on_the_way)
                    setPositiveButton(R.string.common_yes) { _, _ ->
                        exitConfirmed = true
                        // Calls finish again, which now gets past the check because exitConfirmed
                        // is true.
                        finish()
                    }
                    setNegativeButton(R.string.common_no) { _, _ -> }
                    show()
                }
                return
            }
        }
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_view)
        binding.closeButton.setOnClickListener {
            this@WebViewActivity.finish()
        }

        // Both views stay hidden unless "show_buttons" was passed as true; the default is false.
        binding.bottomBar.visibility = if (showButtons) View.VISIBLE else View.GONE
        binding.closeButton.visibility = if (showButtons) View.VISIBLE else View.GONE

        binding.webView.webViewClient = MultiModeWebViewClient(this, 1)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.loadUrl(url)
    }

    companion object {
        @JvmStatic
        fun handleUrl(activity: WebViewActivity, url: String) {
            val uri = Uri.parse(url)
            when (uri.scheme) {
                "intent" -> {
                    try {
                        // A malformed intent URI is swallowed and nothing loads, and the same
                        // holds when there is no browser_fallback_url extra; links with other
                        // schemes get no handling here.
                        Intent.parseUri(url, Intent.URI_INTENT_SCHEME).getStringExtra("browser_fallback_url")?.let { fallbackUrl ->
                            activity.binding.webView.loadUrl(fallbackUrl)
                        }
                    } catch (e: URISyntaxException) { }
                }
                "alrovio" -> {
                    // Loading stops for any alrovio link, even one whose authority is not
                    // user_survey, which then gets nothing more.
                    activity.binding.webView.stopLoading()
                    when (uri.authority) {
                        "user_survey" -> {
                            if (uri.queryParameterNames.contains("id")) {
                                val id = uri.getQueryParameter("id") ?: ""
                                val request = OneTimeWorkRequest.Builder(SurveyPostWorker::class.java)
                                    .setInputData(workDataOf("id" to id))
                                    .build()
                                // REPLACE under one unique name means that a second survey link
                                // arriving before the first work runs replaces the pending
                                // request.
                                WorkManager.getInstance(AppUtils.getAppController()).enqueueUniqueWork(
                                    "SurveyPostWorker",
                                    ExistingWorkPolicy.REPLACE,
                                    request
                                )

                                val group = activity.binding.root as ViewGroup
                                // Inflated without attaching, then added to the root on the main
                                // dispatcher through this activity's coroutine scope.
                                val thankYouBinding = ThankYouFeedbackBinding.inflate(
                                    activity.layoutInflater,
                                    group,
                                    false
                                )
                                val thankYouView = thankYouBinding.root
                                activity.launch {
                                    group.addView(thankYouView)
                                }
                            }
                        }
                    }
                }
            }
        }

        const val DEFAULT_INDEX = 0
    }
}
