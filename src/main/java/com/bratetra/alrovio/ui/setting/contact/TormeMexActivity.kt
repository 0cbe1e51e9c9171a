/*
 * Contact-settings host with no data binding and no action bar set up here. onCreate sets
 * activity_contact_setting as a plain content view and, on a first start, puts a
 * ContactSettingFragment into the container with the same id. Up goes through the back dispatcher.
 */
package com.bratetra.alrovio.ui.setting.contact

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.commit
import com.bratetra.alrovio.R
import app.tormemex.ContactSettingFragment

class TormeMexActivity : AppCompatActivity() {
    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_setting)
        // This check keeps recreation from adding a second fragment on top of the restored one.
        if (savedInstanceState == null) {
            supportFragmentManager.commit(allowStateLoss = true) {
                replace(R.id.activity_contact_setting, ContactSettingFragment())
            }
        }
    }

}
