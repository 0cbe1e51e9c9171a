/*
 * Shows the premium settings screen: the lazy binding inflates the layout, the toolbar becomes the
 * action bar with a title and an up arrow, and PremiumSettingFragment is added to the container on
 * first creation.
 */
package com.bratetra.alrovio.ui.setting.premium

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.premium2.PremiumSettingFragment
import com.bratetra.alrovio.R
import app.binding.ToolbarActivityBinding

class PremiumSettingActivity : AppCompatActivity() {

    companion object

    /**
     * Lazy, so setContentView runs on the first read in onCreate, which inflates the layout and
     * returns its binding in one step.
     */
    private val settingsViewModel by lazy {
        DataBindingUtil.setContentView<ToolbarActivityBinding>(this, R.layout.activity_premium_setting)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val toolbar = settingsViewModel.toolbar  // This holds the toolbar instance.
        setSupportActionBar(toolbar)

        supportActionBar?.let {
            it.setTitle(R.string.settings_label_premium)
            it.setDisplayHomeAsUpEnabled(true)
        }

        supportFragmentManager.apply {
            // Skipped on recreation because the fragment manager restores the fragment, and adding
            // it again would stack a second copy.
            if (savedInstanceState == null) {
                beginTransaction()
                    .add(R.id.fragment_container, PremiumSettingFragment())
                    .commit()
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return super.onSupportNavigateUp()
    }
}
