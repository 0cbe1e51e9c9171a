/*
 * Fetches one problem by id from the API and shows it in a fragment chosen by the problem's
 * status. onCreate binds the layout and calls loadProblem, which fetches on an IO thread and hands
 * the result on the main thread to setupFragment; that sets the toolbar date title, hides the
 * progress view and swaps in the fragment. The `subscription` field and `problemShown` flag are
 * shared across the lifecycle: onPause cancels the request and leaves the EventBus, and onResume
 * rejoins it and refetches only if nothing was shown yet. A SuccessToPostProblemEvent refetches
 * the event's problem, and back presses may be consumed by the answered-problem fragment's audio
 * UI.
 */
package com.bratetra.alrovio.ui.trekproblemdetail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.format.DateUtils
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.api.ApiClientManager
import com.bratetra.alrovio.data.entity.ProblemEntity
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.databinding.ActivityProblemDetailBinding
import com.bratetra.alrovio.domain.repository.ProblemRepository.ProblemStatus
import app.analytics.PushNotificationLogs
import tracking.Analytics
import com.bratetra.alrovio.util.event.SuccessToPostProblemEvent
import com.bratetra.alrovio.util.extension.gone
import com.bratetra.alrovio.util.extension.toast
import rx.subscriptions.CompositeSubscription
import timber.log.Timber
import androidx.appcompat.app.AppCompatActivity
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import androidx.databinding.DataBindingUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Timer

/**
 * Activity containing information of the specified problem
 */
class ProblemDetailActivity : AppCompatActivity() {

    /**
     * Read lazily, on first use in loadProblem. A missing extra, or one that is not a Long, throws
     * IllegalArgumentException, so launch intents come from createIntent or
     * createIntentFromNotification, which both store a Long.
     */
    private val problemId: Long by lazy {
        intent.extras?.get(PROBLEM_ID) as? Long ?:
        throw IllegalArgumentException("Extras don't have a value specified by key $PROBLEM_ID")
    }

    private lateinit var binding: ActivityProblemDetailBinding
    private var submitTimer: Timer? = null
    var subscription: Subscription = CompositeSubscription()
    /**
     * Set only by setupFragment. onResume reads it to decide whether a cancelled load must be
     * restarted.
     */
    private var problemShown = false

    private fun initToolbar(problem: ProblemEntity) {
        setSupportActionBar(binding.toolbar)
        val sdf = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
        // Parts are joined without zero padding, so month 3 and day 5 give ".../3/5", which this
        // pattern still parses.
        val date = sdf.parse("${problem.year}/${problem.month}/${problem.day}")
        // Produces an abbreviated weekday and date in the device locale for use in the title.
        val toolbarTitle = DateUtils.formatDateTime(
            this,
            date.time,
            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_ABBREV_ALL
        )
        supportActionBar?.apply {
            title = String.format(getString(R.string.curriculum_problem_detail_title), toolbarTitle)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setDisplayShowTitleEnabled(true)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        val fragment =
            supportFragmentManager.findFragmentByTag(ProblemDetailFragment.TAG) as? ProblemDetailFragment
        if (fragment != null) {
            // Only the fragment tagged ProblemDetailFragment.TAG is asked. A true result means it
            // consumed the press, so the activity stays open and sets no result.
            val isPlaying = fragment.backPressedForAudioUI()
            if (isPlaying) return
        }
        // Every normal exit, including the error path and Up navigation, reports RESULT_OK with
        // this flag set to false.
        val data = Intent()
        data.putExtra("isCountryQuestion", false)
        setResult(Activity.RESULT_OK, data)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_problem_detail
        )
        loadProblem()

        // Skipped when the activity is recreated from saved state, so a notification click is
        // logged only once.
        if (savedInstanceState == null) {
            sendNotificationLogIfNeeded(intent)
        }
    }

