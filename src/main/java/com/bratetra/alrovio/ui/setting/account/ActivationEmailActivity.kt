/*
 * Shows the activation-mail screen. Callers build the launch Intent with createIntent, which
 * carries no extras. onCreate binds activity_activation_email, makes its toolbar the action bar
 * and, on a first start only, puts an ActivationEmailFragment into the container of the same name.
 * No title is set here, and up navigation finishes the activity.
 */
package com.bratetra.alrovio.ui.setting.account

import app.changepassword.ActivationEmailFragment
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.commit
import com.bratetra.alrovio.R
import app.binding.ToolbarActivityBinding

class ActivationEmailActivity : AppCompatActivity() {
    companion object {
        /** The activation mail screen takes no extras. */
        fun createIntent(context: Context): Intent = Intent(context, ActivationEmailActivity::class.java)
    }

    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ToolbarActivityBinding

    override fun onSupportNavigateUp(): Boolean {
        // finish() ends the activity directly, without going through the back dispatcher, so
        // registered back callbacks do not run on up.
        this.finish()
        return true
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_activation_email)
        setSupportActionBar(this.binding.toolbar)
        supportActionBar?.apply {
            setDisplayShowCustomEnabled(true)
            setDisplayHomeAsUpEnabled (true)
            setDisplayShowTitleEnabled(true)
        }

        if (savedInstanceState == null) {
            // allowStateLoss lets the commit go through even after state has been saved; a
            // transaction made in that window may be lost on restore.
            supportFragmentManager.commit(allowStateLoss = true) {
                replace(R.id.activity_activation_email, ActivationEmailFragment())
            }
        }
    }
}
