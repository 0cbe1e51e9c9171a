/*
 * Shows one question in QuestionDetailFragment and chooses, on the first creation only, how that
 * fragment is opened. The choices are dialog mode with the question extra, a sender-specific
 * handler or link keyed by fromKey, the intent's question with its action, or a fetch by the
 * numeric text in questionIdText. Intent extras are read lazily through IntentExtraReader and
 * packed into the fragment's arguments by createFragment. API fetches run on Rx and are collected
 * in compositeSubscription until onDestroy, while coroutines run on the main thread and are
 * cancelled at each onPause. EventBus delivers question deletion and locale events only between
 * onResume and onPause.
 */
package com.bratetra.alrovio.ui.questiondetail

import com.bratetra.alrovio.di.component.newApiClient
import app.analytics.PushNotificationLogs
import android.app.Activity
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.os.Parcelable
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import app.listeners.BackPressHandler
import app.messaging.ActivityWithToolbar
import app.question.TicketTooltipSuspendLambda
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.preference.HomePref
import com.bratetra.alrovio.ui.MainActivity
import app.audio.AppPreferences
import logging.Logger3
import com.bratetra.alrovio.databinding.ActivityQadetailBinding
import app.answer2.IntentExtraReader
import app.answer2.QuestionDetailHandler
import app.answer2.QuestionDetailTransitionListener
import android.text.TextUtils
import android.widget.Toast
import com.bratetra.alrovio.ui.loggedout.LoggedOutHomeActivity
import java.net.URLDecoder
import rx.subscriptions.Subscriptions
import com.bratetra.alrovio.Event.OnDeleteQuestionEvent
import app.events.QuestionLocaleEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import timber.log.Timber
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import question.QuestionType
import androidx.core.content.IntentCompat
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.rx.SchedulerSuppliers
import rx.subscriptions.CompositeSubscription
import tracking.Analytics
import app.util.AbstractAppHelper
import executors.ViewUtils

class QuestionDetailActivity : ActivityWithToolbar(), CoroutineScope {

    companion object {
        const val DEFAULT_VALUE = 0
        // The extra keys as the activity's senders write them (QuestionDetailIntents, the push
        // notification service, the activity list).
        const val KEY_ID = "questionId"
        const val KEY_LOC_KEY = "lok_key"
        const val KEY_OPEN_FROM = "open_from"
        const val KEY_SHOULD_MASK_ANSWERS = "should_mask_answers"
        const val KEY_SHOULD_SHOW_FEEDBACK_BUTTONS = "should_show_feedback_buttons"
        const val KEY_FEEDBACK_TYPE = "feedback_type"
        const val KEY_MENTION_TEXT = "user_name"
    }

    lateinit var binding: ActivityQadetailBinding
    /**
     * SupervisorJob keeps one failed launch from cancelling the others, and the Main dispatcher
     * lets launched blocks touch views; onPause cancels only the children, so the scope still
     * accepts launches after a resume.
     */
    override val coroutineContext = SupervisorJob() + Dispatchers.Main
    /**
     * Created in onCreate and unsubscribed in onDestroy; loadQuestion adds each API request to it.
     */
    lateinit var compositeSubscription: CompositeSubscription
    /**
     * handleIntent compares this value against its sender names and Intent.ACTION_VIEW.
     */
    val fromKey by lazy { IntentExtraReader(this, 0)() as String }
    /**
     * Only its emptiness is used, in handleIntent; openLink reads the intent's dataString itself.
     */
    private val dataString by lazy { IntentExtraReader(this, 1)() as String }

