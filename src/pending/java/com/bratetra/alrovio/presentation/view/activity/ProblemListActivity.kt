/*
 * Shows the problem list for one ProblemStatus on a single screen. createIntent wraps the status
 * with Parceler into the launching Intent, and problemStatus lazily unwraps it the first time it
 * is read, which here is when initToolbar picks the title. On a fresh start onCreate adds a
 * ProblemFragment for that status; on recreation it relies on the fragment manager to restore that
 * fragment. While resumed, the activity is registered with the default EventBus, and a
 * SuccessToPostProblemEvent closes the screen through onBackPressed.
 */
package com.bratetra.alrovio.presentation.view.activity

import android.content.Context
import android.content.Intent
import androidx.databinding.DataBindingUtil
import android.os.Bundle
import android.os.PersistableBundle
import com.bratetra.alrovio.R
import com.bratetra.alrovio.databinding.ActivityProblemDetailBinding
import com.bratetra.alrovio.domain.repository.ProblemRepository.ProblemStatus
import com.bratetra.alrovio.presentation.eventbus.SuccessToPostProblemEvent
import com.bratetra.alrovio.presentation.view.fragment.ProblemFragment
import com.bratetra.alrovio.ui.Bases.BaseActivity
import com.bratetra.alrovio.util.extension.Pikkel
import com.bratetra.alrovio.util.extension.PikkelDelegate
import com.bratetra.alrovio.util.extension.gone
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.parceler.Parcels
import timber.log.Timber

class ProblemListActivity : BaseActivity(), Pikkel by PikkelDelegate() {
    private lateinit var binding: ActivityProblemDetailBinding
    /**
     * Lazy, so the intent is read only after the activity has one; launch through createIntent so
     * the PROBLEM_STATUS extra is present.
     */
    private val problemStatus: ProblemStatus by lazy {
        Parcels.unwrap<ProblemStatus>(intent.getParcelableExtra(PROBLEM_STATUS))
    }

    companion object {
        val TAG = ProblemListActivity::class.java.simpleName
        const val PROBLEM_STATUS = "problem_status"

        @JvmStatic
        fun createIntent(context: Context, problemStatus: ProblemStatus): Intent {
            return Intent(context, ProblemListActivity::class.java).apply {
                putExtra(PROBLEM_STATUS, Parcels.wrap(problemStatus))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Restores the Pikkel-delegated state before any view or fragment setup; it pairs with
        // saveInstanceState in onSaveInstanceState.
        restoreInstanceState(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_problem_detail)

        initToolbar()

        // Only on a fresh start, because after recreation the fragment manager restores the
        // fragment tagged ProblemFragment.TAG, and replacing it again would discard that fragment
        // and its state.
        if (savedInstanceState == null) {
            // FragmentはActivityに対してnewInstanceメソッド経由でインスタンスを作らせること
            // コンストラクタを呼び出しても良いが、Activityが再生成される時にFragmentのデフォルトコンストラクタが呼び出されるため
            // newInstanceメソッドを経由して生成されていないFragmentは再生成ができずCrashする
            val fragment = ProblemFragment.newInstance(problemStatus, true)
            supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.fragment_container, fragment, ProblemFragment.TAG)
                    .commitAllowingStateLoss()
        }

        // The progress container is hidden straight away, so this screen shows no loading
        // indicator of its own.
        binding.progressBarContainer.gone()
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle?) {
        super.onSaveInstanceState(outState, outPersistentState)
        saveInstanceState(outState)
        Timber.d(TAG)
    }

    override fun onStart() {
        super.onStart()
        Timber.d(TAG)
    }

    override fun onResume() {
        Timber.d(TAG)
        super.onResume()
        // Guarded because EventBus throws when an already registered subscriber registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onPause() {
        Timber.d(TAG)
        // Unregistering here means events posted while this activity is paused or stopped are not
        // delivered to it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onPause()
    }

    override fun onStop() {
        Timber.d(TAG)
        super.onStop()
    }

    override fun onDestroy() {
        Timber.d(TAG)
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Timber.d(TAG, "onActivityResult(requestCode=$requestCode, resultCode=$resultCode)")
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * The Up arrow acts like Back and closes this screen; returning true marks the navigation as
     * handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)

        supportActionBar?.run {
            // For example, CORRECTED shows the answered-count label, UNANSWERED shows the
            // unanswered label, and any other status falls through to the "all" label.
            when (problemStatus) {
                ProblemStatus.CORRECTED -> setTitle(R.string.profile_label_number_of_answereds)
                ProblemStatus.UNANSWERED -> setTitle(R.string.curriculum_problem_unanswered)
                else -> setTitle(R.string.common_all)
            }

            show()
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    /**
     * Runs on the main thread because onBackPressed touches the UI; after a problem is posted, the
     * list screen is closed as if Back had been pressed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSuccessToPostProblem(event: SuccessToPostProblemEvent) {
        Timber.d(TAG)
        onBackPressed()
    }
}
