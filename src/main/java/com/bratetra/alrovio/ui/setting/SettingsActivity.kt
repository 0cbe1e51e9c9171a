/*
 * Shows SettingsFragment under a toolbar titled with the settings string. A screen view is
 * recorded on each creation. The fragment is added only on a fresh start, and the up arrow closes
 * the activity directly.
 */
package com.bratetra.alrovio.ui.setting

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.messaging.ActivityWithToolbar
import androidx.appcompat.app.ActionBar
import com.bratetra.alrovio.AppController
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

        // Runs on every onCreate, including configuration-change recreation, so a rotation records
        // another screen view.
        AppController.instance.trackScreenView(javaClass.simpleName)

        setSupportActionBar(binding.toolbar)

        val actionBar: ActionBar? = supportActionBar
        if (actionBar != null) {
            actionBar.setTitle(R.string.common_settings)
            actionBar.setDisplayHomeAsUpEnabled(true)
        }

        // Adding again after restore would stack a second SettingsFragment over the one the
        // fragment manager brings back.
        if (savedInstanceState == null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.fragment_container, SettingsFragment())
            transaction.commit()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Closes the activity directly instead of going through the back dispatcher.
        finish()
        return true
    }
    //endregion
}