    private fun loadProblem() {
        val apiClient = ApiClientManager.buildApiClient(UserPref.user.session.accessToken)
        // Replaces the initial CompositeSubscription, so onPause can unsubscribe this request.
        // onResume starts it again if it was cancelled before the problem was shown.
        subscription = apiClient
            .getProblem(problemId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    setupFragment(response.problem!!)
                },
                {
                    // On failure the screen is closed through onBackPressed, so the caller still
                    // receives RESULT_OK.
                    binding.problemDetailProgress.gone()
                    toast(getString(R.string.error_common_message))
                    onBackPressed()
                }
            )
    }

    override fun onDestroy() {
        submitTimer?.cancel()
        super.onDestroy()
    }

    override fun onPause() {
        submitTimer?.cancel()
        // Cancels an in-flight load. Because problemShown is still false in that case, onResume
        // starts the load again.
        subscription.unsubscribe()
        // Registration spans only resume to pause, so post events arriving while the activity is
        // in the background are not delivered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // When the load started in onCreate is still live, nothing is fetched twice.
        if (!problemShown && subscription.isUnsubscribed) {
            loadProblem()
        }
    }

    override fun onStop() {
        submitTimer?.cancel()
        super.onStop()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSuccessToPostProblem(event: SuccessToPostProblemEvent) {
        Timber.d("onSuccessToPostProblem()")
        val apiClient = ApiClientManager.buildApiClient(UserPref.user.session.accessToken)
        // Overwrites the field, so onPause now cancels this request. It fetches event.problemId,
        // which may differ from the problem id in the intent extra.
        subscription = apiClient
            .getProblem(event.problemId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    setupFragment(response.problem!!)
                },
                {
                    binding.problemDetailProgress.gone()
                    toast(getString(R.string.error_common_message))
                    onBackPressed()
                }
            )
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Logs a "click" push notification event carrying the loc key. Intents without ARGS_LOC_KEY
     * log nothing.
     */
    fun sendNotificationLogIfNeeded(intent: Intent?) {
        intent?.getStringExtra(ARGS_LOC_KEY)?.let {
            Analytics.track(PushNotificationLogs(PushNotificationLogs.PushNotificationParams("click", it)))
        }
    }

    /**
     * Each call replaces the fragment in the container (as the older twin does), so after a reload, e.g. once the
     * homework is posted, only the fragment for the problem's new status is shown.
     */
    fun setupFragment(problem: ProblemEntity) {
        initToolbar(problem = problem)
        problemShown = true
        binding.problemDetailProgress.gone()
        // ProblemStatus.from maps the raw status. UNANSWERED selects the unanswered fragment, and
        // every other status selects the general detail fragment.
        val status = ProblemStatus.from(problem.status!!)
        val fragment = when (status) {
            ProblemStatus.UNANSWERED -> ProblemDetailUnansweredFragment.newInstance(problem)
            else -> ProblemDetailFragment.newInstance(problem)
        }
        val transaction = supportFragmentManager.beginTransaction()
        // Both branches use the same container. Only the tag differs, and onBackPressed looks
        // fragments up by that tag.
        val (id, tag) = when (status) {
            ProblemStatus.UNANSWERED -> R.id.fragment_container to ProblemDetailUnansweredFragment.TAG
            else -> R.id.fragment_container to ProblemDetailFragment.TAG
        }

        transaction.replace(id, fragment, tag)
        // The commit runs asynchronously, so the new fragment is attached on a later main-thread
        // pass.
        transaction.commit()
    }

    companion object {
        val TAG: String = ProblemDetailActivity::class.java.simpleName
        const val PROBLEM_ID = "problem_id"
        const val ARGS_LOC_KEY = "loc_key"
        const val MY_SCAN_REQUEST_CODE = 9999

        fun createIntent(context: Context, problemId: Long): Intent {
            val intent = Intent(context, ProblemDetailActivity::class.java)
            intent.putExtra(PROBLEM_ID, problemId)
            return intent
        }

        /**
         * Adds the loc key that sendNotificationLogIfNeeded logs when the activity is first
         * created.
         */
        fun createIntentFromNotification(context: Context, problemId: Long, locKey: String): Intent {
            val intent = Intent(context, ProblemDetailActivity::class.java)
            intent.putExtra(PROBLEM_ID, problemId)
            intent.putExtra(ARGS_LOC_KEY, locKey)
            return intent
        }
    }
}
