/*
 * Hosts the change-email screen. onCreate inflates the data-binding layout, sets the toolbar up as
 * an action bar with an Up arrow, and adds ChangeMailAddressFragment on first creation only. The
 * fragment can reach the update button through updateEmailButton. Other screens open this one with
 * createIntent.
 */
package com.bratetra.alrovio.presentation.view.activity.setting

import android.content.Context
import android.content.Intent
import androidx.databinding.DataBindingUtil
import android.os.Bundle
import android.widget.Button
import com.google.firebase.perf.metrics.AppStartTrace
import com.bratetra.alrovio.R
import com.bratetra.alrovio.databinding.ActivityChangeMailAddressBinding
import com.bratetra.alrovio.ui.Bases.BaseActivity
import com.bratetra.alrovio.ui.Setting.account.ChangeMailAddressFragment

class ChangeMailAddressActivity : BaseActivity() {

    private lateinit var binding: ActivityChangeMailAddressBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Records this lifecycle point for Firebase Performance app-start tracing before any other
        // work runs.
        AppStartTrace.setLauncherActivityOnCreateTime("com.bratetra.alrovio.presentation.view.activity.setting.ChangeMailAddressActivity")
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_mail_address)

        initToolbar()
        // After recreation the fragment manager restores the existing fragment, so adding a
        // fragment again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.activity_change_mail_address, ChangeMailAddressFragment.newInstance())
                .commitAllowingStateLoss()
        }
    }

    /**
     * Up navigation simply closes this activity instead of going to a parent.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /**
     * binding is lateinit, so this must not be called before onCreate has set the content view.
     */
    fun updateEmailButton(): Button = binding.buttonUpdateEmail

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, ChangeMailAddressActivity::class.java)
        }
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

    override fun onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.bratetra.alrovio.presentation.view.activity.setting.ChangeMailAddressActivity")
        super.onResume()
    }

    override fun onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.bratetra.alrovio.presentation.view.activity.setting.ChangeMailAddressActivity")
        super.onStart()
    }
}
