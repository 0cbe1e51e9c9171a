/*
 * Shows the page named by the intent's "url" extra in a WebView with JavaScript enabled, and
 * closes at once when that extra is absent.
 */
package com.bratetra.alrovio.ui.maintenance

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import databinding.MaintenanceBinding
import app.webview.MultiModeWebViewClient

class MaintenanceActivity : AppCompatActivity() {
    companion object {
        const val DEFAULT_VALUE = 0
    }
    private val binding by lazy {
        MaintenanceBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val entryUrl = intent.getStringExtra("url")
        // Finishing before setContentView means a launch without a URL never inflates the layout
        // or touches the WebView.
        if (entryUrl == null) {
            finish()
            return
        }
        setContentView(binding.root)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.loadUrl(entryUrl)
        binding.webView.webViewClient = MultiModeWebViewClient(this@MaintenanceActivity, 2)
    }
}
