/*
 * Shows the detail screen for one problem. It reads the problem id from the launching intent and
 * fetches that problem through apiClient off the main thread. Depending on the problem's status,
 * it then places either an unanswered-problem fragment or the general detail fragment into the
 * container. A SuccessToPostProblemEvent from EventBus triggers the same fetch and fragment swap,
 * using the event's problem id. The subscription lasts from onResume to onPause, so this activity
 * receives no events while it is paused.
 */
package com.bratetra.alrovio.presentation.view.problemDetail

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.databinding.DataBindingUtil
import android.os.Bundle
import android.os.PersistableBundle
import android.text.format.DateUtils
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.response.Problem
import com.bratetra.alrovio.databinding.ActivityProblemDetailBinding
import com.bratetra.alrovio.domain.repository.ProblemRepository.ProblemStatus
import app.analytics.PushNotificationLogs
import com.bratetra.alrovio.presentation.eventbus.SuccessToPostProblemEvent
import com.bratetra.alrovio.ui.Bases.BaseActivity
import com.bratetra.alrovio.util.extension.Pikkel
import com.bratetra.alrovio.util.extension.PikkelDelegate
import com.bratetra.alrovio.util.extension.gone
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Timer

class ProblemDetailActivity : BaseActivity(), Pikkel by PikkelDelegate() {

    companion object {
        const val PROBLEM_ID = "problem_id"
        const val ARGS_LOC_KEY = "loc_key"
        val TAG: String = ProblemDetailActivity::class.java.simpleName
        const val MY_SCAN_REQUEST_CODE = 9999

        fun createIntent(context: Context, problemId: Long): Intent =
                Intent(context, ProblemDetailActivity::class.java).apply {
                    putExtra(PROBLEM_ID, problemId)
                }

        /**
         * Same as createIntent, but it also carries the notification's loc key so that the click
         * can be logged when the activity is first created.
         */
        fun createIntentFromNotification(context: Context, problemId: Long, locKey: String): Intent =
                Intent(context, ProblemDetailActivity::class.java).apply {
                    putExtra(PROBLEM_ID, problemId)
                    putExtra(ARGS_LOC_KEY, locKey)
                }
    }

    private lateinit var binding: ActivityProblemDetailBinding
    // The problem id must be passed as a Long extra under PROBLEM_ID
    private val problemId: Long by lazy {
        val value = intent.extras?.get(PROBLEM_ID)
        if (value !is Long) throw IllegalArgumentException("Extras don't have a value specified by key $PROBLEM_ID")
        value
    }
    private var submitTimer: Timer? = null

    fun sendNotificationLogIfNeeded(intent: Intent?) {
        // Nothing is logged when the intent is null or has no loc key string, as with intents
        // built by createIntent.
        val locKey = intent?.getStringExtra(ARGS_LOC_KEY) ?: return
        PushNotificationLogs.click(locKey)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        restoreInstanceState(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_problem_detail)
        // Network work runs on the io scheduler and results are handled on the main thread. On
        // error, the progress indicator is hidden, a generic message is shown, and the screen
        // exits through onBackPressed, which also sets the OK result.
        apiClient.getProblem(problemId)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val problem = it.problem
                    setupFragment(problem)
                }, {
                    binding.problemDetailProgress.gone()
                    showMessage(getString(R.string.error_common_message))
                    onBackPressed()
                })
        // Logs the notification click only on a fresh start, not again when the activity is
        // recreated after rotation or a state restore.
        if (savedInstanceState == null) { // only first time
            sendNotificationLogIfNeeded(intent)
        }
    }

    fun setupFragment(problem: Problem) {
        initToolbar(problem)
        binding.problemDetailProgress.gone()
        // Only UNANSWERED gets the dedicated fragment; every other status goes to
        // ProblemDetailFragment. Each is added with its TAG so that onBackPressed can look up the
        // detail fragment by tag. commitAllowingStateLoss lets the swap proceed even if the fetch
        // finishes after state has been saved.
        when(ProblemStatus.from(problem.status)){
            ProblemStatus.UNANSWERED->{
                supportFragmentManager
                        .beginTransaction()
                        .replace(R.id.fragment_container, ProblemDetailUnansweredFragment.newInstance(problem)
                                , ProblemDetailUnansweredFragment.TAG)
                        .commitAllowingStateLoss()
            }
            else->{
                supportFragmentManager
                        .beginTransaction()
                        .replace(R.id.fragment_container, ProblemDetailFragment.newInstance(problem)
                                , ProblemDetailFragment.TAG)
                        .commitAllowingStateLoss()
            }
        }
    }

    /**
     * Both save overloads call saveInstanceState, so state is written whichever path the framework
     * takes.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveInstanceState(outState)
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle?) {
        super.onSaveInstanceState(outState, outPersistentState)
        saveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        // The check prevents a second registration, which greenrobot EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onPause() {
        submitTimer?.cancel()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onPause()
    }

    override fun onStop() {
        submitTimer?.cancel()
        super.onStop()
    }

    override fun onDestroy() {
        submitTimer?.cancel()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // This lookup yields null while the unanswered fragment is shown, so back then goes
        // straight to setting the result.
        val fragment = supportFragmentManager?.findFragmentByTag(ProblemDetailFragment.TAG) as? ProblemDetailFragment
        // When the detail fragment consumes the back press for its audio UI, the activity stays
        // open and no result is set.
        if (fragment?.backPressedForAudioUI() == true) return
        // The caller receives RESULT_OK with isCountryQuestion set to false whenever the screen is
        // left through this method.
        val intent = Intent().apply {
            putExtra("isCountryQuestion", false)
        }
        setResult(Activity.RESULT_OK, intent)
        super.onBackPressed()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    private fun initToolbar(problem: Problem) {
        with(binding){
            setSupportActionBar(toolbar)
        }
        // The year, month and day fields are joined with slashes to match the parse pattern, which
        // uses the device locale.
        val solveDate = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).parse("${problem.year}/${problem.month}/${problem.day}")
        // The flags produce an abbreviated date that includes the weekday; the result fills the
        // title template on the next line.
        val date = DateUtils.formatDateTime(this, solveDate.time, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_ABBREV_ALL)
        val title = String.format(getString(R.string.curriculum_problem_detail_title), date)

        supportActionBar?.run {
            setTitle(title)
            show()
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }


    /**
     * MAIN thread mode delivers the event on the UI thread. The reload uses the event's problem id
     * rather than the intent's, and error handling matches onCreate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSuccessToPostProblem(event: SuccessToPostProblemEvent) {
        apiClient.getProblem(event.problemId)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val problem = it.problem
                    setupFragment(problem)
                }, {
                    binding.problemDetailProgress.gone()
                    showMessage(getString(R.string.error_common_message))
                    onBackPressed()
                })
    }
}
