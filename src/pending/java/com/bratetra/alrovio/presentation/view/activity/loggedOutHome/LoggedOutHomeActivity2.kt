/*
 * Shows the signed-out landing screen, whose two buttons each log analytics events and then open
 * the sign-in or sign-up flow. The flags in createIntent clear any activities above an existing
 * instance and let a non-activity context launch it. Each navigation helper finishes this activity
 * after starting the next one, so pressing back from sign-in or sign-up does not return here.
 */
package com.bratetra.alrovio.presentation.view.activity.loggedOutHome

import android.content.Context
import android.content.Intent
import androidx.databinding.DataBindingUtil
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bratetra.alrovio.FirebaseEvent
import com.bratetra.alrovio.R
import com.bratetra.alrovio.databinding.ActivityLoggedOutHome2Binding
import com.bratetra.alrovio.ui.SignInActivity
import com.bratetra.alrovio.ui.signup.SignUp1LanguageSelectActivity
import com.bratetra.alrovio.util.functions.setIcomoonFont

class LoggedOutHomeActivity2 : AppCompatActivity() {

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, LoggedOutHomeActivity2::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView(this, R.layout.activity_logged_out_home2) as ActivityLoggedOutHome2Binding

        // Draws the logo as a glyph from the icon font instead of an image.
        binding.titleLogo.setIcomoonFont(R.string.ic_alrovio_logo, applicationContext)

        binding.buttonLogin.setOnClickListener {
            FirebaseEvent.sendEvent("click_sign_in_v2")
            intentToLoginActivity()
        }

        // Get started sends two events in order before starting sign-up.
        binding.buttonGetStart.setOnClickListener {
            FirebaseEvent.sendEvent("click_get_started")
            FirebaseEvent.sendEvent("start_sign_up")
            intentToSignUpActivity()
        }
    }

    private fun intentToLoginActivity() {
        startActivity(SignInActivity.createIntent(this))
        finish()
    }

    private fun intentToSignUpActivity() {
        startActivity(SignUp1LanguageSelectActivity.createIntent(this))
        finish()
    }
}