    val isCountryQuestion by lazy { IntentExtraReader(this, 2)() as Boolean }
    val questionNumericId by lazy { IntentExtraReader(this, 3)() as Long }
    // The extras are read through IntentExtraReader, whose kinds give each one its default when a
    // sender leaves it out (QuestionDetailIntents writes no lok_key, feedback_type or quick point).
    val questionIdText by lazy { IntentExtraReader(this, 4)() as String }
    private val shouldShowDialog by lazy { IntentExtraReader(this, 5)() as Boolean }
    val isQuickPointDescribed by lazy { IntentExtraReader(this, 6)() as Boolean }
    val quickPoint by lazy { IntentExtraReader(this, 7)() as Long }
    private val isAwaiting by lazy { IntentExtraReader(this, 8)() as Boolean }
    private val questionTypeId by lazy { IntentExtraReader(this, 9)() as Int }
    private val openFrom by lazy { IntentExtraReader(this, 10)() as String }
    private val feedPosition by lazy { IntentExtraReader(this, 13)() as Int }
    private val mentionText by lazy { IntentExtraReader(this, 16)() as String }
    private val notificationId by lazy { IntentExtraReader(this, 17)() as Int }
    private val locKey by lazy { IntentExtraReader(this, 18)() as String }
    private val shouldMaskAnswers by lazy { IntentExtraReader(this, 19)() as Boolean }
    private val shouldShowFeedbackButtons by lazy { IntentExtraReader(this, 20)() as Boolean }
    private val feedbackType by lazy { IntentExtraReader(this, 21)() as FeedbackType }

    /**
     * Starts true and is cleared by onFinishTutorial.
     */
    var tutorialPending: Boolean = true
    /**
     * Null when the intent carries no question; onCreate then falls back to loading by id, and
     * showFragment then shows no campaign dialog.
     */
    private val question by lazy { intent.extra<QuestionEntity?>("question") }

