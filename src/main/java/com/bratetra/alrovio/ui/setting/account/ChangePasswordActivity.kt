/*
 * Hosts the password change screen. onCreate binds activity_change_password, turns its toolbar
 * into an untitled action bar, and only on a fresh start places a PasswordChangeFragment into the
 * container of the same name. Up finishes the activity.
 */
package com.bratetra.alrovio.ui.setting.account

import app.password.PasswordChangeFragment
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.commit
import com.bratetra.alrovio.R
import app.binding.AbstractButtonToolbarBinding2

class ChangePasswordActivity : AppCompatActivity() {
    /**
     * Set by onCreate; any access before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: AbstractButtonToolbarBinding2

    override fun onSupportNavigateUp(): Boolean {
        this.finish()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_change_password)
        setSupportActionBar(this.binding.toolbar)
        supportActionBar?.apply {
            setDisplayShowCustomEnabled(true)
            setDisplayHomeAsUpEnabled (true)
            setDisplayShowTitleEnabled(true)
        }

        // A null bundle marks a first start; on recreation the existing fragment is restored
        // instead.
        if (savedInstanceState == null) {
            supportFragmentManager.commit(allowStateLoss = true) {
                replace(R.id.activity_change_password, PasswordChangeFragment())
            }
        }

    }

}
