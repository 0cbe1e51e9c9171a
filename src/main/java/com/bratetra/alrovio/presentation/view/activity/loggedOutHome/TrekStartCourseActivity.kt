/*
 * Hosts the screen that starts a trek course: an intent built by createIntent carries the course
 * name and its kind, and onCreate places a fragment built from both into the layout's container.
 * The toolbar serves as the action bar, and its up arrow acts as a back press. Activity results
 * reach the hosted fragment through the tag it was added with.
 */
package com.bratetra.alrovio.presentation.view.activity.loggedOutHome

import android.content.Context
import android.content.Intent
import androidx.databinding.DataBindingUtil
import android.os.Bundle
import com.bratetra.alrovio.R
import com.bratetra.alrovio.databinding.ActivityTrekStartCourseBinding
import com.bratetra.alrovio.data.entity.MasterDataEntity
import com.bratetra.alrovio.ui.loggedout.TrekStartCourseFragment
import com.bratetra.alrovio.ui.Bases.BaseActivity

class TrekStartCourseActivity : BaseActivity() {

    lateinit var binding: ActivityTrekStartCourseBinding
    /**
     * Read on first use, during onCreate; if the extra is absent, the non-null assertion throws
     * instead of yielding null.
     */
    private val course: String by lazy {
        intent.getStringExtra(TREK_COURSE)!!
    }
    /**
     * The extra comes back as a Serializable and is cast; an absent extra gives null, and the cast
     * to this non-null type then throws.
     */
    private val kind: MasterDataEntity.TrekCourseKind by lazy {
        intent.getSerializableExtra(TREK_COURSE_KIND) as MasterDataEntity.TrekCourseKind
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_trek_start_course)
        initToolbar()
        // Runs only on first creation; after recreation the fragment manager restores the fragment
        // it already holds, and replacing it would discard that restored instance for a fresh one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.fragment_container,
                    TrekStartCourseFragment.newInstance(course, kind),
                    TrekStartCourseFragment.TAG
                )
                .commitAllowingStateLoss()
        }
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setHomeButtonEnabled(false)
        }
    }

    // Forwards results to the hosted fragment
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Looks up the fragment by the tag given in onCreate; if no fragment is attached under it,
        // the result goes no further.
        val fragment = supportFragmentManager.findFragmentByTag(TrekStartCourseFragment.TAG)
        fragment?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Returning true reports the up press as handled, after it has been passed on as a back press.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    companion object {
        private const val BACK_BUTTON = android.R.id.home
        private const val TREK_COURSE = "trek_course"
        private const val TREK_COURSE_KIND = "trek_course_kind"

        /**
         * The lazy reads above expect both extras that this intent sets.
         */
        @JvmStatic
        fun createIntent(context: Context, course: String, kind: MasterDataEntity.TrekCourseKind): Intent {
            val intent = Intent(context, TrekStartCourseActivity::class.java)
            intent.putExtra(TREK_COURSE, course)
            intent.putExtra(TREK_COURSE_KIND, kind)
            return intent
        }
    }
}
