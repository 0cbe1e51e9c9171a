/*
 * Shows a web page taken from the intent's "url" extra, under a toolbar with the announcements
 * title whose up arrow closes the activity.
 */
package com.bratetra.alrovio.ui.common.webview

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.messaging.ActivityWithToolbar
import com.bratetra.alrovio.R
import databinding.AnnouncementWebViewBinding
import com.bratetra.alrovio.AppController
import app.webview.MultiModeWebViewClient

class AnnouncementWebViewActivity : ActivityWithToolbar() {
    lateinit var binding: AnnouncementWebViewBinding
    /**
     * A missing extra leaves an empty string, which is still passed to loadUrl.
     */
    private val url: String by lazy { intent.getStringExtra("url") ?: "" }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_announcement_web_view)
        // Records a screen view under the class's simple name each time the activity is created.
        AppController.instance.trackScreenView(javaClass.simpleName)
        setToolbar(binding.toolbar)
        supportActionBar?.let {
            it.setTitle(R.string.trek_announcements_title)
            it.setDisplayHomeAsUpEnabled(true)
        }

        binding.webView.webViewClient = MultiModeWebViewClient(this, 0)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.loadUrl(url)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