    /**
     * Only request 123 with RESULT_OK is forwarded, and only when this activity was opened with a
     * question extra; otherwise no result is set here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (requestCode == 123 && resultCode == Activity.RESULT_OK) {
            if (intent == null) return
            // The !! throws if the returned intent has no question extra.
            val q = IntentCompat.getParcelableExtra(intent, "question", QuestionEntity::class.java)!!
            question?.let {
                // Because of the else-if, only the language change is reported when both language
                // and country changed; e.g. languageId 3 -> 5 adds the list [3, 5] to the returned
                // intent.
                if (it.languageId != q.languageId) {
                    Timber.d("change languageId: ${it.languageId} -> ${q.languageId}")
                    intent.putIntegerArrayListExtra("question_edited_language", arrayListOf(it.languageId?.toInt(), q.languageId?.toInt()))
                } else if (it.countryId != q.countryId) {
                    Timber.d("change countryId: ${it.countryId} -> ${q.countryId}")
                    intent.putIntegerArrayListExtra("question_edited_country", arrayListOf(it.countryId?.toInt(), q.countryId?.toInt()))
                }
                // The result code is 123 rather than RESULT_OK, and the data is the returned
                // intent with any added list.
                setResult(123, intent)
            }
        }
        super.onActivityResult(requestCode, resultCode, intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Dialog mode skips this HomePref call and also the up button below.
        if (!shouldShowDialog) HomePref.openQuestionDetail()

        // Only IllegalArgumentException is caught and logged; after it the back press handler is
        // still registered.
        try {
            binding = DataBindingUtil.setContentView(this, R.layout.activity_qadetail)
            compositeSubscription = CompositeSubscription()

            setSupportActionBar(binding.toolbarQaDetail)

            supportActionBar?.run {
                setDisplayHomeAsUpEnabled(!shouldShowDialog)
                setDisplayShowTitleEnabled(true)
                setTitle(R.string.question_navigationItem_title)
            }

            // Leaving this block without returning registers the back press handler below
            run opening@{
                // After a recreation the fragment manager restores the fragment it already showed,
                // so none is added again and the click is not logged twice.
                if (savedInstanceState != null) {
                    return@opening
                }

                logClick()

                // Dialog mode passes just the dialog flag and the question, then returns from
                // onCreate, so no back press handler is added; without a question extra nothing is
                // shown.
                if (shouldShowDialog) {
                    question?.let {
                        val fragment = QuestionDetailFragment().apply {
                            arguments = Bundle().apply {
                                putBoolean("shouldShowDialog", shouldShowDialog)
                                putParcelable("question", it)
                            }
                        }
                        val transaction = supportFragmentManager.beginTransaction().replace(R.id.activity_qadetail, fragment, "QuestionDetailFragment")
                        transaction.commitAllowingStateLoss()
                    }
                    return
                }

                // The first case that applies wins: sender handling first, then a question extra,
                // then a numeric id. For fromRepay, handleIntent returns false after launching its
                // handler, so the later cases run too.
                if (handleIntent(intent)) {
                    return@opening
                }

                question?.let {
                    handleOpenAction(intent.action, it)
                    return@opening
                }

                // Empty or non-numeric id text reaches the bare return below, which leaves
                // onCreate without a fragment or a back press handler.
                questionIdText.toLongOrNull()?.let {
                    loadQuestion(it, mentionText)
                    return@opening
                }

                return
            }
        } catch (e: IllegalArgumentException) {
            Logger3.instance.log(e)
        }

        // Reached only after return@opening or a caught exception.
        onBackPressedDispatcher.addCallback(BackPressHandler(this, 8))
    }

    /**
     * Runs on the main thread while registered. It returns the deleted id as questionId with
     * RESULT_OK and goes back through the dispatcher, so a registered BackPressHandler handles it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteQuestion(event: OnDeleteQuestionEvent) {
        val data = Intent().apply {
            putExtra("questionId", event.id)
        }
        setResult(Activity.RESULT_OK, data)
        onBackPressedDispatcher.onBackPressed()
    }

    override fun onDestroy() {
        // Unsubscribing also disposes any API request still in flight, through the wrappers added
        // in loadQuestion.
        compositeSubscription.unsubscribe()
        super.onDestroy()
    }

    /** The fragment's locale pick (its result 10) posts the question with the new locale. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishTutorial(event: QuestionLocaleEvent) {
        // Cleared even when the event carries no question.
        tutorialPending = false

        // fade-out/in animation
        event.question?.let {
            // Only the exit fade is started here; the enter fade, the locale and the question go
            // to QuestionDetailTransitionListener.
            val intent = event.locale

            val alphaAnimationExit = AnimationUtils.loadAnimation(this, android.R.anim.fade_out)
            alphaAnimationExit.duration = 600L
            alphaAnimationExit.interpolator = AccelerateDecelerateInterpolator()
            val alphaAnimationEnter = AnimationUtils.loadAnimation(this, android.R.anim.fade_in)
            alphaAnimationEnter.duration = 600L
            alphaAnimationEnter.interpolator = AccelerateDecelerateInterpolator()
            alphaAnimationExit.setAnimationListener(QuestionDetailTransitionListener(this, alphaAnimationEnter, intent, it))

            binding.activityQadetail.startAnimation(alphaAnimationExit)
        }
    }

    override fun onPause() {
        super.onPause()
        // Cancels pending tutorial handlers, link opening and campaign dialogs; the events stop
        // until onResume registers again.
        coroutineContext.cancelChildren()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // EventBus rejects a second registration of the same subscriber, so this checks first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // Volume keys adjust the media stream while this screen is in front.
        volumeControlStream = AudioManager.STREAM_MUSIC
    }

    private fun runInScope(block: suspend () -> Unit) {
        // Runs on the main thread in the activity scope, so it is cancelled by onPause.
        launch { block() }
    }

    /**
     * Copies the lazy extras into locals, then packs them under the argument keys the fragment
     * reads.
     */
    fun createFragment(question: QuestionEntity): QuestionDetailFragment {
        val openFrom = openFrom
        val isAwaiting = isAwaiting
        val position = feedPosition
        val questionTypeId = questionTypeId
        val locKey = getLocKey()
        val shouldMaskAnswers = shouldMaskAnswers
        val shouldShowFeedbackButtons = shouldShowFeedbackButtons

        // Lok key "n.r.an" forces QuestionFeedback whatever the feedback_type extra held.
        val feedbackType = if (getLocKey() == "n.r.an") {
            FeedbackType.QuestionFeedback.instance
        } else {
            feedbackType
        }

        return QuestionDetailFragment().apply {
            arguments = Bundle().apply {
                putParcelable("question", question)
                putString("open_from", openFrom)
                putInt("feed_position", position)
                putBoolean("is_awaiting", isAwaiting)
                putInt("question_type_id", questionTypeId)
                putString("loc_key", locKey)
                putBoolean("should_mask_answers", shouldMaskAnswers)
                putBoolean("should_show_feedback_buttons", shouldShowFeedbackButtons)
                putParcelable("feedback_type", feedbackType)
            }
        }
    }

