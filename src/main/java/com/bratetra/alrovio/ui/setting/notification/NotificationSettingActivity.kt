/*
 * Hosts the notification settings screen. The first read of the lazy binding inflates
 * activity_notification_setting. Its nested actionHolder supplies the toolbar, which becomes the
 * action bar titled common_notifications. On a first start, a NotificationSettingsFragment fills
 * the container. Up goes through the back dispatcher.
 */
package com.bratetra.alrovio.ui.setting.notification

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.commit
import com.bratetra.alrovio.R
import app.binding.ItemActionBindingBase
import app.notification.settings.NotificationSettingsFragment

class NotificationSettingActivity : AppCompatActivity() {
    // Sets the content view on first access
    private val binding: ItemActionBindingBase by lazy {
        DataBindingUtil.setContentView<ItemActionBindingBase>(this, R.layout.activity_notification_setting)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Any OnBackPressedCallback registered by the fragment handles up first; otherwise the
        // activity finishes.
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The toolbar sits inside the nested actionHolder binding. Reading binding here also sets
        // the content view, so this must follow super.onCreate.
        setSupportActionBar(binding.actionHolder.toolbar)
        supportActionBar?.apply {
            setDisplayShowCustomEnabled(true)
            setDisplayHomeAsUpEnabled (true)
            setDisplayShowTitleEnabled(true)
            setTitle(R.string.common_notifications)
        }

        // This runs only on a fresh start; after recreation the fragment manager brings back the
        // fragment it already had.
        if (savedInstanceState == null) {
            supportFragmentManager.commit(allowStateLoss = true) {
                replace(R.id.activity_notification_setting, NotificationSettingsFragment())
            }
        }
    }

}
