/*
 * Shows a fixed launch-failure message with an OK button that simply finishes this activity.
 */
package com.bratetra.alrovio.ui.loggedout

import android.os.Bundle
import com.bratetra.alrovio.R
import databinding.LaunchErrorBinding
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

class LaunchErrorActivity : AppCompatActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    DataBindingUtil.setContentView<LaunchErrorBinding>(this, R.layout.activity_launch_error).apply {
      message.text = "If restarting does not resolve the issue, please reinstall from the Google Play Store."
      close.text = "OK"
      close.setOnClickListener {
        finish()
      }
    }
  }
}