    @JvmName("currentLocKey")
    private fun getLocKey() = locKey

    // Returns true when the intent has been handled here
    fun handleIntent(intent: Intent): Boolean {
        // The NullPointerException catch below turns any such failure during these checks into an
        // unhandled result.
        try {
            // This switches on the intent's action, as the push notification senders set it.
            when (fromKey) {
                "fromNotification" -> {
                    // Both notification senders launch a QuestionDetailHandler kind with the
                    // tutorial-finished flag and count as handled, so onCreate stops here.
                    runInScope { QuestionDetailHandler(this, 1)(AppPreferences.isTutorialFinished()) }
                    return true
                }

                "fromNotification_QP" -> {
                    runInScope { QuestionDetailHandler(this, 2)(AppPreferences.isTutorialFinished()) }
                    return true
                }

                "fromRepay" -> {
                    // Id text "toHome" sends the user to MainActivity and finishes this screen
                    // instead of showing a question.
                    if (questionIdText == "toHome") {
                        startActivity(Intent(this, MainActivity::class.java))
                        finish()
                        return true
                    }

                    runInScope { QuestionDetailHandler(this, 3)(AppPreferences.isTutorialFinished()) }
                    // Reports unhandled, so onCreate goes on to the question-extra or id path
                    // while the handler runs.
                    return false
                }

                Intent.ACTION_VIEW -> {
                    // ACTION_VIEW counts as handled only with a nonempty data string; the value of
                    // AppPreferences.isTutorialFinished() becomes openLink's isLoggedIn.
                    if (dataString.isNotEmpty()) {
                        runInScope { openLink(intent, AppPreferences.isTutorialFinished()) }
                        return true
                    }
                    return false
                }

                else -> return false
            }
        } catch (e: java.lang.NullPointerException) {
            Logger3.instance.log(e)
            return false
        }
    }

    private fun showFragment(fragment: QuestionDetailFragment) {
        // commitAllowingStateLoss lets a late result, such as a fetch finishing after the state
        // was saved, commit without throwing, at the cost of that change being lost on restore.
        val transaction = supportFragmentManager.beginTransaction().replace(R.id.activity_qadetail, fragment, "QuestionDetailFragment")
        transaction.commitAllowingStateLoss()

        // This is the intent's question extra, not the fragment's, so a question fetched only by
        // id shows no campaign dialog.
        val question = question
        val manager = supportFragmentManager
        if (question != null) {
            val campaign = question.campaign
            if (campaign != null) {
                // This runs in the activity scope, so it is cancelled if the screen pauses before
                // it runs.
                // The question's ticket campaign dialog (TicketTooltipSuspendLambda decides whether it shows).
                launch(Dispatchers.Main) {
                    TicketTooltipSuspendLambda(campaign, manager)(this)
                }
            }
        }
    }

