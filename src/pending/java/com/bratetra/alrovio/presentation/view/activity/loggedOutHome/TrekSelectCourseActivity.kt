/*
 * Hosts the course selection screen: onCreate sets the layout, makes its toolbar the action bar
 * and, on first creation only, puts the selection fragment in the container under its tag. The up
 * arrow is passed on as a back press.
 */
package com.bratetra.alrovio.presentation.view.activity.loggedOutHome

import android.content.Context
import android.content.Intent
import androidx.databinding.DataBindingUtil
import android.os.Bundle
import com.bratetra.alrovio.R
import com.bratetra.alrovio.databinding.ActivityTrekSelectCourseBinding
import com.bratetra.alrovio.presentation.view.fragment.loggedOutHome.TrekSelectCourseFragment
import com.bratetra.alrovio.ui.Bases.BaseActivity

class TrekSelectCourseActivity : BaseActivity() {

    lateinit var binding: ActivityTrekSelectCourseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_trek_select_course)
        initToolbar()
        // Skipped when state is restored, so the fragment the manager brings back is kept rather
        // than replaced by a new one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, TrekSelectCourseFragment.newInstance(), TrekSelectCourseFragment.TAG)
                .commitAllowingStateLoss()
        }
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            a()
            a(true)
            b(false)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, TrekSelectCourseActivity::class.java)
        }
    }
}
