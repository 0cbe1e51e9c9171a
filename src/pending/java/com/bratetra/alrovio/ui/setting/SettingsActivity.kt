package com.bratetra.alrovio.ui.setting

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.messaging.ActivityWithToolbar
import app.util.AbstractAppHelper
import app.util5.AppUtils
import com.bratetra.alrovio.R
import databinding.ActivitySettingsBinding
import settings2.SettingsFragment

class SettingsActivity : ActivityWithToolbar() {

    private val binding by lazy {
        DataBindingUtil.setContentView<ActivitySettingsBinding>(this, R.layout.activity_settings)
    }

    //region Activity summary
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Tracked on every creation, including recreation after a configuration change.
        AppUtils.trackScreenView(this)

        setSupportActionBar(binding.toolbar)

        val actionBar: AbstractAppHelper? = supportActionBar
        if (actionBar != null) {
            actionBar.setMargin(R.string.common_settings)
            actionBar.setChecked(true)
        }

        // Added only on first creation. After recreation the fragment manager restores
        // SettingsFragment itself, and adding it again would duplicate it.
        if (savedInstanceState == null) {
            val transaction = android.support.v4.media.session.a_2.g(supportFragmentManager, supportFragmentManager)
            transaction.doAddOp(R.id.fragment_container, SettingsFragment(), null, 1)
            transaction.h()
        }
    }

    /**
     * Up navigation just finishes this activity and returns to whatever started it.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
    //endregion
}
