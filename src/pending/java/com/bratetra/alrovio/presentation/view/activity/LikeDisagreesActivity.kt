/*
 * Shows a toolbar and a two-tab pager for one question, taking the question id and login flag from
 * an intent built by createIntent. onCreate restores saved state, binds the layout, links the tabs
 * to the pager and gives each tab a custom view from the adapter. A tab listener then asks the
 * adapter to restyle tabs as they gain or lose selection. Callers outside push counts in through
 * setLikeNumber and setDisagreesNumber, which write into tabs 0 and 1.
 */
package com.bratetra.alrovio.presentation.view.activity

import android.content.Context
import android.content.Intent
import androidx.databinding.DataBindingUtil
import android.os.Bundle
import com.google.android.material.tabs.TabLayout
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.QuestionId
import com.bratetra.alrovio.databinding.ActivityLikeDdisagreesBinding
import com.bratetra.alrovio.presentation.view.adapter.LikeDisagreesTabAdapter
import com.bratetra.alrovio.ui.Bases.BaseActivity
import com.bratetra.alrovio.util.extension.Pikkel
import com.bratetra.alrovio.util.extension.PikkelDelegate

class LikeDisagreesActivity : BaseActivity(), OnTabRefresh, Pikkel by PikkelDelegate() {

    /**
     * Resolved on first access, not at creation. It throws if the extra is absent or is not a
     * QuestionId, so the activity must be started with the extras that createIntent puts.
     */
    val questionId: QuestionId by lazy {
        val value = intent.extras?.get(QUESTION_ID)
        value as? QuestionId ?: throw IllegalArgumentException("Extras don't have a value specified by key $QUESTION_ID")
    }
    /**
     * Same lazy rule as questionId: a missing or non-Boolean extra throws instead of defaulting to
     * false.
     */
    val isLoginUser: Boolean by lazy {
        val value = intent.extras?.get(IS_LOGIN_USER)
        value as? Boolean ?: throw IllegalArgumentException("Extras don't have a value specified by key $IS_LOGIN_USER")
    }

    private lateinit var binding: ActivityLikeDdisagreesBinding
    private lateinit var pagerTabAdapter: LikeDisagreesTabAdapter

    /**
     * pagerTabAdapter is lateinit, so calling this before onCreate has run throws.
     */
    override fun setLikeNumber(number: Int) {
        pagerTabAdapter.setTabNumber(binding.likeDislikeTabs, 0, number.toString())
    }

    override fun setDisagreesNumber(number: Int) {
        pagerTabAdapter.setTabNumber(binding.likeDislikeTabs, 1, number.toString())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the layout and adapter are built, so restored values exist before anything
        // that may read them.
        restoreInstanceState(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_like_ddisagrees)
        setSupportActionBar(binding.toolbarLikeDislike)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setTitle(R.string.likes_and_disagrees_title)
        }

        // The tabs are linked to the pager first, so the adapter's pages then appear as tabs that
        // can be given custom views below.
        binding.likeDislikeTabs.setupWithViewPager(binding.likeDislikeViewPager)
        // Create an adapter that knows which fragment should be shown on each page
        pagerTabAdapter = LikeDisagreesTabAdapter(supportFragmentManager, isLoginUser, questionId)
        binding.likeDislikeViewPager.adapter = pagerTabAdapter
        // Give each tab its custom view from the adapter
        for (i in 0..binding.likeDislikeTabs.childCount) {
            binding.likeDislikeTabs.getTabAt(i)?.customView = pagerTabAdapter.getTabView(this, i)
        }
        binding.likeDislikeTabs.addOnTabSelectedListener(object : TabLayout.ViewPagerOnTabSelectedListener(binding.likeDislikeViewPager) {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    pagerTabAdapter.setOnSelectView(binding.likeDislikeTabs, it.position)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let {
                    pagerTabAdapter.setUnSelectView(binding.likeDislikeTabs, it.position)
                }
            }
        })
        // Tab 0 is already selected before the listener is added, so its selected styling is
        // applied here by hand.
        pagerTabAdapter.setOnSelectView(binding.likeDislikeTabs, 0)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveInstanceState(outState)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Closes this screen rather than relying on the default up navigation.
        finish()
        return super.onSupportNavigateUp()
    }

    companion object {
        const val QUESTION_ID = "question_id"
        const val IS_LOGIN_USER = "is_login_user"
        @JvmStatic
        fun createIntent(context: Context, questionId: QuestionId, isLoginUser: Boolean): Intent {
            return Intent(context, LikeDisagreesActivity::class.java).apply {
                putExtra(IS_LOGIN_USER, isLoginUser)
                putExtra(QUESTION_ID, questionId)
            }
        }
    }
}
