/*
 * Hosts a fragment that lists one kind of item for a user, where the kind comes from a type string
 * in the launching intent. createIntent puts the user id and type into the intent as extras. Lazy
 * properties read them back when onCreate first uses them. onCreate passes both to the fragment
 * and picks the toolbar title from the type.
 */
package com.bratetra.alrovio.presentation.view.activity

import android.content.Context
import android.content.Intent
import androidx.databinding.DataBindingUtil
import android.os.Bundle
import com.bratetra.alrovio.R
import com.bratetra.alrovio.databinding.ActivityUserQablistBinding
import com.bratetra.alrovio.ui.Bases.BaseActivity
import com.bratetra.alrovio.ui.profile.UserQABListFragment

class UserQABListActivity : BaseActivity() {

    companion object {
        const val USER_ID = "userId"
        const val TYPE = "type"

        @JvmStatic
        fun createIntent(context: Context, userId: Long, type: String): Intent {
            val intent = Intent(context, UserQABListActivity::class.java)
            intent.putExtra(USER_ID, userId)
            intent.putExtra(TYPE, type)
            return intent
        }
    }

    /**
     * Falls back to -1 when the extra is missing, for example when the intent was not built by
     * createIntent.
     */
    private val userId by lazy { intent.getLongExtra(USER_ID, -1) }
    private val type by lazy { intent.getStringExtra(TYPE) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView(this, R.layout.activity_user_qablist) as ActivityUserQablistBinding

        // Adds the fragment only on first creation, because on recreation the fragment manager
        // restores the existing fragment.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, UserQABListFragment.newInstance(userId, type))
                    .commitAllowingStateLoss()
        }

        setSupportActionBar(binding.toolbarUserQab)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            // A null type, or one that matches none of these branches, leaves the toolbar title
            // unchanged.
            when (type) {
                "question" -> it.setTitle(R.string.question_navigation_item_title)
                "answer" -> it.setTitle(R.string.profile_label_number_of_answers)
                "bookmark" -> it.setTitle(R.string.bookmarks_title)
                "like" -> it.setTitle(R.string.profile_label_number_of_likes)
                "cylaVan" -> it.setTitle(R.string.profile_label_number_of_featured_answers)
                "quick" -> it.setTitle(R.string.profile_label_number_of_likes)
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up closes this screen instead of navigating to a declared parent activity.
        finish()
        return super.onSupportNavigateUp()
    }
}
