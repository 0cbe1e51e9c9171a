package com.bratetra.alrovio.ui.setting.others

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.settings.DeleteAccountConfirmationFragment
import com.bratetra.alrovio.R

/**
 * The account deletion screen that the others settings page opens: hosts
 * DeleteAccountConfirmationFragment, which sets the toolbar and title itself.
 */
class DeleteAccountConfirmationActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_delete_account_confirmation)

        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, DeleteAccountConfirmationFragment())
                .commit()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return super.onSupportNavigateUp()
    }
}
