/*
 * Shows the others settings page. The toolbar becomes the action bar with an up arrow, and up
 * closes the activity.
 */
package com.bratetra.alrovio.ui.setting.others

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.binding.ToolbarActivityBinding
import app.settings.OthersSettingsFragment
import com.bratetra.alrovio.R

/**
 * The settings screen's "others" page (terms, privacy policy, guidelines, support, licenses):
 * hosts OthersSettingsFragment under its toolbar; the fragment sets the title.
 */
class OtherSettingActivity : AppCompatActivity() {

    /**
     * With lazy, setContentView runs at the first read of binding, which onCreate makes right
     * after super.onCreate, so the layout is inflated there.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<ToolbarActivityBinding>(this, R.layout.activity_other_setting)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // A restored activity gets the fragment back from its saved state, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, OthersSettingsFragment())
                .commit()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return super.onSupportNavigateUp()
    }
}
