/*
 * Shows the course-selection screen: a data-bound layout with a toolbar, and a container that
 * holds TrekSelectCourseFragment. createIntent is how callers open it. onCreate inflates the
 * layout, sets up the toolbar from the binding and adds the fragment only on first creation. The
 * toolbar's up arrow runs the normal back handling.
 */
package com.bratetra.alrovio.ui.loggedout

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.commit

import com.bratetra.alrovio.R
import com.bratetra.alrovio.databinding.ActivityTrekSelectCourseBinding
import com.bratetra.alrovio.util.extension.onShow

class TrekSelectCourseActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before initToolbar reads it, so it is ready for the rest of the
     * lifecycle; reading it before that throws.
     */
    lateinit var binding: ActivityTrekSelectCourseBinding

    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        actionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setHomeButtonEnabled(false)
        }
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, TrekSelectCourseActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView<ActivityTrekSelectCourseBinding>(this, R.layout.activity_trek_select_course)

        initToolbar()
        // Display TrekSelectCourseFragment
        if (savedInstanceState == null) {
            // Only on first creation: after recreation the fragment manager restores the fragment
            // it already holds, and adding it again would stack a second copy in the container.
            supportFragmentManager.commit {
                add(R.id.fragment_container, TrekSelectCourseFragment.newInstance(), TrekSelectCourseFragment.TAG)
            }
        }

        onShow()
    }

    /**
     * Makes the toolbar's up arrow act exactly like back; returning true marks the navigation as
     * handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
