/*
 * Hosts the blocked-users list. onCreate binds activity_block_users, uses its toolbar as an action
 * bar titled with blocked_account_blocked_users and, on a first creation, places a
 * BlockUsersFragment into the block_list container. Up finishes the activity.
 */
package com.bratetra.alrovio.ui.setting.account

import app.changepassword.BlockUsersFragment
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.commit
import com.bratetra.alrovio.R
import app.binding.LinearToolbarBinding

class BlockUsersActivity : AppCompatActivity() {
    private lateinit var binding: LinearToolbarBinding

    override fun onSupportNavigateUp(): Boolean {
        this.finish()
        return true
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_block_users)
        setSupportActionBar(this.binding.toolbar)
        supportActionBar?.apply {
            setDisplayShowCustomEnabled(true)
            setDisplayHomeAsUpEnabled (true)
            setDisplayShowTitleEnabled(true)
            setTitle(R.string.blocked_account_blocked_users)
        }

        // After recreation, the fragment manager restores the fragment that was already added, so
        // adding it again here would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.commit(allowStateLoss = true) {
                replace(R.id.block_list, BlockUsersFragment())
            }
        }
    }

}
