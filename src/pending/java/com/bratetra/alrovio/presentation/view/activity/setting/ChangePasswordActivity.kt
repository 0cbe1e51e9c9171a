/*
 * Hosts the change-password screen, in the same way the email screen is hosted. onCreate binds the
 * layout, makes the toolbar the action bar with an Up arrow, and inserts ChangePasswordFragment
 * only when there is no saved state. The fragment can get the update button through
 * updatePasswordButton, and callers build the launch intent with createIntent.
 */
package com.bratetra.alrovio.presentation.view.activity.setting

import android.content.Context
import android.content.Intent
import androidx.databinding.DataBindingUtil
import android.os.Bundle
import android.widget.Button
import com.google.firebase.perf.metrics.AppStartTrace
import com.bratetra.alrovio.R
import com.bratetra.alrovio.databinding.ActivityChangePasswordBinding
import com.bratetra.alrovio.ui.Bases.BaseActivity
import com.bratetra.alrovio.ui.Setting.account.ChangePasswordFragment

class ChangePasswordActivity : BaseActivity() {

    private lateinit var binding: ActivityChangePasswordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The onCreate timestamp goes to Firebase Performance app-start tracing before super runs.
        AppStartTrace.setLauncherActivityOnCreateTime("com.bratetra.alrovio.presentation.view.activity.setting.ChangePasswordActivity")
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_password)

        initToolbar()
        // A restored instance already has its fragment, so it is added only on a fresh start.
        // commitAllowingStateLoss commits even after state is saved, but the change may then be
        // lost.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.activity_change_password, ChangePasswordFragment.newInstance())
                .commitAllowingStateLoss()
        }
    }

    /**
     * Returning true marks Up as handled after the activity finishes.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    private fun initToolbar() {
        val toolbar = binding.toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.run {
            show()
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }
    }

    /**
     * This reads the lateinit binding, so it is valid only after onCreate.
     */
    fun updatePasswordButton(): Button = binding.buttonUpdatePassword

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            // An explicit intent with no extras.
            return Intent(context, ChangePasswordActivity::class.java)
        }
    }

    /**
     * Records the resume time for app-start tracing.
     */
    override fun onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.bratetra.alrovio.presentation.view.activity.setting.ChangePasswordActivity")
        super.onResume()
    }

    override fun onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.bratetra.alrovio.presentation.view.activity.setting.ChangePasswordActivity")
        super.onStart()
    }
}
