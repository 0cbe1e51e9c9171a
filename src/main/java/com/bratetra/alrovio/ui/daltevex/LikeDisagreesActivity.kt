/*
 * Shows a question's like and disagree lists as tabs over a view pager. onCreate first checks that
 * both required extras are present and, if either is missing, shows an error toast and finishes
 * before any layout is set. Otherwise it sets up the toolbar and builds the pager adapter from the
 * login flag and question id. It then gives each tab a custom text view titled from the adapter's
 * titleResIds at the same position. Finally it attaches a selection listener tied to the pager and
 * selects the first tab.
 */
package com.bratetra.alrovio.ui.daltevex

import daltevex.ExtrasLazyProvider
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.QuestionId
import app.binding.FrameTextBinding
import app.binding.TabbedToolbarBinding
import androidx.appcompat.app.AppCompatActivity
import likelist.LikeDisagreesContract
import daltevex.LikeDisagreesPagerAdapter
import daltevex.TabSelectionListener
import androidx.databinding.DataBindingUtil

/**
 * [LikeDisagreesActivity] show like/dislike list for question
 *
 */

class LikeDisagreesActivity : AppCompatActivity(), LikeDisagreesContract {

  // Read through the screen's ExtrasLazyProvider kinds: question_id is a Parcelable QuestionId (AnswerClickListener puts it so).
  private val questionId by lazy { ExtrasLazyProvider(this, 0)() as QuestionId }
  /**
   * Like questionId, this is first evaluated when the adapter is built in onCreate, so it is only
   * read after the extras check has passed.
   */
  private val isLoginUser by lazy { ExtrasLazyProvider(this, 1)() as Boolean }

  /**
   * Assigned only after the extras check; on the early-finish path it stays uninitialized.
   */
  lateinit var binding: TabbedToolbarBinding
  private lateinit var pagerTabAdapter: LikeDisagreesPagerAdapter

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Both keys must be present; a missing one ends the screen before binding or the lazy extras
    // are touched.
    if (!intent.hasExtra(KEY_QUESTION_ID) || !intent.hasExtra(KEY_IS_LOGIN_USER)) {
      Toast.makeText(this, com.bratetra.alrovio.R.string.error_common_message, Toast.LENGTH_SHORT).show()
      finish()
      return
    }

    binding = DataBindingUtil.setContentView(this, com.bratetra.alrovio.R.layout.activity_like_ddisagrees)
    setSupportActionBar(binding.toolbar)

    supportActionBar?.let {
      it.setDisplayHomeAsUpEnabled(true)
      it.setDisplayShowTitleEnabled(true)
      it.setTitle(com.bratetra.alrovio.R.string.likesAndDisagrees_title)
    }

    // The TabLayout is linked before the adapter exists; it fills its tabs from the adapter once
    // it is set below, so the loop that follows finds tabs.
    binding.tabLayout.setupWithViewPager(binding.viewPager)

    pagerTabAdapter = LikeDisagreesPagerAdapter(supportFragmentManager, isLoginUser, questionId)
    binding.viewPager.adapter = pagerTabAdapter

    // The range is inclusive, and getTabAt returns null for an index with no tab, so the null
    // check skips such indices; index i also picks the title from titleResIds, so titles follow
    // tab position.
    for (i in 0..binding.tabLayout.childCount) {
      val tab = binding.tabLayout.getTabAt(i)
      if (tab != null) {
        val tabBinding = DataBindingUtil.inflate<FrameTextBinding>(LayoutInflater.from(this), R.layout.view_like_disagrees_tab, null, false)
        tabBinding.detailView.text = getString(pagerTabAdapter.titleResIds[i])
        // setCustomView also refreshes the tab's view (the shrinker had inlined that refresh here).
        tab.customView = tabBinding.root
      }
    }

    val onTabSelectedListener = TabSelectionListener(this, binding.viewPager)
    binding.tabLayout.addOnTabSelectedListener(onTabSelectedListener)

    // Selects position 0 explicitly so the first tab is shown as selected when the screen opens.
    LikeDisagreesPagerAdapter.selectTab(binding.tabLayout, 0)
  }

  /**
   * Closes this screen directly and then still returns the superclass result.
   */
  override fun onSupportNavigateUp(): Boolean {
    finish()
    return super.onSupportNavigateUp()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
  }

  companion object {

    /**
     * These keys must match the extras the launching intent puts; onCreate checks for both.
     */
    private val KEY_QUESTION_ID = "question_id"
    private val KEY_IS_LOGIN_USER = "is_login_user"
  }
}
