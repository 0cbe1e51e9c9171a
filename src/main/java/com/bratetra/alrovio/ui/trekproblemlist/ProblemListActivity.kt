/*
 * Hosts a ProblemFragment that lists problems for one status passed in the launching intent.
 * createIntent stores the status as a GsonParcels-wrapped string extra. It is unwrapped lazily on
 * first use and picks both the toolbar title and the fragment's argument. The activity is
 * registered with the default EventBus only while resumed. A SuccessToPostProblemEvent then closes
 * it the same way the back or up button does.
 */
package com.bratetra.alrovio.ui.trekproblemlist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import com.bratetra.alrovio.R
import com.bratetra.alrovio.databinding.ActivityProblemDetailBinding
import com.bratetra.alrovio.domain.repository.ProblemRepository
import com.bratetra.alrovio.util.event.SuccessToPostProblemEvent
import com.bratetra.alrovio.util.extension.gone
import com.bratetra.alrovio.util.stickers.GsonParcels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

class ProblemListActivity : AppCompatActivity() {

    private lateinit var binding: ActivityProblemDetailBinding
    /**
     * First read by initToolbar during onCreate. A missing extra reaches unwrap as an empty string
     * instead of null.
     */
    private val problemStatus by lazy {
        val problemStatusStr = intent.getStringExtra(PROBLEM_STATUS)
        GsonParcels.unwrap(problemStatusStr ?: "", ProblemRepository.ProblemStatus::class.java)
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            // Any value other than CORRECTED or UNANSWERED falls to the else branch and gets the
            // curriculum_problem_all title.
            when (problemStatus) {
                ProblemRepository.ProblemStatus.CORRECTED -> it.setTitle(R.string.profile_label_numberOfAnswereds)
                ProblemRepository.ProblemStatus.UNANSWERED -> it.setTitle(R.string.curriculum_problem_unanswered)
                else -> it.setTitle(R.string.curriculum_problem_all)
            }
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            it.setDisplayShowTitleEnabled(true)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Timber.d("onActivityResult(requestCode=$requestCode, resultCode=$resultCode)")
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_problem_detail)
        initToolbar()
        // Only on a fresh start. After recreation the fragment manager restores the existing
        // ProblemFragment, and replacing it again would discard its restored state.
        if (savedInstanceState == null) {
            val fragment = ProblemFragment.newInstance(problemStatus, true)
            supportFragmentManager.beginTransaction().let {
                it.replace(R.id.fragment_container, fragment, ProblemFragment.TAG)
                it.commit()
            }
        }

        // Hidden on fresh starts and recreations alike, once the toolbar and fragment are in
        // place.
        binding.progressBarContainer.gone()
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun onPause() {
        Timber.d("onPause()")
        // Events are only delivered between onResume and onPause. The isRegistered checks keep a
        // second register or a stray unregister from failing.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onPause()
    }

    override fun onResume() {
        Timber.d("onResume()")
        super.onResume()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Android calls this two-argument overload only for activities declared with a persistable
     * mode.
     */
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        Timber.d("onSaveInstanceState()")
    }

    override fun onStart() {
        super.onStart()
        Timber.d("onStart()")
    }

    override fun onStop() {
        Timber.d("onStop()")
        super.onStop()
    }

    /**
     * Delivered on the main thread because the handler triggers back navigation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSuccessToPostProblem(event: SuccessToPostProblemEvent) {
        Timber.d("onSuccessToPostProblem()")
        onBackPressed()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Treats the toolbar up arrow as back and returns true to mark it handled.
        onBackPressed()
        return true
    }

    companion object {
        const val PROBLEM_STATUS = "problem_status"
        val TAG: String = ProblemListActivity::class.java.simpleName

        @JvmStatic
        fun createIntent(context: Context, problemStatus: ProblemRepository.ProblemStatus): Intent =
            Intent(context, ProblemListActivity::class.java).apply {
                // Must use the same PROBLEM_STATUS key that problemStatus reads back.
                putExtra(PROBLEM_STATUS, GsonParcels.wrap(problemStatus))
            }
    }
}
