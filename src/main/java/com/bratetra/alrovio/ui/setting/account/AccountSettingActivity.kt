/*
 * Hosts the account settings screen. onCreate first touches the lazy binding, which inflates the
 * data-bound layout, then installs the toolbar reached through the binding's viewModel as the
 * action bar, and then puts an AccountSettingFragment into the activity_account_setting container.
 * The up arrow goes through the back dispatcher, not a direct finish.
 */
package com.bratetra.alrovio.ui.setting.account

import app.changepassword.AccountSettingFragment
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.commit
import com.bratetra.alrovio.R
import app.binding.ViewModelBinding

class AccountSettingActivity : AppCompatActivity() {


    // Sets the content view on first access
    private val binding: ViewModelBinding by lazy {
        DataBindingUtil.setContentView<ViewModelBinding>(this, R.layout.activity_account_setting)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Routing through the dispatcher lets any OnBackPressedCallback registered by the activity
        // or its fragments run first; if none is registered, the default back action finishes the
        // activity.
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        // This first read of binding is what calls setContentView, so it has to come after
        // super.onCreate and before any view is used.
        setSupportActionBar(binding.viewModel.toolbar)
        supportActionBar?.apply {
            setDisplayShowCustomEnabled(true)
            setDisplayHomeAsUpEnabled (true)
            setDisplayShowTitleEnabled(true)
            setTitle(R.string.accountSetting_navigationItem_title)
        }

        if (savedInstanceState == null) {
            supportFragmentManager.commit(allowStateLoss = true) {
                // The fragment is always given an empty arguments Bundle, so arguments is non-null
                // inside it.
                replace(R.id.activity_account_setting, AccountSettingFragment().apply { arguments = Bundle() })
            }
        }
    }
}