    private fun handleOpenAction(action: String?, question: QuestionEntity) {
        // The quick_point and featured_answer_prompt actions build a fragment with only their own
        // arguments instead of the full set from createFragment.
        if (action == "quick_point") {
            showFragment(QuestionDetailFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("question", question)
                    putBoolean("isQuickPointDescribed", isQuickPointDescribed)
                    putLong("hasQuickPoint", quickPoint)
                }
            })
            // Counted only for the quick_point action.
            AppPreferences.incrementQuickPointCount()
            return
        }
        else if (action == "featured_answer_prompt") {
            showFragment(QuestionDetailFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("should_show_featured_answer_prompt", true)
                    putParcelable("question", question)
                }
            })
            return
        }

        val type = QuestionType.from(question.type)
        // Pronounce questions are fetched again by id, with the mention text, rather than shown
        // from the extra.
        if (type == QuestionType.MY_PRONOUNCE || type == QuestionType.YOU_PRONOUNCE) {
            loadQuestion(question.id, mentionText)
            return
        }

        // show fragment when the other cases
        showFragment(createFragment(question))
    }

    private fun loadQuestion(questionId: Long, mentionText: String?) {
        // A notification id above -1 is cancelled first; e.g. id 7 removes notification 7, while
        // -1 cancels nothing.
        if (notificationId > -1) AbstractAppHelper.getNotificationManager(this).cancel(notificationId)
        ViewUtils.visible(binding.progressContainer)

        // Fetched and mapped on the io scheduler, then delivered on the main thread.
        // The loaded question opens in the fragment, with the mention text for its answer field,
        // and the progress view goes; a failed load shows the common error.
        val disposable =
                AppController.getInstance().appComponent().newApiClient.observeQuestion(questionId, 1)
                .map { it.question }
                .subscribeOn(SchedulerSuppliers.io)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ question ->
                    showFragment(createFragment(question).apply { requireArguments().putString(KEY_MENTION_TEXT, mentionText) })
                    ViewUtils.hide(binding.progressContainer)
                }, { error ->
                    Logger3.instance.log(error)
                    ViewUtils.hide(binding.progressContainer)
                    Toast.makeText(this, R.string.error_common_message, Toast.LENGTH_SHORT).show()
                })
        // The RxJava 3 disposable is wrapped as an Rx 1 subscription so that onDestroy's
        // unsubscribe disposes it.
        compositeSubscription.add(Subscriptions.create { disposable.dispose() })
    }

    /**
     * A question link (ACTION_VIEW): signed-in users get the question whose id is the link's last
     * path segment (before any query or fragment); others are sent to the logged-out home.
     */
    private fun openLink(intent: Intent, isLoggedIn: Boolean) {
        if (isLoggedIn) {
            var questionId = 0L
            val dataString = intent.dataString
            if (!TextUtils.isEmpty(dataString)) {
                val decoded: String? = URLDecoder.decode(dataString, "UTF-8")
                if (decoded != null) {
                    // Characters outside the listed set are removed after decoding.
                    val cleaned = Regex("[^0-9a-zA-Z/:?=#&--_.]").replace(decoded, "")
                    if (!TextUtils.isEmpty(cleaned)) {
                        // With a query, the id is the segment between the last slash before the
                        // first "?" and that "?"; e.g. "a/q/123?s=1" gives "123". The "#" case
                        // works the same way when there is no "?".
                        val idText = if (cleaned.contains("?")) {
                            cleaned.substring(cleaned.lastIndexOf("/", cleaned.indexOf("?")) + 1, cleaned.indexOf("?"))
                        } else if (cleaned.contains("#")) {
                            cleaned.substring(cleaned.lastIndexOf("/", cleaned.indexOf("#")) + 1, cleaned.indexOf("#"))
                        } else if (cleaned.lastIndexOf("/") + 1 == cleaned.length) {
                            // A trailing slash: the segment before it ("a/123/" gives "123").
                            cleaned.split("/")[cleaned.split("/").lastIndex - 1]
                        } else {
                            cleaned.substring(cleaned.lastIndexOf("/") + 1)
                        }
                        // A segment that is not a number gives 0.
                        questionId = idText.toLongOrNull() ?: 0L
                    }
                }
            }
            // Runs even when no id was found, in which case question 0 is requested.
            loadQuestion(questionId, mentionText)
        } else {
            Toast.makeText(this, R.string.message_must_login_before_open_question, Toast.LENGTH_LONG).show()
            startActivity(Intent(this, LoggedOutHomeActivity::class.java))
            // Finished, so back from the logged-out home does not return here.
            finish()
        }
    }

    private fun logClick() {
        // Tracked only when a lok key was sent; a mention text turns the event name from "click"
        // into "click_with_mention", with the lok key as location.
        if (getLocKey().isNotEmpty()) {
            val location = getLocKey()
            if (mentionText.isNotEmpty()) {
                Analytics.track(PushNotificationLogs(PushNotificationLogs.PushNotificationParams("click_with_mention", location)))
            } else {
                Analytics.track(PushNotificationLogs(PushNotificationLogs.PushNotificationParams("click", location)))
            }
        }
    }
}
