/*
 * Hosts the mail-address change screen. onCreate binds activity_change_mail_address, uses its
 * toolbar as an action bar without setting a title, and on a fresh start fills the matching
 * container with a ChangeMailAddressFragment. Up finishes the activity.
 */
package com.bratetra.alrovio.ui.setting.account

import app.password.ChangeMailAddressFragment
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.commit
import com.bratetra.alrovio.R
import app.binding.AbstractButtonToolbarBinding

class ChangeMailAddressActivity : AppCompatActivity() {
    /**
     * Not private, so other code can read it, but only once onCreate has assigned it.
     */
    lateinit var binding: AbstractButtonToolbarBinding

    override fun onSupportNavigateUp(): Boolean {
        this.finish()
        return true
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_mail_address)
        setSupportActionBar(this.binding.toolbar)
        supportActionBar?.apply {
            setDisplayShowCustomEnabled(true)
            setDisplayHomeAsUpEnabled (true)
            setDisplayShowTitleEnabled(true)
        }

        // This is skipped on recreation because the restored fragment is already in the container.
        if (savedInstanceState == null) {
            supportFragmentManager.commit(allowStateLoss = true) {
                replace(R.id.activity_change_mail_address, ChangeMailAddressFragment())
            }
        }
    }
}
