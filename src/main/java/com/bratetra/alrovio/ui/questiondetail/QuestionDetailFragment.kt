/*
 * Drives the question detail screen: the question row, its answers, and a compose area for text,
 * mentions, stickers, pictures, video and voice answers. Answers arrive through the presenter's
 * loadAnswers and the event-bus subscribers and are collected in presenter.answerListState.
 * bindState turns that state into one sorted list of rows in a single adapter. The presenter's use
 * case holds the pending attachment in its keywordFilter, languageFilter and countryFilter fields:
 * handleAnswerInput reads them to enable sending, and onSuccessToPostAnswer clears them after a
 * post. onCreate must wire the presenter and its callback before onViewCreated registers them,
 * onDestroyView unregisters the same keys, and request codes route dialog and activity results
 * back through onActivityResult.
 */
package com.bratetra.alrovio.ui.questiondetail

import app.analytics.DisagreeConfirmEventLogs
import app.analytics.FeedOpenQuestionEventLogs
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.ui.widget.ProvideAnswerListener
import app.questiondetail.dialog.AttachmentListener
import app.blockuser.BlockViewModel
import com.google.firebase.perf.FirebasePerformance
import com.bratetra.alrovio.data.entity.AnswerEntity
import com.bratetra.alrovio.data.entity.ProfileEntity
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.data.preference.UserPrefEntity
import com.bratetra.alrovio.data.remoteconfig.DisagreeKonfig
import com.bratetra.alrovio.data.remoteconfig.FeedKonfig
import com.bratetra.alrovio.util.customView.DynamicalAnswerEditText
import app.audio.AppPreferences
import app.audio.KeywordHighlighter
import app.audio.MentionParser
import databinding.QuestionDetailBinding
import app.answer2.AnswerDetailState
import app.mapping.AnswerItemListener
import app.answer2.VoteLimited
import app.answer2.QuestionDetailViewModel
import app.purchase.RecordingState
import app.ui.dialog.ConfirmDisagreeDialog
import app.ui.dialog.CancelReactionDialogFragment
import app.ui.dialog.QuestionItemType
import app.questiondetail.dialog.TranslationOrTransliterationDialog
import executors.hide
import com.bratetra.alrovio.util.extension.isVisible
import executors.show
import feedback.FeedbackViewModel
import app.holder.ItemHolderBinder
import com.xwray.groupie.Item
import com.xwray.groupie.ViewHolder
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.audio.AudioPlayer
import permission.PermissionCallbacks
import ads.AdClickListener
import app.ui.misc.BillingViewModel
import app.languageselector.SelectorAdapter
import app.tracking.ImpressionTracker
import translate.TranslationSource
import app.util5.AppUtils
import app.alrovio.support2.Analytics
import viewmodel.ViewModelFactory
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.UserEntity
import question.QuestionType
import state.AnswerListState
import app.menu.InstantProfileDialog
import app.util.DialogHelper
import executors.ViewUtils
import android.app.AlertDialog
import android.content.Intent
import android.view.View
import app.ad.AdType
import app.answer2.QuestionDetailViewAnimator
import app.audio.CancelClickListener
import app.audio.CountdownTimer
import app.billing2.MediaPlayParams
import billing.LandingFeatures
import billing.PlayVideoOrAudioParams
import billing.PremiumParams
import app.dialog.ReviewReminderDialog2
import app.dialog.AnswerSelectListener
import executors.disable
import executors.enable
import executors.visible
import app.funnel.FunnelTracker
import app.questiondetail2.AiAnswerRow
import app.mapping.AnswerItem
import app.messaging.ServiceHolder
import app.questiondetail.dialog.AiAnswerOptionDialog
import app.ui.dialog.AnswerOptionDialog
import app.ui.dialog.NotPermittedAnswerDialog
import com.bratetra.alrovio.data.preference.ReviewDescriptionPref
import com.bratetra.alrovio.ui.billing.BillingActivity
import com.bratetra.alrovio.ui.camera.CameraActivity
import databinding.ThankYouFeedbackBinding
import permission.AttachmentOption
import com.squareup.picasso.Picasso
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy
import app.answer2.FeedbackToastCoroutine
import java.io.File
import java.time.LocalDateTime
import java.time.ZoneId
import kotlin.Lazy
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import android.widget.Toast
import androidx.appcompat.widget.TextChangeDispatcher
import app.answer2.ItemTypeComparator
import app.core.MultiHolder
import app.questiondetail2.ReviewRequestItem
import app.mapping.AskQuestionGuide
import app.mapping.AskQuestionGuideItem
import app.mapping.PrevAnswerLoadItem
import app.mapping.QuestionDetailItem
import app.util.AbstractAppHelper
import android.text.Editable
import android.text.TextWatcher
import dagger.internal.Preconditions
import permission.PermissionRequestFragment
import com.bratetra.alrovio.util.share.ShareTo
import executors.gone
import com.bratetra.alrovio.util.extension.invisible
import kotlin.random.Random
import android.app.Activity
import android.net.Uri
import app.menu.ClickDispatcher
import androidx.browser.customtabs.CustomTabsIntent
import app.events.QuestionLocaleEvent
import app.util3.CommonUtils
import com.bratetra.alrovio.ui.profile.ProfileActivity
import java.util.Locale
import com.bratetra.alrovio.util.ElapsedDatesManager
import org.greenrobot.eventbus.EventBus
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import android.view.animation.Animation
import com.bratetra.alrovio.data.preference.PostCachePref
import kotlinx.coroutines.cancelChildren
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.analytics.TicketBoostLogs
import injection.ComponentHolder
import app.audio.AnimationEndListener
import bus.AnswerEvent
import bus.EventBusHelper
import bus.QuestionUpdateEvent
import androidx.core.os.BundleCompat
import feedback.AnswerFeedbackDialog
import app.answer2.QuestionDetailCallback
import app.answer2.QuestionRepository
import app.answer2.BookmarkResultHandler
import app.answer2.AnswerPager
import app.state.restore.DependencyProvider
import coin.gift.GiftSelectionDialog
import kotlinx.coroutines.withContext
import com.bratetra.alrovio.data.entity.BookMarkResponseEntity
import app.dispatch3.DispatchRunnable
import events.AnswerDeletedEvent
import com.bratetra.alrovio.presentation.eventbus.EditedAnswerEvent
import events.AnswerPostFailedEvent
import events.QuestionReopenedEvent
import events.QuestionSubscribedEvent
import events.QuestionsClosedEvent
import app.tutorial.TutorialDialogFragment
import app.question.QuestionDetailModel
import app.extensions.isDisplayed
import app.analytics.QuestionPostAnswerLogs
import com.bratetra.alrovio.data.remoteconfig.QuestionDetailKonfig
import events.AnswerPostedEvent
import events.QuestionIdEvent
import events.QuestionUnsubscribedEvent
import app.events.QuestionUpdatedEvent
import app.alrovio.support.SharedHelper
import com.bratetra.alrovio.ui.CountryInfoManager
import app.country.LanguageRegistry
import android.view.MotionEvent
import android.widget.TextView
import android.widget.ImageView
import com.bratetra.alrovio.data.entity.param.ChoiceParams
import com.bratetra.alrovio.ui.videoplay.VideoPlayActivity
import com.bratetra.alrovio.ui.imagedetail.ImageDetailActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.TutorialLogs
import app.answer2.FeedItemDecoration
import app.answer2.FragmentPropertyGetter
import app.answer2.QuestionDetailClickHandler
import app.answer2.QuestionDetailCallback2
import app.answer2.QuestionDetailResultHandler
import app.audio.UserGradeObserver
import app.bookmark.SearchMenuProvider
import app.camera.CameraTouchListener
import app.camera.FunctionObserver
import app.funnel.ScreenName
import app.profile.StickerMenuAdapter
import app.purchase.FocusChangeListener
import app.purchase.DialogActionHandler
import com.bratetra.alrovio.util.customView.FloatingAnswerHintView
import app.listeners.BackPressHandler
import app.premium2.GlobalLayoutListener
import cylavan.TagInfo
import app.report2.registerLauncher
import app.dialog.PointAnimationDialog
import app.feed2.ClickDispatcher as FeedClickDispatcher
import com.bratetra.alrovio.stickers.StickerManager
import android.os.Parcelable
import javax.inject.Provider
import app.api.ApiClientHolder
import app.coin.ApiClientHolder as CoinApiClientHolder
import app.api2.ApiDispatcherHolder
import io.reactivex.rxjava3.disposables.CompositeDisposable
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.audio.PlayerState
import app.audio.PlayingState
import billing.CorrectionFeature
import block.BlockFrom
import app.audio.AudioRecorder
import com.bratetra.alrovio.presentation.view.fragment.AttachmentReplaceConfirmationDialog
import kotlinx.parcelize.Parcelize

/**
 * Implements the row, ad, permission and attachment listener interfaces, so answer rows, the
 * question row and child dialogs call straight back into this fragment; it is also its own
 * CoroutineScope on the main dispatcher for the thank-you toast.
 */
class QuestionDetailFragment : Fragment(), AnswerItemListener, ProvideAnswerListener, AdClickListener,
    PermissionCallbacks, AttachmentListener, CoroutineScope {
    companion object {
        /**
         * onActivityResult matches 4001 and 4002 as literals rather than through these constants,
         * so changing only the constants would stop translation results from being routed to the
         * question row or the answer rows.
         */
        private const val REQUEST_TRANSLATION = 4001
        private const val REQUEST_TRANSLITERATION = 4002
        private const val REQUEST_INFO_DIALOG = 5000
        /**
         * The share text is cut to this many characters before the ellipsis is appended, so the
         * shared text is at most 103 characters plus the hashtag and the URL.
         */
        private const val MAX_SHARE_TEXT_LENGTH = 100
        private const val ELLIPSIS = "..."
        private const val HASHTAG = "#AlroVio"

        /**
         * Whether an answer was already highlighted in this process (the app-wide flag that the
         * shrunk code kept on its app helper instance).
         */
        var isAnswerHighlightShown = false

        /**
         * Builds "<text> #AlroVio <url>". An empty question text gives "" with no hashtag or URL,
         * so callers can treat "" as nothing to share.
         */
        fun buildShareText(fragment: QuestionDetailFragment): String {
            val url = fragment.getQuestion().url
            val text = KeywordHighlighter.buildQuestionText(fragment.requireContext(),
                fragment.getQuestion())
            if (text.isEmpty()) return ""
            // Example: a 130-character question gives dropLast(30), which keeps its first 100
            // characters; the ellipsis follows, then one space, the hashtag, one space and the
            // URL. A text of exactly 100 characters is kept whole, with no ellipsis.
            val shareText = if (text.length > MAX_SHARE_TEXT_LENGTH) {
                text.dropLast(text.length - MAX_SHARE_TEXT_LENGTH) + ELLIPSIS
            } else {
                text
            }
            return "$shareText $HASHTAG $url"
        }
    }

    /**
     * Set by showThankYouForFeedback; while it is true, showReviewPopupIfNeeded returns at once,
     * so the review popup never follows the thank-you toast on the same screen instance.
     */
    var isMentionEnabled: Boolean = false

    /**
     * Filled in onCreate from the "user_name" argument, or an empty string when that argument is
     * absent.
     */
    private var comment: String? = null

    private var isPosting = false

    private var hasPendingDraft = false

    /**
     * Passed to every question row and, as "isBlock", to the answer option sheet, so both read the
     * same flag.
     */
    var hasPremiumFeatures = false

    /**
     * The profile from the last bound AnswerListState. It is null until the first bind, so the AI
     * answer row that onViewCreated adds starts without a remaining count.
     */
    private var profile: ProfileEntity? = null

    lateinit var billingViewModelFactory: ViewModelFactory

    /**
     * Created in onCreate. Its view is set to this fragment there, so the many presenter.view
     * calls below land back on this same instance.
     */
    lateinit var presenter: QuestionDetailPresenter

    private var coroutineJob: Job? = null

    /**
     * The report screen's launcher (the answer option sheet's report), registered in
     * onViewCreated: a sent report comes back and is queued as an abuse report.
     */
    lateinit var requestLauncher: ActivityResultLauncher<Intent>

    lateinit var audioPlayer: AudioPlayer

    lateinit var viewModelFactory: ViewModelFactory

    lateinit var blockViewModelFactory: ViewModelFactory

    var questionEntity: QuestionEntity? = null

    lateinit var binding: QuestionDetailBinding

    private lateinit var commentAdapter: SelectorAdapter

    init {
        // Creates a performance trace named after this class as soon as the fragment object is
        // constructed, before any lifecycle callback runs.
        FirebasePerformance.getInstance().newTrace(QuestionDetailFragment::class.java.simpleName)
    }

    /**
     * Scoped to this fragment and built by viewModelFactory, which onCreate assigns. The delegate
     * resolves on first access, so nothing may read it before onCreate has run.
     */
    internal val answerViewModel by viewModels<QuestionDetailViewModel> { viewModelFactory }

    /**
     * Built by blockViewModelFactory from onCreate; onViewCreated uses it to load and observe the
     * asker's block status.
     */
    internal val userViewModel by viewModels<BlockViewModel> { blockViewModelFactory }

    /**
     * Activity-scoped with the default factory, so other fragments of the same activity share this
     * feedback view model.
     */
    val commentViewModelHolder by activityViewModels<FeedbackViewModel>()

    /**
     * The user object read when the fragment is constructed. isOwnQuestion, bindState, the mention
     * rules and the language checks compare against it, while several later methods read
     * UserPref.user again.
     */
    private val userPref: UserPrefEntity = UserPref.user

    /**
     * Gates the post-answer analytics in onSuccessToPostAnswer; resetImpressions turns it off.
     */
    private val impressionTracker = ImpressionTracker()

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Each argument below is read lazily from the fragment arguments on first access, so none may
     * be touched before the arguments are set. Missing keys fall back to false, 0 or an empty
     * string, and level falls back to "default".
     */
    val isPremiumUser by lazy {
        requireArguments().getBoolean("isPremiumUser", false)
    }

    private val source by lazy {
        requireArguments().getString("source") ?: ""
    }

    private val level by lazy {
        requireArguments().getString("level", "default") ?: "default"
    }

    private val feedbackId by lazy { requireArguments().getString("feedbackId", "") ?: "" }

    private val entities by lazy { requireArguments().getStringArrayList("entities") ?: arrayListOf() }

    private val isFromFeed by lazy { requireArguments().getBoolean("isFromFeed") }

    private val screenName: String by lazy { requireArguments().getString("screenName", "") ?: "" }

    private val feedPosition by lazy { requireArguments().getInt("feedPosition") }

    private val answerCount by lazy { requireArguments().getInt("answerCount") }

    private val isFromNotification by lazy { requireArguments().getBoolean("isFromNotification") }

    private val highlightedAnswerId by lazy { requireArguments().getLong("highlightedAnswerId") }

    private val keyword by lazy { requireArguments().getString("keyword") ?: "" }

    private val tabPosition by lazy { requireArguments().getInt("tabPosition") }

    /**
     * The one adapter of the answer list. bindState clears and refills it, and row order comes
     * from ItemTypeComparator there, not from insertion order.
     */
    val answerAdapter = ItemHolderBinder()

    private val questionType by lazy { requireArguments().getString("questionType") ?: "" }

    /**
     * The rows from the last bindState, typed Any. The 4002 branch of onActivityResult scans it
     * for AnswerItem rows, so it must hold the same objects the adapter shows.
     */
    var answerList = mutableListOf<Any>()

    private val mentionCandidates by lazy { mutableListOf<String>() }

    private val shownAnswerIds by lazy { mutableSetOf<Long>() }

    /**
     * Activity-scoped BillingViewModel; onViewCreated observes its loadingState for the dialogs'
     * button events.
     */
    private val questionViewModel by activityViewModels<BillingViewModel> { billingViewModelFactory }

    /**
     * Two one-way flags kept across recreation through onSaveInstanceState and onCreate. Every
     * update in this class sets a flag to true with copy; none sets one back to false.
     */
    var displayState = DisplayState(false, false)

    /** Whether the soft keyboard is open, as the root layout listener (GlobalLayoutListener 2) last saw it. */
    var isKeyboardShown = false

    /**
     * The mention list's adapter callback in onViewCreated hands this listener the candidate's
     * name with a trailing space already added.
     */
    val mentionClickListener: (String) -> Unit = { mention ->
        insertMention(binding.commentEditText, mention)
    }

    fun hideProgress() {
        binding.progressCircular.hide()
    }

    /**
     * Records the hint balloon as displayed and then hides the level hint view. handleAnswerInput
     * calls this when a mention starts at the caret.
     */
    fun showLevelHint() {
        displayState = displayState.copy(hasHintBalloonDisplayed = true)
        binding.levelHintView.hideHint()
    }

    /**
     * Opens the soft keyboard on the answer field. The answer buttons use it, and so do
     * applyViewState and the branch for 500 or more answers in bindState.
     */
    fun showCommentKeyboard() {
        val commentInputView = binding.commentEditText
        AbstractAppHelper.showSoftKeyboard(requireContext(), commentInputView)
    }

    /**
     * Detaches the adapter as well as hiding the list; showMentionCandidates attaches it again on
     * every call.
     */
    private fun hideMentionList() {
        binding.mentionTargetList.hide()
        binding.mentionTargetList.adapter = null
    }

    fun showContent() {
        // The layout is made visible before the FINALIZE state is applied.
        binding.contentLayout.show()
        applyViewState(RecordingState.FINALIZE)
    }

    /**
     * Replaces the partly typed mention around the caret, or the current selection, with
     * mentionString. It returns false without changing anything for an empty string or a disabled
     * field, and bindState uses that result to decide whether to focus the field. Afterwards the
     * keyboard opens and the input buttons reset to the typing row.
     */
    fun insertMention(text: DynamicalAnswerEditText, mentionString: String): Boolean {
        if (TextUtils.isEmpty(mentionString) || !text.isEnabled) return false

        val selStart = text.selectionStart
        val selEnd = text.selectionEnd

        val fullText = text.text.toString()
        // MentionParser returns -1 when no mention surrounds the position; the range below then
        // falls back to the selection bounds.
        val mentionStart = MentionParser.findMentionStart(selStart, fullText)
        val mentionEnd = MentionParser.findMentionEnd(selEnd, fullText)

        // Replace the mention being typed, or the current selection if there is none
        val rangeStart = if (mentionStart != -1) mentionStart else selStart
        val rangeEnd = if (mentionEnd != -1) mentionEnd else selEnd

        // minOf and maxOf order the range because a selection can run backwards. The non-null
        // assertion throws if the field holds no Editable.
        text.text!!.replace(minOf(rangeStart, rangeEnd), maxOf(rangeStart, rangeEnd), mentionString)
        AbstractAppHelper.showSoftKeyboard(requireContext(), text)
        updateInputButtons()

        return true
    }

    fun isAttachmentVisible() = binding.attachmentContainer.isVisible()

    /** Whether the answer form (the compose area under the list) is shown. */
    fun isAnswerFormVisible() = binding.commentComposeContainer.isVisible()

    fun isContentShown() = binding.contentLayout.isVisible()

    /**
     * Compares the asker's id with the cached user's id; a question without a user never counts as
     * the user's own.
     */
    fun isOwnQuestion(): Boolean {
        return getQuestion().user?.id == userPref.id
    }

    /**
     * Being logged in here means the tutorial is finished. The tutorial tooltip in onResume, the
     * tutorial analytics in onViewCreated and the question rows all read this.
     */
    fun isNotLoggedIn(): Boolean = !AppPreferences.isTutorialFinished()

    /**
     * A helpful answer queues the feedback work at once, using the HELPFUL value when the answer
     * has no feedback yet, and may show the thank-you toast. Any other answer opens the feedback
     * sheet, which reports back under REQUEST_INFO_DIALOG.
     */
    fun onAnswerHelpful(answerViewModel: AnswerDetailState) {
        val answer = answerViewModel.answer
        if (answer.isHelpful()) {
            Analytics.enqueueFeedbackWork(answer.id, answer.feedback ?: AnswerEntity.Feedback.HELPFUL.value(), null)
            handleFeedbackPrompt(true)
        } else {
            // The answer feedback sheet of this answer (it asks how the answer was).
            val dialog = AnswerFeedbackDialog()
            dialog.setTargetFragment(this, REQUEST_INFO_DIALOG)
            val arguments = Bundle()
            arguments.putLong("answer_id", answer.id)
            arguments.putParcelable("answer_user", answer.answeredUser ?: AnswerDetailState.EMPTY_ANSWERED_USER)
            arguments.putBoolean("is_feedback_provided", false)
            dialog.arguments = arguments
            dialog.show(parentFragmentManager, AnswerFeedbackDialog::class.java.simpleName)
        }
    }

    /**
     * The translation source picks the request code, so onActivityResult can tell a question
     * result (4001, applied to the question row) from an answer result (4002, applied to the
     * answer row whose id matches). The source travels by ordinal, so reordering TranslationSource
     * changes the value the dialog receives.
     */
    fun showTranslationDialog(
        id: Long, detectedLanguageId: Long, type: TranslationSource) {
        val requestCode = when (type) {
            TranslationSource.QUESTION -> REQUEST_TRANSLATION
            TranslationSource.ANSWER -> REQUEST_TRANSLITERATION
        }
        val dialog = TranslationOrTransliterationDialog()
        val arguments = Bundle()
        arguments.putLong("id", id)
        arguments.putLong("detectedLanguageId", detectedLanguageId)
        arguments.putInt("translationType", type.ordinal)
        dialog.arguments = arguments
        dialog.setTargetFragment(this, requestCode)
        dialog.showOnce(requireActivity().supportFragmentManager)
    }

    fun showDisagreeDialog(questionId: Long, answerId: Long) {
        val dialog = CancelReactionDialogFragment()
        val arguments = Bundle()
        arguments.putLong("questionId", questionId)
        arguments.putLong("answerId", answerId)
        // QuestionItemType is also passed by ordinal. Disagree and Like share CancelReactionDialogFragment
        // and differ only by this value.
        arguments.putInt("type", QuestionItemType.Disagree.ordinal)
        dialog.arguments = arguments
        dialog.show(parentFragmentManager, CancelReactionDialogFragment::class.java.simpleName)
    }

    /**
     * When the view model refuses the operation, the vote-limit toast shows the hours until the
     * count refreshes and nothing else happens; it needs the activity's content view to be a
     * ViewGroup, otherwise nothing is shown. Otherwise an open event is logged and the confirm
     * dialog opens as a child of this screen.
     */
    fun onDisagreeClicked(answerEntity: AnswerEntity) {
        if (!getDetailViewModel().canOperateOn(getQuestion(), answerEntity)) {
            val contentView = activity?.let { AppUtils.getContentView(it) }
            val group = contentView as? ViewGroup
            if (group != null) {
                VoteLimitToast.show(
                    group.context,
                    type = VoteLimitToast.Type.DISAGREE,
                    nextCountRefresh = getDetailViewModel().profile.disagree.hoursUntilNextCountRefresh
                )
            }
        } else {
            val disagreeKonfig = DisagreeKonfig
            AppUtils.postEvent(DisagreeConfirmEventLogs(DisagreeConfirmEventLogs.Params("open", disagreeKonfig.showPointDescription)))
            val question = getQuestion()
            val showPointDescription = disagreeKonfig.showPointDescription
            val dialog = ConfirmDisagreeDialog()
            val arguments = Bundle()
            // Question and answer reach the dialog as JSON strings, so they must round-trip
            // through Gson.
            arguments.putString("question", Gson().toJson(question))
            arguments.putString("answer", Gson().toJson(answerEntity))
            arguments.putBoolean("showPointDescription", showPointDescription)
            dialog.arguments = arguments
            // A child of this screen: the dialog shares its view model (the parent fragment's).
            dialog.show(childFragmentManager, ConfirmDisagreeDialog::class.java.simpleName)
        }
    }

    fun showLikeDialog(questionId: Long, answerId: Long) {
        val dialog = CancelReactionDialogFragment()
        val bundle = Bundle()
        bundle.putLong("questionId", questionId)
        bundle.putLong("answerId", answerId)
        bundle.putInt("type", QuestionItemType.Like.ordinal)
        dialog.arguments = bundle
        dialog.show(parentFragmentManager, CancelReactionDialogFragment::class.java.simpleName)
    }

    /**
     * Logs the feed open-question event only when the screen was opened with a screen name, then
     * checks the like allowance before liking.
     */
    fun onLikeClicked(answerEntity: AnswerEntity) {
        if (screenName.length > 0) {

            // Any type other than the exact string "CountryQuestion" is reported as LANGUAGE.
            val questionType = if (getQuestion().type == "CountryQuestion") "COUNTRY" else "LANGUAGE"

            AppUtils.postEvent(
                FeedOpenQuestionEventLogs(
                    FeedOpenQuestionEventLogs.Params(
                        getQuestion().id,
                        getQuestion().prior > 0,
                        isFeatureEnabled(),
                        isFromFeed,
                        "like",
                        feedPosition,
                        questionType,
                        tabPosition.toLong(),
                        FeedKonfig.quickPointLabelPosition
                    )
                )
            )
        }
        val viewModel = getDetailViewModel()
        val question = getQuestion()
        // Without remaining likes, only the owner's question or an already liked answer may be changed
        if (!viewModel.profile.like.canLike && !viewModel.isQuestionOwner(question) &&
            !QuestionDetailViewModel.isOwnAnswer(question, answerEntity)
        ) {
            // Instead of liking, the limit is posted with the hours until the count refreshes, and
            // the method returns.
            viewModel.likeLimitEvent.value = VoteLimited(viewModel.profile.like.hoursUntilNextCountRefresh, true)
            return
        }
        viewModel.launch {
            viewModel.like(question, answerEntity)
        }
    }

    /**
     * Turns the tracker off, which stops onSuccessToPostAnswer from logging the post-answer event
     * for later posts.
     */
    fun resetImpressions() {
        impressionTracker.setEnabled(false)
    }

    /**
     * Read only by isNativeLanguageMatch, which compares the value with "feed".
     */
    private val openedFrom: Lazy<String> = lazy { FragmentPropertyGetter(this, 9)() as String }

    /**
     * Assigned in onViewCreated before any text change can call showMentionCandidates, which fills
     * and reattaches it.
     */
    lateinit var mentionTargetAdapter: SelectorAdapter

    // Updates the options menu and the input controls for the given screen state.
    fun applyViewState(state: RecordingState) {
        // The options menu is invalidated first, so the menu provider is asked to redraw for the
        // new state.
        activity?.invalidateOptionsMenu()
        // The branch is picked by the enum's ordinal, so reordering the RecordingState entries
        // changes which block runs. Any ordinal above 2 falls into the last branch.
        when (state.ordinal) {
            // Recorder-style state: editing is turned off and the keyboard opens, while only the
            // mic selector and the mic stay visible. keywordFilter is cleared, so a picked picture
            // no longer counts as the pending attachment, and the audio thumbnail is removed.
            0 -> {
                disableCommentEditing()
                showCommentKeyboard()
                // While the recorder is open the question row takes no taps (its lock).
                runOnFirstEntry { interactionLocked = true; notifyChanged() }
                ViewUtils.hideView(binding.keyboardSwitchButtonContainer)
                ViewUtils.hideView(binding.showKeyboardButton)
                ViewUtils.hideView(binding.showAttachmentButton)
                ViewUtils.hideView(binding.showCameraButton)
                ViewUtils.hideView(binding.showPhotoSelectorButton)
                ViewUtils.showView(binding.showMiceSelectorButton)
                ViewUtils.showView(binding.micButton)
                ViewUtils.hideView(binding.cameraButton)
                ViewUtils.hideView(binding.albumButton)

                presenter.useCase.keywordFilter = null

                ViewUtils.gone(binding.attachmentPreview.audioThumbnailView)
            }
            // Every compose control is shown, but send stays disabled here; handleAnswerInput or a
            // new attachment enables it again.
            1 -> {
                disableCommentEditing()
                showCommentKeyboard()

                ViewUtils.showView(binding.commentEditText)

                runOnFirstEntry { interactionLocked = true; notifyChanged() }
                ViewUtils.showView(binding.keyboardSwitchButtonContainer)
                ViewUtils.showView(binding.showKeyboardButton)
                ViewUtils.showView(binding.showAttachmentButton)
                ViewUtils.showView(binding.showCameraButton)
                ViewUtils.showView(binding.showPhotoSelectorButton)
                ViewUtils.showView(binding.showMiceSelectorButton)
                ViewUtils.showView(binding.answerSendButton)
                ViewUtils.showView(binding.showStickerSelectorButton)
                ViewUtils.showView(binding.micButton)
                ViewUtils.showView(binding.cameraButton)
                ViewUtils.showView(binding.albumButton)
                ViewUtils.showView(binding.attachmentPreview.deleteImage)
                ViewUtils.showView(binding.attachmentPreview.deleteVideo)
                setSendButtonEnabled(false)
            }
            // This state leaves the controls as they are.
            2 -> Unit
            else -> {
                runOnFirstEntry { updateKeywordsViewLock() }
                ViewUtils.hideView(binding.keyboardSwitchButtonContainer)
                ViewUtils.hideView(binding.showKeyboardButton)
                ViewUtils.hideView(binding.showAttachmentButton)
                ViewUtils.hideView(binding.showCameraButton)
                ViewUtils.hideView(binding.showPhotoSelectorButton)
                ViewUtils.hideView(binding.showMiceSelectorButton)
                ViewUtils.hideView(binding.answerSendButton)
                ViewUtils.hideView(binding.showStickerSelectorButton)
                ViewUtils.hideView(binding.micButton)
                ViewUtils.hideView(binding.cameraButton)
                ViewUtils.hideView(binding.albumButton)
                ViewUtils.hideView(binding.attachmentPreview.deleteImage)
                ViewUtils.hideView(binding.attachmentPreview.deleteVideo)
                ViewUtils.hideView(binding.commentEditText)
                enableCommentEditing()
                if (ViewUtils.isVisible(binding.attachmentPreview.audioThumbnailView)) {
                    setSendButtonEnabled(!TextUtils.isEmpty(binding.commentEditText.text))
                }
                updateInputButtons()
                ViewUtils.gone(binding.attachmentContainer)
            }
        }
    }

    /**
     * Reloads the answers of the current question through the presenter; answer deletions, request
     * 112 with an update flag, and request 3000 all lead here.
     */
    fun sendAnswerRequest() {
        presenter.loadAnswers(question.id, question, isOwnQuestion())
    }

    /**
     * The "previous answers" row: the page of answers before prevId (AnswerPager's fetch with a
     * last id) goes in front of the listed ones, and the list is bound again.
     */
    fun onClickPrevAnswerLoad(prevId: Long) {
        // The fetch blocks on the IO dispatcher and its result is cast to QuestionEntity. The
        // page's prevId replaces the stored one, so when it is null bindState adds no "previous
        // answers" row and older pages can no longer be requested.
        val presenter = getPresenter()
        val question = getQuestion()
        presenter.launch {
            val page = withContext(Dispatchers.IO) {
                AnswerPager.fetchAnswers(presenter.useCase.repository, question.id, prevId).blockingGet() as QuestionEntity
            }
            val state = presenter.answerListState
            state.prevId = page.prevId
            state.answers = page.answers.map { AnswerViewModelFactory.create(UserPref.user, question, it, false) } + state.answers
            bindState(state)
        }
    }

    // The question row's (app.mapping.QuestionDetailItem's) calls on this screen.

    /** The asker's image: the instant profile, as for any other user on the screen. */
    fun onUserImageClick(user: UserEntity?) {
        user?.let { showUserProfile(it) }
    }

    /** The question's image opens full screen; its video opens in the player. */
    fun onMediaClick(question: QuestionEntity, isVideo: Boolean) {
        // A missing video URL is passed to the player as an empty string, while a missing image
        // URL opens nothing.
        if (isVideo) {
            startActivity(Intent(requireContext(), VideoPlayActivity::class.java).putExtra("video_url", question.videoUrl ?: ""))
        } else {
            question.imageUrl?.let {
                startActivity(ImageDetailActivity.createIntent(requireContext(), it, false))
                activity?.overridePendingTransition(R.anim.fade_in_fast, 0)
            }
        }
    }

    /** The question's audio plays in the row's player (index -10, as the row binds it). */
    fun onAudioPlay(question: QuestionEntity) {
        question.audioUrl?.let { getDetailViewModel().play(-10, it) }
    }

    /** Answer: the answer field for users who may answer, else the language quality dialog. */
    fun onAnswerClick(question: QuestionEntity, profile: ProfileEntity?) {
        // canAnswer chooses between opening the keyboard and the dialog that compares the user's
        // language quality points with the required ones.
        if (QuestionDetailPresenter.canAnswer(userPref, question, isOwnQuestion())) {
            showCommentKeyboard()
        } else {
            showLanguageQualityDialog()
        }
    }

    fun onBookmarkClick(question: QuestionEntity, bookmarkView: ImageView) {
        // Passes the entity type "Question" and the question's current bookmark id to the
        // presenter.
        presenter.updateBookmark("Question", question.id, question.bookmarkId)
    }

    /** Mention: the asker's "@name " goes into the answer field. */
    fun onMentionClick(question: QuestionEntity) {
        insertMention(binding.commentEditText, "@${question.user?.name} ")
    }

    /**
     * A keyword vote (natural ... not understand) is sent as the question's choice; a first vote
     * then leads to the answer field (the model's createChoice).
     */
    fun onKeywordVoted(question: QuestionEntity, params: ChoiceParams, alreadyVoted: Boolean, languageId: Long?) {
        val useCase = presenter.useCase
        useCase.launch { useCase.createChoice(question.id, params, !alreadyVoted, languageId) }
    }

    fun onAnswer() {
        showCommentKeyboard()
    }

    /** The question's translation, through the translation dialog (its result comes back as 4001). */
    fun onTranslationClick(item: QuestionDetailItem) {
        // A question without a detected language is sent with language id 0.
        showTranslationDialog(item.question.id, item.question.detectedLanguageId ?: 0L, TranslationSource.QUESTION)
    }

    /** A new bookmark (question or answer), as BookmarkResultHandler applies it. */
    fun onBookmarkCreated(response: BookMarkResponseEntity) {
        BookmarkResultHandler(presenter).accept(response)
    }

    /** A removed bookmark: the question or the answer no longer holds its bookmark id. */
    fun onBookmarkDeleted(questionType: String, questionId: Long) {
        // An answer bookmark is cleared on the matching row's entity and the whole list is
        // redrawn. Any other type clears the question's bookmark id without a redraw.
        if (questionType == "Answer") {
            presenter.answerListState.answers.firstOrNull { it.answerId == questionId }?.answer?.bookmarkId = null
            answerAdapter.notifyDataSetChanged()
        } else {
            question.bookmarkId = null
        }
    }

    fun onBookmarkFailed(error: Throwable) {
        showToast(R.string.error_common_message)
    }

    fun setSendButtonEnabled(enable: Boolean) {
        binding.answerSendButton.isEnabled = enable
    }

    /** Scrolls the answer list to its last row, where a newly posted answer appears. */
    fun scrollToBottom() {
        // With no adapter or an empty list nothing scrolls.
        val count = binding.questionDetailAnswers.adapter?.itemCount ?: 0
        if (count > 0) binding.questionDetailAnswers.smoothScrollToPosition(count - 1)
    }

    /**
     * True only for "WhatsayQuestion" questions opened from the feed when one of the user's native
     * languages has the question's language id; the integer id is widened to Long for the
     * comparison.
     */
    private val isNativeLanguageMatch: Boolean
        get() {
            if (openedFrom.value == "feed" && question.type == "WhatsayQuestion") {
                return userPref.nativeLanguages.any { question.languageId == it.languageId.toLong() }
            }
            return false
        }

    fun refreshLevelHint() {
        // The hint balloon is recorded as shown before the type check, so COUNTRY and ERROR questions
        // also get it, even though no hint is shown for them.
        displayState = displayState.copy(hasHintBalloonDisplayed = true)
        when (QuestionType.from(question.type)) {
            QuestionType.COUNTRY,
            QuestionType.ERROR -> {
                return
            }
            else -> binding.levelHintView.showHint()
        }
    }

    // This shows selected user profile in InstantProfileDialog.
    fun showUserProfile(user: UserEntity) {
        // A user with no name is treated as unsubscribed: a toast is shown instead of the dialog.
        if (TextUtils.isEmpty(user.name)) {
            showToast(R.string.common_unsubscribed_user_message)
            return
        }
        // The open-from label tells the dialog whether the viewer is the asker.
        val openFrom = if (isOwnQuestion()) "QuestionDetailOwner" else "QuestionDetail"
        val instantProfileDialog = InstantProfileDialog()
        val bundle = Bundle()
        bundle.putString("user", Gson().toJson(user))
        bundle.putString("openFrom", openFrom)
        instantProfileDialog.arguments = bundle
        // 2140 is the request code under which the dialog reports back to this fragment.
        instantProfileDialog.setTargetFragment(this, 2140)
        DialogHelper.showDialog(instantProfileDialog, parentFragmentManager, InstantProfileDialog::class.java.simpleName)
        // The attachment panel is closed whenever a profile opens.
        ViewUtils.gone(binding.attachmentContainer)
    }

    // This shows the mention candidates for the typed keyword.
    fun showMentionCandidates(keyWord: String?, mentionCandidates: List<*>) {
        ViewUtils.show(binding.mentionTargetList)
        // The candidate list is replaced as a whole on every call.
        mentionTargetAdapter.items = mentionCandidates
        // The mention mode lists the candidates whose name holds the typed keyword.
        mentionTargetAdapter.resource = { item: Any? -> (item as TagInfo).name.contains(keyWord ?: "", ignoreCase = true) }
        binding.mentionTargetList.adapter = mentionTargetAdapter
    }

    /**
     * Set from the required "question" argument in onCreate and replaced by onUpdateQuestion;
     * getQuestion returns it.
     */
    lateinit var question: QuestionEntity

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + Job()

  // The answer list has one adapter (the one bindState fills and questionDetailAnswers shows);
  // answerAdapter2 and questionAdapter are the same adapter under the names other code reads.
  val answerAdapter2: ItemHolderBinder get() = answerAdapter

    /**
     * One ReviewReminderDialog2 instance, created on first use and reused by every
     * showReviewPopupIfNeeded call.
     */
    val dialogHelperLazy: Lazy<ReviewReminderDialog2> = lazy { ReviewReminderDialog2() }

    /**
     * Returns silently when the question has no language or the user has no native language. Only
     * the first native language is used: its id and quality point are sent with the required
     * border line and the question's language.
     */
    fun showLanguageQualityDialog() {
        val targetLanguageId = getQuestion().languageId?.toInt() ?: return
        val user = userPref
        val nativeLanguage = user.nativeLanguages.firstOrNull() ?: return
        val nativeLanguageId = nativeLanguage.languageId
        val currentQualityPoint = nativeLanguage.qualityPoint
        val borderLine = user.canAnswerIxbeVoQuestionsRequiredPoints
        val d = NotPermittedAnswerDialog()
        val args = Bundle()
        args.putInt("targetLanguageId", targetLanguageId)
        args.putInt("nativeLanguageId", nativeLanguageId)
        args.putInt("currentQualityPoint", currentQualityPoint)
        args.putInt("borderLine", borderLine)
        d.arguments = args
        d.show(
            childFragmentManager,
            NotPermittedAnswerDialog::class.java.simpleName
        )
    }

    /**
     * Option 10 reads an AiAnswerRow at the given position, and any other option reads an
     * AnswerItem. If the row at that position is of the other kind, or carries no answer, no sheet
     * opens.
     */
    fun showAnswerOptionDialog(position: Int, option: Int) {
        // Option 10 opens the dialog for an AI answer
        if (option == 10) {
            val answerItem = answerAdapter2.getItem(position) as? AiAnswerRow
            val answer = answerItem?.aiAnswer?.answer
                ?: return

            val question = getQuestion()
            val args = Bundle()
            args.putParcelable("question", question)
            args.putParcelable("answer", answer)
            args.putInt("option", option)
            val answerOption = AiAnswerOptionDialog().apply {
                this.arguments = args
                viewModelFactory =
                    AnswerSelectListener(this@QuestionDetailFragment, this, 2)

            }

            answerOption.show(
                parentFragmentManager,
                AiAnswerOptionDialog::class.simpleName
            )
        } else {
            val answerItem = answerAdapter2.getItem(position) as? AnswerItem
            val answer = answerItem?.answerViewObservable?.answer
            if (answer != null) {
                // Whether the user ranks in the top percentage for the question's language goes to
                // the sheet together with the row position, which travels as editedAnswerPosition.
                val isTopPercentageUser = userPref.isTopPercentageUser(getQuestion().languageId)
                val question = getQuestion()
                val bundle = Bundle().apply {
                    putParcelable("question", question)
                    putParcelable("answer", answer)
                    putInt("option", option)
                    putInt("editedAnswerPosition", position)
                    putBoolean("top_percentage_user", isTopPercentageUser)
                    putBoolean("isBlock",hasPremiumFeatures)
                }
                AnswerOptionDialog().apply {
                    arguments = bundle
                    onActionListener =
                        ServiceHolder(this@QuestionDetailFragment, this, answer, 21)
                }.show(
                    parentFragmentManager,
                    AnswerOptionDialog::class.java.simpleName
                )
            }
        }
    }

    /**
     * Opens the premium landing page for the AUDIO feature and does nothing without an activity.
     * When media parameters are given, they are copied into PlayVideoOrAudioParams as metadata; a
     * null source becomes an empty string.
     */
    fun openSupportFlow(
        mediaParams: MediaPlayParams?,
        source: String?
    ) {
        if (activity != null) {
            val intent = BillingActivity.createIntent(
                requireContext(),
                PremiumParams(
                    LandingFeatures.AUDIO,
                    source.orEmpty(),
                    metaData = mediaParams?.let { PlayVideoOrAudioParams(it.isVideo, it.questionId, it.answerId, it.mediaId) }
                ),
                false
            )
            startActivity(intent)
        }
    }

    /**
     * The ask-question guide row's button: the premium landing page of the correction templates,
     * with the guide named in its source.
     */
    fun startGuideFlow(guide: AskQuestionGuide) {
        val context = requireActivity()
        context.startActivity(
            BillingActivity.createIntent(
                context,
                PremiumParams(CorrectionFeature.CORRECTION, "questionDetailAskQuestionGuideView_" + guide.name),
                false
            )
        )
    }

    /**
     * The ad's type supplies the premium feature of the landing page, and the source is fixed to
     * the question detail ad.
     */
    override fun onAdClicked(type: AdType) {
        val intent = BillingActivity.createIntent(
            requireContext(),
            PremiumParams(type.premiumFeature, "question detail ad"),
            false
        )

        startActivity(intent)
    }

    /**
     * Skips the alert while the activity is finishing, because a dialog cannot be shown on a
     * window that is going away.
     */
    fun showVoiceRequiredDialog() {
        val activity = (activity ?: return)
        if (!activity.isFinishing) {
            AlertDialog.Builder(requireContext(), R.style.ConfirmDialogTheme)
                .setMessage(R.string.answer_required_voice)
                .setPositiveButton(R.string.common_ok, CancelClickListener(5)).show()
        }
    }

    /**
     * Prepares the recorder for a fresh take: the timer resets, close is enabled, done is disabled
     * and progress starts at zero. The countdown is 60,000 ms for premium-eligible users (own
     * premium or a premium asker) and 10,000 ms otherwise. languageFilter is cleared and the audio
     * thumbnail hidden, so an earlier recording no longer counts as the attachment, before the
     * INIT state is applied.
     */
    fun resetRecordingView() {
        getDetailViewModel().viewState.resetTimer()
        binding.audioRecorder.closeButton.enable()
        binding.audioRecorder.doneButton.disable()
        binding.audioRecorder.audioRecordingNote.setText(R.string.audio_recorder_note_record)
        val hasPermission = isPremiumEligible()
        val timeLimit = if (hasPermission) 60 * 1000 else 10 * 1000
        binding.audioRecorder.recordingProgress.progress = 0
        binding.audioRecorder.canTakeLongRecording = hasPermission
        getDetailViewModel().viewState.startCountdown(timeLimit.toLong())
        getPresenter().useCase.languageFilter = null
        binding.attachmentPreview.audioThumbnailView.hide()
        binding.audioRecorder.root.visible()
        applyViewState(RecordingState.INIT)
        FunnelTracker.logPremiumPrompt("show_landing_page_from_recording_question_detail")
    }

    /**
     * Runs only for users who finished the tutorial, and never after the thank-you toast on this
     * instance. New users get the popup at once. Others need an app version different from the
     * stored one and at least a month since the last popup: if the last popup was 20 days ago, one
     * month after it is still in the future and nothing shows.
     */
    fun showReviewPopupIfNeeded() {
        if (!isMentionEnabled) {
            // Skipped while the answer feedback sheet is already present, so the two dialogs never
            // stack.
            val fragmentHide = fragmentManager?.findFragmentByTag(AnswerFeedbackDialog::class.java.simpleName)
            if (fragmentHide !is AnswerFeedbackDialog) {
                val dialog: ReviewReminderDialog2 = dialogHelperLazy.value
                val activity = requireActivity()
                val tag = ReviewReminderDialog2.TAG
                if (AppPreferences.isTutorialFinished()) {
                    val pref = ReviewDescriptionPref
                    if (pref.isNewUser()) {
                        DialogHelper.show(dialog, activity.supportFragmentManager, tag)
                    } else {
                        val appVersion = CommonUtils.getAppVersionName(activity)
                        // A blank stored version is first filled with the current one, which makes
                        // the version check below fail on this call, so that user sees no popup
                        // yet.
                        if (pref.lastPopupAppVersion.isBlank()) {
                            pref.lastPopupAppVersion = CommonUtils.getAppVersionName(activity)
                        }
                        // Show again only after a version change and at least a month since the last popup
                        if (appVersion != pref.lastPopupAppVersion &&
                            !pref.getLastPopupDay().plusMonths(1)
                                .isAfter(LocalDateTime.now(ZoneId.of("GMT")))
                        ) {
                            DialogHelper.show(dialog, activity.supportFragmentManager, tag)
                        }
                    }
                }
            }
        }
    }

    /**
     * Marks this instance so the review popup stays away, inflates the thank-you view without
     * attaching it, and hands it to FeedbackToastCoroutine in this fragment's scope together with
     * the container to show it in.
     */
    fun showThankYouForFeedback(isPositive: Boolean) {
        isMentionEnabled = true
        val binding = binding
        val container = binding.root as ViewGroup
        val inflater = layoutInflater
        val view: ThankYouFeedbackBinding =
            ThankYouFeedbackBinding.inflate(inflater, container, false)
        val displayView = view.root
        launch {
            FeedbackToastCoroutine(view, this@QuestionDetailFragment, isPositive, container, displayView).invoke(this)
        }

    }

    /**
     * Shows the picture preview for a local file and hides the audio and video previews, so only
     * one preview is visible. The NO_STORE policies keep the file out of Picasso's caches, so a
     * reused path shows the new picture. Send becomes enabled even when no text is typed.
     */
    fun showAttachedImage(path: String) {
        binding.attachmentPreview.imageThumbnail.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        binding.attachmentPreview.imageThumbnailContainer.visible()
        binding.attachmentPreview.audioThumbnailView.hide()
        binding.attachmentPreview.videoThumbnailContainer.hide()
        val request = Picasso.get().load(File(path))
        request.memoryPolicy(MemoryPolicy.NO_STORE)
        request.networkPolicy(NetworkPolicy.NO_STORE)
        request.into(binding.attachmentPreview.imageThumbnail, null)
        setSendButtonEnabled(true)
    }

    /**
     * Told by PermissionRequestFragment whether the attachment's permissions were granted. Nothing
     * happens when they were not. Each branch checks for an existing attachment first and offers a
     * replace dialog instead of adding a second one.
     */
    override fun onAttachmentOptionSelected(type: AttachmentOption, isSubmit: Boolean) {
        if (isSubmit) permissionFragment.requestPermissions(type)
    }

    override fun onPermissionResult(type: AttachmentOption, granted: Boolean) {
        if (granted) {
            // Ordinal 2 picks an image, 1 opens the camera, 3 starts a voice recording
            when (type.ordinal) {
                2 -> {
                    val presenter = getPresenter()
                    // hasAnyFilter reports that an attachment is already pending; the replace
                    // dialog then opens with a request code that onActivityResult acts on once the
                    // user confirms.
                    val isAlreadyAdded = presenter.useCase.hasAnyFilter()
                    if (isAlreadyAdded) {
                        presenter.view.showAttachmentReplaceDialog(140)
                    } else {
                        val fragment = presenter.view
                        val intent = Intent(Intent.ACTION_GET_CONTENT)
                        intent.type = "image/*"
                        fragment.startActivityForResult(intent, 2)
                    }
                }
                1 -> {
                    val presenter = getPresenter()
                    val isAlreadyAdded = presenter.useCase.hasAnyFilter()
                    if (isAlreadyAdded) {
                        presenter.view.showAttachmentReplaceDialog(130)
                    } else {
                        val fragment = presenter.view
                        fragment.startActivityForResult(
                            Intent(fragment.requireContext(), CameraActivity::class.java),
                            1
                        )
                    }
                }
                3 -> {
                    val presenter = getPresenter()
                    val isAlreadyAdded = presenter.useCase.hasAnyFilter()
                    if (isAlreadyAdded) {
                        presenter.view.showAttachmentReplaceDialog(150)
                    } else {
                        presenter.view.resetRecordingView()
                    }
                }
            }
        }
    }

    /**
     * Shows the thank-you toast at most once per process for positive feedback and once for
     * negative feedback, using two flags on the application instance as one-shot markers.
     */
    fun handleFeedbackPrompt(isPositive: Boolean) {
        if (isPositive) {
            if (!AppController.instance.notificationsReady) {
                AppController.instance.notificationsReady = true
                this.showThankYouForFeedback(isPositive)
            }
        } else if (!AppController.instance.analyticsEnabled) {
            AppController.instance.analyticsEnabled = true
            this.showThankYouForFeedback(isPositive)
        }
    }

    /**
     * Opens the keyboard, loads the drawable into the loading image and sets the flash background,
     * then posts the animator to the root's message queue so it runs after the current frame.
     */
    fun showLoadingAnimation(drawable: Int) {
        showCommentKeyboard()
        Picasso.get().load(drawable).into(binding.loadingImage, null)
        binding.flashBackground.setImageResource(R.drawable.rotate_bg_flash)
        binding.root.post(QuestionDetailViewAnimator(this, 1))
    }

    /**
     * The typing row: camera, attachment, keyboard, sticker and send are visible, and the photo
     * and mic selectors are hidden. insertMention and the post flow call this to return to it.
     */
    fun updateInputButtons() {
        binding.showCameraButton.show()
        binding.showAttachmentButton.visible()
        binding.showKeyboardButton.show()
        binding.showStickerSelectorButton.visible()
        binding.answerSendButton.visible()
        binding.showPhotoSelectorButton.hide()
        binding.showMiceSelectorButton.hide()
    }

    lateinit var permissionRequest: PermissionRequestFragment

    // The name that the next bind puts into the answer field as a mention; none until one is set.
    var userName: String = ""

    /**
     * Assigned in onCreate from the application component and passed to every question row.
     */
    lateinit var shareTo: ShareTo

  private lateinit var answerDialogHelper: ViewModelFactory

    lateinit var testViewModelFactory: ViewModelFactory

    /**
     * The answer field's watcher (nothing assigned the field): each change goes through
     * handleAnswerInput, which sets the send button, the mention list and the level hint.
     */
    val commentTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            handleAnswerInput(start, count, s?.toString())
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    lateinit var lazyQuestionId: Lazy<*>

    lateinit var lazyCountryId: Lazy<*>

    lateinit var lazyFeed: Lazy<*>

    lateinit var lazyQuickAnswer: Lazy<*>

    lateinit var lazyAnswerId: Lazy<*>

    lateinit var lazyViewModel: Lazy<*>

    lateinit var lazyOnProfile: Lazy<*>

    /**
     * In bindState, this masks answer rows and keeps them from being marked as liked.
     */
    val viewOnlyMode: Lazy<Boolean> = lazy { FragmentPropertyGetter(this, 12)() as Boolean }

    /**
     * Read by bindState to mark rows; it is separate from isOwnQuestion, which compares user ids.
     */
    val lazyIsOwnQuestion: Lazy<Boolean> = lazy { FragmentPropertyGetter(this, 13)() as Boolean }

    /**
     * The resting row: the keyboard and attachment buttons keep their space but are invisible. The
     * sticker button appears and send is removed only after the tutorial, so tutorial users keep
     * send as it was.
     */
    fun showDefaultInputButtons() {
        binding.showCameraButton.visible()
        binding.showAttachmentButton.invisible()
        binding.showKeyboardButton.invisible()
        binding.showPhotoSelectorButton.visible()
        binding.showMiceSelectorButton.visible()
        if (AppPreferences.isTutorialFinished()) {
            binding.showStickerSelectorButton.visible()
            binding.answerSendButton.gone()
        }
    }

    /**
     * The row shown while a picker panel is open (see showStickerPicker): keyboard and send stay
     * visible, while the camera, attachment and sticker buttons keep their space but are
     * invisible.
     */
    fun showAlternateInputButtons() {
        binding.showCameraButton.invisible()
        binding.showKeyboardButton.visible()
        binding.showAttachmentButton.invisible()
        binding.showStickerSelectorButton.invisible()
        binding.answerSendButton.visible()
        binding.showPhotoSelectorButton.gone()
        binding.showMiceSelectorButton.gone()
    }

    /**
     * No toast appears once the fragment is detached, because context is null then.
     */
    fun showToast(messageId: Int) {
        context?.let {
            Toast.makeText(it, messageId, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Rebuilds every row from the state: one AnswerItem per answer, an optional guide row, the
     * question row, the AI answer row for the asker, the previous-page row and the review request.
     * It then sorts them with ItemTypeComparator and replaces the adapter's contents. A pending
     * userName is inserted as a mention, and the answer count finally decides between the limit
     * alert, the last-slot warning and the normal compose area.
     */
    fun bindState(state: AnswerListState) {
        if (getQuestion().campaign?.restrictAnswerContent ?: false) {
            FunnelTracker.logPremiumPrompt("access_restriction_for_questioner")
        }

        val currentUserId: Long = userPref.id
        // reduce throws on an empty list, hence the empty checks. Both map-reduce pairs act as an
        // any(): answerer ids [3, 7] with user 7 give false || true = true.
        val currentUserAnswered: Boolean = if (state.answers.isEmpty()) {
            false
        } else {
            state.answers.map {
                it.answeredUser.id == currentUserId
            }.reduce { current, result ->
                current || result
            }
        }
        val questionHasFeedback: Boolean = if (state.answers.isEmpty()) {
            false
        } else {
            state.answers.map {
                it.answer.isFeedbacked()
            }.reduce { current, result ->
                current || result
            }
        }
        // Set while mapping when any answer carries a content correction; it decides whether the
        // guide row is added below.
        var contentCorrectionExists: Boolean = false

        answerList = state.answers.mapIndexed { index, answer ->
            if (answer.answer.contentCorrection != null) {
                contentCorrectionExists = true
            }

            answer.isLiked = lazyIsOwnQuestion.value && answer.answeredUser.id != getQuestion().user?.id && !viewOnlyMode.value
            answer.isEnabled = !isFeatureEnabled()
            // Only the first answer is highlighted, and only once
            val shouldHighlight: Boolean = !questionHasFeedback && index == 0 && !isAnswerHighlightShown
            // The flag is set while the first row is mapped, so after the first bindState in this
            // process no row is highlighted again, even on another question.
            isAnswerHighlightShown = true

            // Every row assigns the same state.profile, so the field ends up holding the state's
            // profile; with no answers it keeps its old value.
            profile = state.profile

            // The row's arguments in its own order: view-only rows are masked, and the one
            // highlighted (first) answer shows the feedback toast.
            AnswerItem(
                getQuestion().id,
                getQuestion(),
                answer,
                this,
                viewOnlyMode.value,
                shouldHighlight,
                profile,
                playingIndex,
                // The row's gift button: the gift sheet for this answer; its result (601) reloads it.
                {
                    DependencyProvider.createAnswerFragment(answer.answer.id, "gift_icon", 0).apply {
                        setTargetFragment(this@QuestionDetailFragment, 601)
                    }.show(requireActivity().supportFragmentManager, GiftSelectionDialog::class.simpleName)
                },
            )
        }.toMutableList()

        // Shown only to users without premium features. The guide is picked at random from all
        // AskQuestionGuide values on each bind, so a rebind can show a different one.
        if (contentCorrectionExists && !userPref.eligiblePremiumFeatures()) {
            val showAskQuestionGuide = AskQuestionGuide.values()[Random.nextInt(0, AskQuestionGuide.values().size)]
            answerList.add(AskQuestionGuideItem(
                askQuestionGuide = showAskQuestionGuide,
                onClick = {
                    startGuideFlow(showAskQuestionGuide)
                }
            ))
        }

        // Hides the question's creation time when the feature flag is on; the entity is changed in
        // place and stays changed.
        if (isFeatureEnabled()) {
            getQuestion().showCreatedAt = false
        }

        answerList.add(
            // The row's arguments in its own order, as onViewCreated builds the first one.
            QuestionDetailItem(
                getQuestion(),
                isOwnQuestion(),
                isNotLoggedIn(),
                true,
                state.profile,
                shareTo,
                requireActivity(),
                this,
                (getQuestion().answersCount ?: 0L) > 0L,
                isNativeLanguageMatch,
                hasPremiumFeatures,
                playingIndex,
            )
        )

        if (isOwnQuestion()) {
            answerList.add(
                AiAnswerRow(
                    getQuestion().aiAnswer,
                    state.profile?.aiRequest?.aiAnswerRemainingCount,
                    this,
                )
            )
        }

        // The row carries prevId as a Long for onClickPrevAnswerLoad.
        state.prevId?.let { answerId ->
            answerList.add(PrevAnswerLoadItem(answerId.toLong(), ::onClickPrevAnswerLoad))
        }
        // The review request row appears only when the feature flag is on and the user has not
        // answered.
        if (isFeatureEnabled() && !currentUserAnswered) {
            answerList.add(ReviewRequestItem())
        }
        if (answerList.size > 1) {
            answerList.sortWith(ItemTypeComparator())
        }
        answerAdapter.clear()
        // The unchecked cast relies on every row in answerList being a groupie Item.
        answerAdapter.addAll(answerList as List<Item<ViewHolder>>)
        // A pending mention name is used once: it is cleared before insertion, so a later bind
        // does not insert it again. The scroll is posted 10 ms later so it runs after the adapter
        // update.
        if (userName.isNotEmpty()) {
            val name = "@$userName "
            userName = ""
            if (insertMention(binding.commentEditText, name)) {
                binding.commentEditText.requestFocus()
                AbstractAppHelper.showSoftKeyboard(requireContext(), binding.commentEditText)
            }
            binding.questionDetailAnswers.postDelayed({ scrollToBottom() }, 10L)
        }

        when {
            // At 500 or more answers the compose area is removed and the method returns before
            // updateCommentComposeVisibility. At exactly 499 a warning banner appears above the
            // still-visible compose area. For example, 499 shows the banner, 500 the alert, and 12
            // neither.
            state.count >= 500L -> {
                binding.answersCountReachedMaxTitleTextView.text = getString(R.string.question_detail_answer_count_limit_popup_title, 500L)
                binding.answersCountLimitWarningTextView.gone()
                binding.answersCountReachedMaxAlertLayout.visible()
                binding.commentComposeContainer.gone()
                showCommentKeyboard()
                return
            }
            state.count >= 499L -> {
                binding.answersCountLimitWarningTextView.text = getString(R.string.question_detail_answer_count_limit_banner_title, 500L)
                binding.answersCountLimitWarningTextView.visible()
                binding.answersCountReachedMaxAlertLayout.gone()
                binding.commentComposeContainer.visible()
                getPresenter().updateCommentComposeVisibility(getQuestion().close, getQuestion().user?.id)
            }
            else -> {
                binding.answersCountLimitWarningTextView.gone()
                binding.answersCountReachedMaxAlertLayout.gone()
                binding.commentComposeContainer.visible()
                getPresenter().updateCommentComposeVisibility(getQuestion().close, getQuestion().user?.id)
            }
        }

    }

    lateinit var detailPresenter: QuestionDetailPresenter

  private lateinit var imageLoader: ShareTo

  private lateinit var disagreePresenter: ViewModelFactory

    lateinit var permissionRequester: PermissionRequestFragment

    val adapter: ItemHolderBinder get() = questionAdapter

    /**
     * Read in onViewCreated, which shows the point animation only when this is false.
     */
    val isFirstVisitShown: Lazy<Boolean> = lazy { FragmentPropertyGetter(this, 7)() as Boolean }

    private lateinit var lazyDependencies: Lazy<*>

  // A country question (the answer rows read it from the question type the same way).
  private val isCountryQuestion: Lazy<Boolean> = lazy { QuestionType.from(question.type) == QuestionType.COUNTRY }

    private lateinit var lazyResources: Lazy<*>

    private lateinit var popup: TextChangeDispatcher

    /**
     * Sets the flag on the first keyword whose name equals type; an unknown name changes nothing.
     */
    fun setKeywordChoiced(type: String, choiced: Boolean) {
        val keyword = getQuestion().keywords.find { it.name == type }
        if (keyword != null) keyword.choiced = choiced
    }

    /**
     * Runs the block on the question row only when that row sits at adapter position 0. With an
     * empty adapter or a different first row, the block is skipped.
     */
    fun runOnFirstEntry(block: QuestionDetailItem.() -> Unit) {
        val groupAdapter = adapter
        if (groupAdapter.itemCount > 0) {
            (groupAdapter.getItem(0) as? QuestionDetailItem)?.block()
        }
    }

    /**
     * Handles a change of the answer input: updates the send button and shows or hides the mention list.
     * @param start The edittext characters start position.
     * @param count The count of added chars.
     * @param s The input text.
     */
    fun handleAnswerInput(start: Int, count: Int, s: String?) {
        val detailEntity = getQuestion()
        val presenter = getPresenter()

        // cursorPos is the caret after the change: typing one character at index 5 gives 5 + 1 =
        // 6, where MentionParser looks for a mention.
        val cursorPos = start + count
        // True when the balloon was recorded as shown but is no longer visible; only then is
        // showLevelHint skipped when a mention starts.
        val shouldShowHint = displayState.hasHintBalloonDisplayed && !ViewUtils.isVisible(binding.levelHintView)

        val builder = presenter.useCase
        val sendModel = presenter.view
        // With a picture path in keywordFilter or a value in languageFilter, the post can go
        // without text, so send stays enabled even for blank input and only the mention list
        // follows the text.
        if (builder.keywordFilter != null || builder.languageFilter != null) {
            sendModel.setSendButtonEnabled(true)
            if (s == null) {
                sendModel.hideMentionList()
                return
            }
            if (!TextUtils.isEmpty(s) && s.trim().isNotEmpty()) {
                sendModel.setSendButtonEnabled(true)

                if (MentionParser.isMentionAt(cursorPos, s)) {
                    if (!shouldShowHint) sendModel.showLevelHint()
                    sendModel.showMentionCandidates(
                        MentionParser.extractMention(cursorPos, s),
                        builder.collectUsers(detailEntity)
                    )
                } else {
                    sendModel.hideMentionList()
                }
            } else {
                sendModel.hideMentionList()
            }
            return
        }

        // Without such an attachment, send follows the text: it is enabled only when the text has
        // a non-space character.
        if (s == null) {
            sendModel.setSendButtonEnabled(false)
            sendModel.hideMentionList()
            return
        }
        if (!TextUtils.isEmpty(s) && s.trim().isNotEmpty()) {
            sendModel.setSendButtonEnabled(true)

            if (MentionParser.isMentionAt(cursorPos, s)) {
                if (!shouldShowHint) sendModel.showLevelHint()
                sendModel.showMentionCandidates(
                    MentionParser.extractMention(cursorPos, s),
                    builder.collectUsers(detailEntity)
                )
            } else {
                sendModel.hideMentionList()
            }
        } else {
            sendModel.setSendButtonEnabled(false)
            sendModel.hideMentionList()
        }
    }

    /**
     * Routes results from dialogs (set with setTargetFragment) and from activities by request
     * code. 4001 and 4002 are handled first and return even without a context; every other code
     * needs the fragment attached. Many branches call back through presenter.view, which onCreate
     * set to this fragment.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == 4001) {
            if (intent != null) {
                val mode = intent.getIntExtra("mode", -1)
                // A missing mode reaches the question row as -1.
                runOnFirstEntry { updateTranslationMode(mode) }
            }
            return
        }
        if (requestCode == 4002) {
            if (intent != null) {
                val mode = intent.getIntExtra("mode", -1)
                val answerId = intent.getLongExtra("id", -1L)
                // Only the answer row whose id matches is changed; mode 0 asks it to show the
                // translation, 1 to hide it, and any other mode changes nothing.
                for (group in answerList) {
                    if (group is AnswerItem && answerId == group.answerViewObservable.answer.id) {
                        when (mode) {
                            0 -> {
                                group.pendingShowTranslation = true
                                group.notifyChanged()
                            }
                            1 -> {
                                group.pendingHideTranslation = true
                                group.notifyChanged()
                            }
                        }
                    }
                }
            }
            return
        }

        val currentContext = context ?: return
        val presenter = getPresenter()
        val builder = presenter.useCase

        when (requestCode) {
            // Result of the camera screen
            1 -> if (Activity.RESULT_OK == resultCode) {
                // The non-null assertion throws if an OK camera result carries no intent.
                val captureType = intent!!.getStringExtra("capture_type")
                when (captureType) {
                    "image" -> {
                        val path = intent.getStringExtra("capture_file_path") ?: ""
                        // A picture clears the other two holders and keeps its path in
                        // keywordFilter, so only one attachment is pending at a time.
                        builder.countryFilter = null
                        builder.languageFilter = null
                        builder.keywordFilter = path
                        presenter.view.showAttachedImage(path)
                    }
                    "video" -> {
                        // A video's path goes into countryFilter after the other holders are
                        // cleared; its preview picture is loaded from the path with ".jpg"
                        // appended.
                        val path = intent.getStringExtra("video_file_path") ?: ""
                        builder.keywordFilter = null
                        builder.languageFilter = null
                        builder.countryFilter = path
                        val sendButtonCallback = presenter.view

                        sendButtonCallback.binding.attachmentPreview.videoThumbnail.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                        ViewUtils.show(sendButtonCallback.binding.attachmentPreview.videoThumbnailContainer)
                        ViewUtils.hide(sendButtonCallback.binding.attachmentPreview.imageThumbnailContainer)
                        ViewUtils.hide(sendButtonCallback.binding.attachmentPreview.audioThumbnailView)

                        sendButtonCallback.binding.attachmentPreview.videoThumbnail.setOnClickListener(
                            ClickDispatcher(
                                sendButtonCallback,
                                path,
                                22
                            )
                        )
                        Picasso.get().load(File("$path.jpg"))
                            .into(sendButtonCallback.binding.attachmentPreview.videoThumbnail, null)
                        sendButtonCallback.setSendButtonEnabled(true)
                    }
                }
            }
            // Result of the image picker
            2 -> if (Activity.RESULT_OK == resultCode) {
                try {
                    // The picked picture is attached in the presenter's coroutine with the current
                    // context.
                    presenter.launch { presenter.attachPickedImage(intent, currentContext) }
                } catch (ex: Throwable) {
                    AbstractAppHelper.showToast(R.string.error_common_message, currentContext)
                }
            }
            10 -> if (intent != null) {
                // The chosen Locale is broadcast on the EventBus together with the question.
                val locale = intent.getSerializableExtra("locale") as Locale
                val detailView = presenter.view
                val event = QuestionLocaleEvent(detailView.getQuestion(), locale)
                EventBus.getDefault().post(event)
            }
            112 -> {
                // Answers reload only when the result is OK and the caller explicitly asks for a
                // question detail update.
                val needToFireAdjustBackground =
                    intent?.getBooleanExtra("shouldUpdateQuestionDetail", false)
                if (Activity.RESULT_OK == resultCode && needToFireAdjustBackground == true) {
                    presenter.view.sendAnswerRequest()
                }
            }
            // Opens the image picker
            130 -> if (Activity.RESULT_OK == resultCode) {
                val detailView = presenter.view
                val pickIntent = Intent("android.intent.action.GET_CONTENT")
                pickIntent.type = "image/*"
                detailView.startActivityForResult(pickIntent, 2)
            }
            // Opens the camera
            140 -> if (Activity.RESULT_OK == resultCode) {
                val detailView = presenter.view
                detailView.startActivityForResult(Intent(detailView.requireContext(), CameraActivity::class.java), 1)
            }
            150 -> if (Activity.RESULT_OK == resultCode) {
                presenter.view.resetRecordingView()
            }
            // The profile dialog opened by showUserProfile returns the chosen user's id; -1
            // (absent) does nothing, and the profile opens only while this fragment is added.
            2140 -> if (intent != null) {
                val userId = intent.getLongExtra("id", -1L)
                if (userId != -1L) {
                    val detailView = presenter.view
                    if (detailView.isAdded) {
                        detailView.startActivity(
                            ProfileActivity.createIntent(
                                userId = userId
                            )
                        )
                    }
                }
            }
            // Any result, OK or not, reloads the answers.
            3000 -> presenter.view.sendAnswerRequest()
            // The feedback sheet opened in onResume reports back here; on OK the question row's
            // keyword view lock is updated.
            8485 -> if (Activity.RESULT_OK == resultCode) {
                presenter.view.runOnFirstEntry { updateKeywordsViewLock() }
            }
            // Clears the recording: the content is shown in the FINALIZE state, the recorded files
            // are deleted and the timer is reset.
            99999 -> if (Activity.RESULT_OK == resultCode) {
                val detailView = presenter.view
                detailView.showContent()
                detailView.getAttachmentViewModel().deleteRecordingFiles()
                detailView.getDetailViewModel().viewState.resetTimer()
            }
            // The gift sheet from an answer row's gift button. OK with a known, positive answer id
            // refreshes that answer on the IO dispatcher; result code 2 opens the gift explanation
            // page, a string resource, in a Custom Tab with the title shown and the primary
            // toolbar color.
            601 -> {
                val answerId = intent?.getLongExtra("arg_answer_id", -1L) ?: -1L
                val answer = presenter.answerListState.answers.find { it.answerId == answerId }
                if (resultCode == Activity.RESULT_OK && answerId > 0L && answer != null) {
                    presenter.launch(Dispatchers.IO) { presenter.refreshAnswer(answer, answerId) }
                } else if (resultCode == 2) {
                    val detailView = presenter.view
                    val activity = detailView.activity
                    if (activity != null) {
                        val tabBuilder = CustomTabsIntent.Builder()
                        tabBuilder.setShowTitle(true)
                        tabBuilder.setToolbarColor(detailView.requireContext().getColor(R.color.primary))
                        val customTab = tabBuilder.build()
                        val fragmentActivity = detailView.requireActivity()
                        val uri = Uri.parse(activity.getString(R.string.url_notion_about_gift))
                        AppUtils.launchCustomTab(customTab, fragmentActivity, uri)
                    }
                }
            }
            // Reloads the question while keeping the answer form's current visibility.
            602 -> {
                val detailView = presenter.view
                val contract = detailView.getPresenter()
                val questionEntity = detailView.getQuestion()
                val answerFormVisible = detailView.isAnswerFormVisible()
                val questionPresenter = contract
                questionPresenter.launch { questionPresenter.reloadQuestion(questionEntity, answerFormVisible) }
            }
        }
    }

  /**
   * Set in onCreate when lazyJ has one specific value; onResume clears it and opens the feedback
   * sheet once.
   */
  private var showThankYouForFeedback: Boolean = false

  private lateinit var commonOptionsDialogHelper: ViewModelFactory

  /**
   * Found by tag or added in onCreate; onAttachmentOptionSelected asks it for the attachment's
   * permissions.
   */
  lateinit var permissionFragment: PermissionRequestFragment

  private lateinit var multiHolder: MultiHolder

  private val lazyJ: Lazy<String> = lazy { FragmentPropertyGetter(this, 11)() as String }

  /**
   * Reopen and close events change the cached question's close flag and redraw every row, so the
   * question row reflects the new state.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onReOpenQuestion(event: QuestionReopenedEvent) {
    question.close = false
    answerAdapter2.notifyDataSetChanged()
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onCloseQuestion(event: QuestionsClosedEvent) {
    question.close = true
    answerAdapter2.notifyDataSetChanged()
  }

  /**
   * After an answer is deleted, the answers are reloaded and a toast confirms the deletion.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onSuccessToDeleteAnswer(event: AnswerDeletedEvent) {
    val presenter = getPresenter()
    UserPref.eligiblePremiumFeatures()
    presenter.view.sendAnswerRequest()
    showToast(R.string.flash_messages_answers_destroy)
  }

  /**
   * Only the edited answer is fetched again, together with the user's premium eligibility.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEditedAnswer(event: EditedAnswerEvent) {
    getPresenter().getAnswer(question, event.answerId, UserPref.eligiblePremiumFeatures())
  }

  /**
   * 1 marks the question as subscribed, the counterpart of the 0 that onUnSubscribeQuestion sets.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onSubscribeQuestion(event: QuestionSubscribedEvent) {
    question.subscribed = 1L
    answerAdapter2.notifyDataSetChanged()
  }

  /**
   * A failed post only stops the progress spinner; the typed text and the attachment stay in
   * place.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onErrorToPostAnswer(event: AnswerPostFailedEvent) {
    hideProgress()
  }

  /**
   * For logged-out users on non-country questions whose asker lists study languages, the field
   * hint and a floating tooltip both name the user's first native language. Then a saved draft is
   * restored, the tutorial is scheduled for country questions, and the pending feedback sheet
   * opens.
   */
  override fun onResume() {
    super.onResume()
    if (isNotLoggedIn() && !isCountryQuestion.value) {
      val studyLanguages = question.user?.studylanguages()
      if (!studyLanguages.isNullOrEmpty()) {
        binding.commentEditText.hint = getString(LanguageRegistry.getLanguageById(UserPref.getUser().nativeLanguages[0].languageId)!!.resourceId)
        val tooltip = binding.tooltip!!
        val messageText = getString(R.string.tutorial_write_hello_here, getString(LanguageRegistry.getLanguageById(UserPref.getUser().nativeLanguages[0].languageId)!!.resourceId))
        // Show the tooltip with a repeating floating animation
        val tooltipBinding = tooltip.binding
        tooltipBinding.root.show()
        tooltipBinding.text.text = messageText
        val animation = AnimationUtils.loadAnimation(tooltip.context, R.anim.floating_animation)
        // With an INFINITE repeat count the tooltip floats until something
        // stops it. fillAfter keeps the last frame in place.
        animation.repeatCount = Animation.INFINITE
        animation.fillAfter = true
        animation.setAnimationListener(AnimationEndListener(tooltip, 0))
        tooltip.startAnimation(animation)
      }
    }
    // A draft saved in onPause is put back and focused; a blank one is ignored.
    val draft = PostCachePref.getAnswerDraftText(question.id)
    if (draft.isNotBlank()) {
      binding.commentEditText.setText(draft)
      binding.commentEditText.requestFocus()
    }
    // The tutorial is posted after the platform's medium animation time, so it opens once the
    // screen's entrance has settled.
    if (isAdded && isCountryQuestion.value) {
      val tutorialFragment = TutorialDialogFragment()
      tutorialFragment.questionDetailFragment = this
      Handler().postDelayed(DispatchRunnable(this, tutorialFragment, 14), requireContext().resources.getInteger(android.R.integer.config_mediumAnimTime).toLong())
    }
    // The flag set in onCreate is cleared before showing, so the sheet opens only on the first
    // resume.
    if (showThankYouForFeedback) {
      showThankYouForFeedback = false
      val answerFeedbackDialog = AnswerFeedbackDialog()
      answerFeedbackDialog.setTargetFragment(this, 8485)
      answerFeedbackDialog.show(parentFragmentManager, AnswerFeedbackDialog::class.java.simpleName)
    }
  }

  /**
   * An active recording is stopped by clicking its stop button before pausing, and the field's
   * text, even when empty, is saved as this question's draft.
   */
  override fun onPause() {
    if (binding.audioRecorder.root.isDisplayed() &&
        binding.audioRecorder.recordingButton.isDisplayed()) {
      binding.audioRecorder.recordingButton.callOnClick()
    }
    getPresenter()
    PostCachePref.putAnswerDraftText(question.id, binding.commentEditText.text.toString())
    coroutineContext.cancelChildren()
    super.onPause()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    // Only displayState is saved, under "display_state", and onCreate reads it back.
    outState.putParcelable("display_state", displayState)
  }

  /**
   * Restores displayState, reads the required "question" argument (the non-null assertion throws
   * without it), builds the presenter and the three view model factories from the application
   * component, attaches this fragment to the presenter, and reuses or adds the permission helper
   * child.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    displayState = savedInstanceState?.getParcelable<DisplayState>("display_state") ?: DisplayState(false, false)
    retainInstance = true
    question = BundleCompat.getParcelable(requireArguments(), "question", QuestionEntity::class.java)!!
    val action = activity?.intent?.action
    action?.contains("fromNotification")
    comment = requireArguments().getString("user_name", "")
    // Wire up this screen's dependencies from the application component
    val component = ComponentHolder.getApplicationComponent()
    requireContext()
    question.id
    // The providers of the detail view model (MultiHolder kind 11), the block view model and the
    // billing view model, each from the component's API client.
    val moduleFactory = Provider { QuestionRepository(component.getNewApiClient()) }
    val provisionFactory = Provider { ApiClientHolder(component.getNewApiClient(), 0) }
    val supplyFactory = Provider { CoinApiClientHolder().apply { apiClient = component.getNewApiClient() } }
    val componentFactory = Provider { ApiDispatcherHolder(component.getNewApiClient()) }
    val instanceProvider = Provider { component.provideOkHttpClient() }
    val detailProviders = MultiHolder(moduleFactory, provisionFactory, supplyFactory, componentFactory, instanceProvider, 11)
    val wrappedFactory = Provider { BlockViewModel(ApiClientHolder(component.getNewApiClient(), 0)) }
    val instanceFormFactory = Provider { BillingViewModel(component.provideBillingRepository()) }
    // Two separate API clients are requested, one for the model itself and one for its repository,
    // and each is checked to be non-null.
    val newApiClient = component.getNewApiClient()
    Preconditions.checkNotNullFromComponent(newApiClient)
    val repositoryApiClient = component.getNewApiClient()
    Preconditions.checkNotNullFromComponent(repositoryApiClient)
    val repository = QuestionRepository(repositoryApiClient)
    val subscriptions = CompositeDisposable()
    val useCase = QuestionDetailModel(newApiClient, repository, subscriptions)
    val cylaVanScheduler = component.provideCylaVanScheduler()
    Preconditions.checkNotNullFromComponent(cylaVanScheduler)
    presenter = QuestionDetailPresenter(useCase, cylaVanScheduler)
    val shareTo = component.provideShareTo()
    Preconditions.checkNotNullFromComponent(shareTo)
    this.shareTo = shareTo
    viewModelFactory = ViewModelFactory(detailProviders)
    blockViewModelFactory = ViewModelFactory(wrappedFactory)
    billingViewModelFactory = ViewModelFactory(instanceFormFactory)
    // Attach this view to the presenter; onViewCreated listens for answer updates of this question
    val currentQuestion = question
    // The view and questionId must be set before onViewCreated registers the callback. It and
    // onDestroyView both use presenter.questionId, so both calls use the same AnswerEvent key.
    val presenter = getPresenter()
    presenter.view = this
    presenter.questionId = currentQuestion.id
    presenter.useCase.presenter = presenter
    presenter.callback = QuestionDetailCallback(presenter, currentQuestion, this)
    // Looking the helper up by tag first avoids adding a second instance after recreation, when
    // the child fragment manager has already restored the old one.
    permissionFragment = childFragmentManager.findFragmentByTag("PermissionHelperFragment") as? PermissionRequestFragment ?: PermissionRequestFragment().also {
      childFragmentManager.beginTransaction().add(it, "PermissionHelperFragment").commit()
    }
    // One specific value of this property logs a click event and schedules the feedback sheet for
    // onResume.
    val pushdata = lazyJ.value
    when (pushdata) {
      "n.r.tb" -> {
        AppUtils.postEvent(TicketBoostLogs(TicketBoostLogs.Params("click")))
        showThankYouForFeedback = true
      }
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = QuestionDetailBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    // Teardown undoes the onViewCreated registrations. Both event-bus callbacks are unregistered by
    // question id, and subscriptions and child jobs are cleared before super runs.
    EventBus.getDefault().unregister(this)
    val detailViewModel = getDetailViewModel()
    val questionId = question.id
    val callbacks = detailViewModel.callbacks
    if (callbacks != null) {
      EventBusHelper.unregister(QuestionUpdateEvent(questionId), callbacks)
    }
    getAttachmentViewModel().releaseRecorder()
    val presenter = getPresenter()
    val useCase = presenter.useCase
    useCase.compositeSubscription.clear()
    useCase.coroutineContext.cancelChildren()
    val callback = presenter.callback
    if (callback != null) {
      EventBusHelper.unregister(AnswerEvent(presenter.questionId), callback)
    }
    presenter.coroutineContext.cancelChildren()

    val activity = activity
    if (activity != null) {
      AppUtils.setKeepScreenOn(activity, false)
    }
    super.onDestroyView()
  }

    lateinit var imageLoaderHelper: ShareTo

    val questionAdapter: ItemHolderBinder get() = answerAdapter

    /**
     * Logging and the review popup run for any posted answer, but the list update further down
     * returns early unless the event's question id is this question's.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSuccessToPostAnswer(event: AnswerPostedEvent) {
        hideProgress()

        // The same feed event as onLikeClicked's, under the fields that one reads (screen name,
        // awaiting flag, question type id).
        if (screenName.isNotEmpty()) {
            val questionType = if (question.type == "CountryQuestion") "COUNTRY" else "LANGUAGE"
            AppUtils.postEvent(FeedOpenQuestionEventLogs(FeedOpenQuestionEventLogs.Params(question.id, question.prior > 0L, isFeatureEnabled(), isFromFeed, "answer", answerCount, questionType, tabPosition.toLong(), FeedKonfig.quickPointLabelPosition)))
        }

        // SessionManager Event
        val postedQuestion = question
        // The post-answer event is logged only while the impression tracker is enabled; a question
        // without a language id must then have a country id, or the non-null assertion throws.
        if (impressionTracker.enabled) {
            val toastColor = if (QuestionDetailKonfig.recommendToastColorIsBlack) "black" else "orange"
            val feedType = if (postedQuestion.languageId != null) "language" else "country"
            val feedId = postedQuestion.languageId ?: postedQuestion.countryId!!
            AppUtils.postEvent(QuestionPostAnswerLogs(QuestionPostAnswerLogs.QuestionPostAnswerParams(postedQuestion.id.toString(), toastColor, feedType, feedId.toString(), "post")))
        }

        // A remaining count of 0 triggers the popup once; setting it to -1 keeps it from
        // triggering again.
        if (ReviewDescriptionPref.remainAnswerCount == 0) {
            showReviewPopupIfNeeded()

            ReviewDescriptionPref.remainAnswerCount = -1
        }

        val presenter = presenter
        val answeredQuestion = question
        val loadAnswersUseCase = presenter.useCase
        val answerListState = presenter.answerListState
        if (answeredQuestion.id != event.questionId) {
            return
        }

        // Builds the list item for the posted answer, notifying each bound property by its binding id.
        val answer = event.answer
        val type = answeredQuestion.type
        val feedId = answeredQuestion.languageId ?: answeredQuestion.countryId!!
        val questionerId = answeredQuestion.user?.id
        val item = AnswerDetailState()
        item.userId = answer.answeredUser?.id
        // Every setter is followed by notifyPropertyChanged with a fixed binding id for that
        // property.
        item.notifyPropertyChanged(5)
        item.questionerId = questionerId
        item.notifyPropertyChanged(70)
        item.answeredUserName = answer.answeredUser?.name
        item.notifyPropertyChanged(7)
        item.answeredUserImageUrl = answer.answeredUser?.imageUrl ?: "missing_thumb.png"
        item.notifyPropertyChanged(6)
        item.isDeleted = false
        item.notifyPropertyChanged(19)
        answer.answeredUser?.countryId
        item.refreshAll()
        answer.imageId
        item.notifyPropertyChanged(37)
        answer.audioId
        item.notifyPropertyChanged(9)
        item.imageUrl = answer.imageUrl
        item.notifyPropertyChanged(39)
        answer.audioUrl
        item.notifyPropertyChanged(10)
        item.stampId = answer.stampId
        item.notifyPropertyChanged(78)
        item.hasImage = answer.imageUrl != null || answer.stampId != null
        item.notifyPropertyChanged(35)
        item.hasAudio = answer.audioUrl != null
        item.notifyPropertyChanged(33)
        item.isLiked = answer.liked
        item.notifyPropertyChanged(60)
        item.likeCount = answer.likesCount.toInt()
        item.notifyPropertyChanged(65)
        item.disagreed = answer.disagreed
        item.notifyPropertyChanged(22)
        item.disagreesCount = answer.disagreesCount.toInt()
        item.notifyPropertyChanged(64)
        item.notifyPropertyChanged(14)
        item.bookmarkId = answer.bookmarkId
        item.notifyPropertyChanged(12)
        answer.choicedKeyword?.id
        item.notifyPropertyChanged(55)
        item.keywordName = answer.choicedKeyword?.name
        item.notifyPropertyChanged(56)
        val keywordName = item.keywordName
        // The label defaults to natural. The keyword's code maps by enum ordinal 1, 2 and 3 to a
        // little unnatural, unnatural and not understand, and any other ordinal keeps natural; an
        // ordinal of 2, for example, gives the unnatural label.
        var reactionLabelResId = R.string.questions_show_choice_keyword_natural
        if (keywordName != null) {
            when (SharedHelper.findByCode(keywordName).ordinal) {
                1 -> reactionLabelResId = R.string.questions_show_choice_keyword_a_little_unnatural
                2 -> reactionLabelResId = R.string.questions_show_choice_keyword_unnatural
                3 -> reactionLabelResId = R.string.questions_show_choice_keyword_not_understand
            }
        }
        item.reactionLabelResId = reactionLabelResId
        item.notifyPropertyChanged(73)
        item.notifyPropertyChanged(83)
        item.answerId = answer.id
        item.notifyPropertyChanged(3)
        item.timeAgo = ElapsedDatesManager.create(answer.createdAt)
        item.notifyPropertyChanged(80)
        answer.quick
        item.notifyPropertyChanged(72)
        item.isAnsweredByQuestioner = answer.answeredUser?.id == questionerId
        item.notifyPropertyChanged(8)
        questionerId == answer.answeredUser?.id
        item.notifyPropertyChanged(71)
        item.isExpanded = false
        item.notifyPropertyChanged(26)
        // The delete button starts hidden.
        item.deleteButtonVisibility = View.GONE
        item.notifyPropertyChanged(18)
        item.content = answer.content
        item.notifyPropertyChanged(15)
        item.isCountryQuestion = QuestionType.from(type) == QuestionType.COUNTRY
        item.notifyPropertyChanged(17)
        item.answeredUser = answer.answeredUser ?: AnswerDetailState.EMPTY_ANSWERED_USER
        item.notifyPropertyChanged(4)
        item.answer = answer
        item.notifyPropertyChanged(2)
        // Country questions get the native icon and language questions the earth icon.
        if (item.isCountryQuestion) {
            item.setStatus(R.string.ic_gl_ico_native)
        } else {
            item.setStatus(R.string.ic_earth)
        }
        if (!item.isCountryQuestion) {
            // Prefers the answerer's native language matching the question's feed, else the first one.
            val nativeLanguage = answer.answeredUser?.nativeLanguages?.firstOrNull { it.languageId == feedId }
                ?: answer.answeredUser?.nativeLanguages?.firstOrNull()
            if (nativeLanguage != null) {
                // setLikeCount receives the language name's resource id here, or 0 when the
                // language is unknown or the answerer has no native language.
                item.setLikeCount(LanguageRegistry.getLanguageByLong(nativeLanguage.languageId)?.resourceId ?: 0)
            } else {
                item.setLikeCount(0)
            }
            nativeLanguage?.languageId
            item.notifyPropertyChanged(63)
        } else {
            // For country questions the answerer's country resource id goes into the same setter,
            // and 0 is used without a country.
            val countryId = answer.answeredUser?.countryId
            if (countryId != null) {
                val country = CountryInfoManager.get(countryId.toInt())
                item.refreshAll()
                item.setLikeCount(country?.resourceId ?: 0)
            } else {
                item.refreshAll()
                item.setLikeCount(0)
            }
        }

        // Rows with id 0 are dropped, the new item is appended, and distinctBy keeps the first
        // occurrence. If an answer with the same id is already listed, for example after a reload,
        // that earlier entry stays and the new item is dropped.
        answerListState.answers = answerListState.answers
            .filter { it.answerId != 0L }
            .plus(listOf(item))
            .distinctBy { it.answerId }

        loadAnswersUseCase.getTimeStatus(answeredQuestion, UserPref.user.id).second.animate(presenter.view)

        val questionDetailView = presenter.view
        questionDetailView.hideProgress()
        // The form resets: the text is cleared, the draft removed, all previews hidden, and the
        // typing row restored after 150 ms.
        questionDetailView.binding.commentEditText.setText("")
        PostCachePref.removeAnswerDraft(questionDetailView.question.id)
        ViewUtils.gone(questionDetailView.binding.attachmentPreview.imageThumbnailContainer)
        ViewUtils.gone(questionDetailView.binding.attachmentPreview.audioThumbnailView)
        ViewUtils.gone(questionDetailView.binding.attachmentPreview.videoThumbnailContainer)
        questionDetailView.binding.commentComposeContainer.postDelayed({
            questionDetailView.updateInputButtons()
        }, 150L)

        // All three attachment holders are cleared, so the next handleAnswerInput disables send
        // for empty text.
        loadAnswersUseCase.keywordFilter = null
        loadAnswersUseCase.languageFilter = null
        loadAnswersUseCase.countryFilter = null

        // The revision is bumped so the rebound state differs from the previous one.
        answerListState.revision += 1L
        presenter.view.bindState(answerListState)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSuccessToPostQuestion(event: QuestionIdEvent) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUnSubscribeQuestion(event: QuestionUnsubscribedEvent) {
        // 0 marks the question as unsubscribed locally, and the list is redrawn so rows showing it update.
        question.subscribed = 0L
        // 0 marks the question as unsubscribed.
        questionAdapter.notifyDataSetChanged()
    }

    /**
     * Sticky, so an update posted before this fragment registered is still delivered on
     * registration. A non-null question replaces the cached one and its answers reload; the sticky
     * event is removed either way so it is not delivered again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onUpdateQuestion(event: QuestionUpdatedEvent) {
        event.question?.let {
            question = it
            presenter.loadAnswers(it.id, it, isOwnQuestion())
        }
        EventBus.getDefault().removeStickyEvent(QuestionUpdatedEvent::class.java)
    }

    var backPressHandler: BackPressHandler? = null

    /**
     * Read in onViewCreated: a value above 0 opens the point animation for that id.
     */
    val pendingDialogId: Lazy<Long> = lazy { FragmentPropertyGetter(this, 6)() as Long }

    val shouldShowConfirmDialog: Lazy<Boolean> = lazy { FragmentPropertyGetter(this, 3)() as Boolean }

    /**
     * Registers the menu, observers, event-bus subscriptions and listeners, and seeds the list
     * with the question row (plus the AI row for the asker) before any answers arrive. It then
     * wires every compose control, shows the matching hint and starts loading answers. It relies
     * on onCreate having set presenter.callback; the non-null assertion below throws otherwise.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The menu provider follows the view's lifecycle and is active only while the view is
        // resumed.
        requireActivity().addMenuProvider(SearchMenuProvider(this, 1), viewLifecycleOwner, Lifecycle.State.RESUMED)

        // The dialogs' button events (MessageDialogFragment posts them to the shared billing view model).
        questionViewModel.loadingState.observe(viewLifecycleOwner, FunctionObserver(18, QuestionDetailCallback2(this, 0)))

        viewLifecycleOwner.lifecycle.addObserver(UserGradeObserver(QuestionDetailCallback2(this, 9)))

        // Event Bus
        EventBus.getDefault().register(this)
        EventBusHelper.register(AnswerEvent(presenter.questionId), presenter.callback!!)

        binding.rootContainer.viewTreeObserver.addOnGlobalLayoutListener(GlobalLayoutListener(this, 2))

        // Pull to Refresh
        binding.questionDetailContainer.setOnRefreshListener(QuestionDetailResultHandler(this))

        if (isNotLoggedIn()) {
            AppUtils.postEvent(TutorialLogs(TutorialLogs.Params("send_answer_tutorial_type")))
            FunnelTracker.logTutorialFunnel(ScreenName.Tutorial3QuestionDetail)
        }

        val viewModel = getDetailViewModel()
        // Each view-model stream goes to QuestionDetailCallback2 with its own kind number, and
        // every observer stops with the view lifecycle.
        viewModel.answers.observe(viewLifecycleOwner, FunctionObserver(18, QuestionDetailCallback2(this, 10)))
        viewModel.questions.observe(viewLifecycleOwner, FunctionObserver(18, QuestionDetailCallback2(this, 11)))
        viewModel.deleteEvent.observe(viewLifecycleOwner, FunctionObserver(18, QuestionDetailCallback2(this, 12)))
        viewModel.toastEvent.observe(viewLifecycleOwner, FunctionObserver(18, QuestionDetailCallback2(this, 13)))
        viewModel.refreshEvent.observe(viewLifecycleOwner, FunctionObserver(18, QuestionDetailCallback2(this, 14)))
        viewModel.header.observe(viewLifecycleOwner, FunctionObserver(18, QuestionDetailCallback2(this, 15)))
        viewModel.footer.observe(viewLifecycleOwner, FunctionObserver(18, QuestionDetailCallback2(this, 1)))
        viewModel.loadingEvent.observe(viewLifecycleOwner, FunctionObserver(18, QuestionDetailCallback2(this, 2)))
        viewModel.errors.observe(viewLifecycleOwner, FunctionObserver(18, QuestionDetailCallback2(this, 3)))
        viewModel.status.observe(viewLifecycleOwner, FunctionObserver(18, QuestionDetailCallback2(this, 4)))
        viewModel.cancelItemEvent.observe(viewLifecycleOwner, FunctionObserver(18, QuestionDetailCallback2(this, 5)))
        viewModel.cancelEvent.observe(viewLifecycleOwner, FunctionObserver(18, QuestionDetailCallback2(this, 6)))
        viewModel.reportEvent.observe(viewLifecycleOwner, FunctionObserver(18, QuestionDetailCallback2(this, 7)))

        val blockViewModel = userViewModel
        val questionUserId = getQuestion().user?.id ?: 0L
        // The asker's block status is loaded before the state is observed; a question without a
        // user is checked with id 0.
        blockViewModel.loadBlockStatus(questionUserId, BlockFrom.QUESTION)
        blockViewModel.state.observe(viewLifecycleOwner, FunctionObserver(18, QuestionDetailCallback2(this, 8)))

        // Register request key
        childFragmentManager.setFragmentResultListener("fragment_result_request_key", viewLifecycleOwner, QuestionDetailResultHandler(this))

        // The report launcher (report2's registerLauncher); R8 stored it under backPressHandler,
        // while the option sheet reads it as requestLauncher.
        @Suppress("UNCHECKED_CAST")
        requestLauncher = registerLauncher(this) as ActivityResultLauncher<Intent>

        // The first question row is built with its fourth flag false and no profile; bindState
        // later replaces it with one that carries the loaded profile.
        val adapter = questionAdapter
        adapter.add(
            QuestionDetailItem(
                getQuestion(),
                isOwnQuestion(),
                isNotLoggedIn(),
                false,
                null,
                shareTo,
                requireActivity(),
                this,
                (getQuestion().answersCount ?: 0L) > 0L,
                isNativeLanguageMatch,
                hasPremiumFeatures,
                playingIndex
            )
        )
        if (isOwnQuestion()) {
            adapter.add(AiAnswerRow(getQuestion().aiAnswer, profile?.aiRequest?.aiAnswerRemainingCount, this))
        }

        val detailPresenter = getPresenter()
        getQuestion().user?.id
        val detailView = detailPresenter.view
        UserPref.user.id
        detailView.binding.questionDetailAnswers.adapter = detailView.questionAdapter
        detailView.binding.questionDetailAnswers.isNestedScrollingEnabled = false
        detailView.binding.questionDetailAnswers.layoutManager = LinearLayoutManager(detailView.requireContext())
        detailView.binding.questionDetailAnswers.addItemDecoration(FeedItemDecoration(detailView.requireContext()))
        detailView.binding.imageButton.setOnClickListener(QuestionDetailClickHandler(detailView, 2))
        detailView.binding.videoButton.setOnClickListener(QuestionDetailClickHandler(detailView, 3))
        detailView.binding.stickerButton.setOnClickListener(QuestionDetailClickHandler(detailView, 4))
        detailView.binding.templateButton.setOnClickListener(QuestionDetailClickHandler(detailView, 5))
        detailView.binding.recordVoiceButton.setOnClickListener(QuestionDetailClickHandler(detailView, 6))
        detailView.binding.keyboardButton.setOnClickListener(QuestionDetailClickHandler(detailView, 7))
        detailView.binding.commentEditText.setOnTouchListener(CameraTouchListener(detailView, 4))
        detailView.binding.commentEditText.onFocusChangeListener = FocusChangeListener(detailView, 2)
        // Runs the input rules once for the restored text, so send and mentions match it before
        // the watcher is added further down.
        detailView.handleAnswerInput(0, 0, detailView.binding.commentEditText.text.toString())

        // Stickers follow the tree map's key order, four per row.
        val stickers = StickerManager.stickerTreeMap.values.toMutableList()
        detailView.binding.stickerList.layoutManager = GridLayoutManager(detailView.context, 4)
        detailView.binding.stickerList.adapter = StickerMenuAdapter(stickers, detailView)
        detailView.binding.stickerList.isNestedScrollingEnabled = false
        detailView.binding.stickerList.setHasFixedSize(true)

        val commentEditText: TextView = detailView.binding.commentEditText
        commentEditText.addTextChangedListener(detailView.commentTextWatcher)
        detailView.binding.mentionTargetList.layoutManager = LinearLayoutManager(detailView.context)
        val mentionAdapter = SelectorAdapter()
        detailView.mentionTargetAdapter = mentionAdapter
        // A picked candidate's name (and a space) replaces what was typed after the "@".
        mentionAdapter.callback = { tag: TagInfo -> detailView.mentionClickListener(tag.name + " ") }
        detailView.binding.mentionTargetList.adapter = detailView.mentionTargetAdapter

        // The post, cancel and mention buttons.
        detailView.binding.postButton.setOnClickListener(QuestionDetailClickHandler(detailView, 8))
        detailView.binding.cancelButton.setOnClickListener(QuestionDetailClickHandler(detailView, 9))
        detailView.binding.mentionButton.setOnClickListener(QuestionDetailClickHandler(detailView, 10))
        // The attachment previews' delete buttons (0 asks to delete the photo, 1 the video).
        detailView.binding.attachmentPreview.deleteImage.setOnClickListener(QuestionDetailClickHandler(detailView, 0))
        detailView.binding.attachmentPreview.deleteVideo.setOnClickListener(QuestionDetailClickHandler(detailView, 1))
        // The send button posts the typed answer.
        detailView.binding.answerSendButton.setOnClickListener(QuestionDetailClickHandler(detailView, 12))
        detailView.binding.commentButton.setOnClickListener(QuestionDetailClickHandler(detailView, 13))

        // Premium users may record longer voice answers (milliseconds)
        val maxRecordingMillis = if (detailView.isPremiumUser) 60000 else 10000
        detailView.binding.audioRecorder.audioRecordingNote.setOnClickListener(QuestionDetailClickHandler(detailView, 14))
        // The recorder (audioRecorder): record, stop (the recording button) and close.
        detailView.binding.audioRecorder.canTakeLongRecording = detailView.isPremiumUser
        // The record button gets the same millisecond limit that was computed above.
        detailView.binding.audioRecorder.recordButton.setOnClickListener(FeedClickDispatcher(detailView, maxRecordingMillis, 8))
        detailView.binding.audioRecorder.recordingButton.setOnClickListener(QuestionDetailClickHandler(detailView, 15))
        detailView.binding.audioRecorder.closeButton.setOnClickListener(QuestionDetailClickHandler(detailView, 16))
        detailView.binding.audioRecorder.doneButton.setOnClickListener(QuestionDetailClickHandler(detailView, 17))
        detailView.binding.attachmentPreview.audioThumbnailView.bind(detailView.recordingPlayback, DialogActionHandler(detailView, 1))

        // Learning level of the question's language among the asker's study languages
        val learningLevel = detailView.getQuestion().user?.studylanguages()
            ?.firstOrNull { it.languageId == detailView.getQuestion().languageId }
            ?.let { it.learningLevelId.toInt() } ?: 1

        val hintPresenter = detailView.getPresenter()
        val hintQuestion = detailView.getQuestion()
        val hasAudio = detailView.getQuestion().audioId != null
        // The answer input's controller is the presenter's model (its keyword and tutorial state).
        val inputController = hintPresenter.useCase
        val questionType = QuestionType.from(hintQuestion.type)
        val close = hintQuestion.close
        // For non-pronunciation questions, an open question with audio shows the audio hint and an
        // open country question shows none. The offline case opens the field and picks the hint by
        // native language. Any other open question shows the hint for learning level 1 to 4, and
        // any other level shows none.
        if (questionType != QuestionType.MY_PRONOUNCE && questionType != QuestionType.YOU_PRONOUNCE) {
            if (hasAudio && !close) {
                val levelHintView: FloatingAnswerHintView = hintPresenter.view.binding.levelHintView
                levelHintView.showModeContent(-1, 2, null)
            } else if (questionType == QuestionType.COUNTRY && !close) {
                hintPresenter.view
            } else if (inputController.isOffline()) {
                // This synthetic ACTION_DOWN touch reaches the edit text's touch
                // listener as a real press would.
                hintPresenter.view.binding.commentEditText.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, 0.0f, 0.0f, 0))
                val hintView = hintPresenter.view
                hintView.displayState = hintView.displayState.copy(hasHintBalloonDisplayed = true)
                val levelHintView: FloatingAnswerHintView = hintView.binding.levelHintView
                val nativeLanguageId = UserPref.user.nativeLanguages.getOrNull(0)?.languageId ?: -1
                // Native language ids 21 and 22 get a different hint variant; a user without a
                // native language (-1) gets the first variant.
                if (nativeLanguageId != 21 && nativeLanguageId != 22) {
                    levelHintView.showModeContent(4, 0, null)
                } else {
                    levelHintView.showModeContent(4, 4, null)
                }
            } else if (!close) {
                when (learningLevel) {
                    1 -> hintPresenter.view.binding.levelHintView.showModeContent(1, 1, null)
                    2 -> hintPresenter.view.binding.levelHintView.showModeContent(2, 1, null)
                    3 -> hintPresenter.view.binding.levelHintView.showModeContent(3, 1, null)
                    4 -> hintPresenter.view.binding.levelHintView.showModeContent(4, 1, null)
                }
            }
        } else {
            // For pronunciation questions, the hint anchored on the record voice button shows only
            // to users other than the asker who have not answered yet, and only while the question
            // is open.
            if (!hintPresenter.isOwnUser(hintQuestion.user?.id)) {
                val alreadyAnswered = hintQuestion.answers.any { answer ->
                    val answeredUser = answer.answeredUser
                    answeredUser != null && answeredUser.id == UserPref.user.id
                }
                if (!alreadyAnswered && !close) {
                    val hintView = hintPresenter.view
                    hintView.displayState = hintView.displayState.copy(hasHintBalloonDisplayed = true)
                    val levelHintView: FloatingAnswerHintView = hintView.binding.levelHintView
                    levelHintView.showModeContent(-1, 3, hintView.binding.recordVoiceButton)
                    levelHintView.showHint()
                }
            }
        }

        val keywordPresenter = detailView.getPresenter()
        val keywords = detailView.getQuestion().keywords
        val keywordQuestionType = QuestionType.from(detailView.getQuestion().type)
        // Only CHOICE questions pass their keywords to the model.
        if (keywordQuestionType == QuestionType.CHOICE) {
            keywordPresenter.useCase.onKeywordsChanged(keywords)
        }

        val questionId = detailView.getQuestion().id
        detailView.getPresenter().loadAnswers(questionId, detailView.getQuestion(), detailView.isOwnQuestion())

        detailView.getPresenter().updateCommentComposeVisibility(detailView.getQuestion().close, detailView.getQuestion().user?.id)

        val hintTextPresenter = getPresenter()
        val question = getQuestion()
        hintTextPresenter.view.binding.commentEditText.setHintTextByQuestion(question)

        // The point animation shows only for logged-in users on a visit other than the first one,
        // and only with a positive pending id.
        if (!isNotLoggedIn() && !isFirstVisitShown.value) {
            if (pendingDialogId.value > 0L) {
                // The quick points just gained ("quick_point" launch): their animation.
                PointAnimationDialog().showPointAnimation(parentFragmentManager, pendingDialogId.value, this)
            }
        }
    }

	/**
	 * The feedback load started by handleBackPress; a second back press while it runs cancels it.
	 */
	var load_answer_job: Job? = null

	// Built on first use, as the question editor builds its recorder (nothing assigned the field).
	val lazyAudioRecorder: Lazy<AudioRecorder> = lazy { AudioRecorder() }

	/**
	 * Decides in handleBackPress whether the last eligible answer (question feedback) or a
	 * specific answerer's answer (answer feedback) gets the sheet.
	 */
	val lazyFeedbackType: Lazy<FeedbackType> = lazy { FragmentPropertyGetter(this, 14)() as FeedbackType }

	/**
	 * Read through isFeatureEnabled: in bindState it disables answer rows, hides the creation time
	 * and adds the review request row.
	 */
	val lazyFeatureEnabled: Lazy<Boolean> = lazy { FragmentPropertyGetter(this, 16)() as Boolean }

	@JvmName("currentPresenter")
	fun getPresenter(): QuestionDetailPresenter = presenter

	@JvmName("currentQuestion")
	fun getQuestion(): QuestionEntity = question

	/**
	 * The recorder is created on the first call.
	 */
	fun getAttachmentViewModel(): AudioRecorder = lazyAudioRecorder.value

	fun isFeatureEnabled(): Boolean = lazyFeatureEnabled.value

	fun getDetailViewModel(): QuestionDetailViewModel = answerViewModel

	/**
	 * The index of the player that plays now (Int.MIN_VALUE while none plays), for the rows' audio
	 * buttons: the question row plays under -10, an answer row under its position.
	 */
	val playingIndex: LiveData<Int> by lazy {
		// Example: a status of (3, PLAY) gives 3, while (3, any other non-playing state) gives
		// Int.MIN_VALUE, so no row shows as playing.
		getDetailViewModel().getPlayerManager().status.map { (index, state) ->
			if (state == PlayerState.PLAY || state is PlayingState) index else Int.MIN_VALUE
		}
	}

	/**
	 * Whether the answer's own recording (player index -20) is playing, for the audio thumbnail's
	 * play and pause buttons.
	 */
	val recordingPlayback: LiveData<Boolean> by lazy {
		getDetailViewModel().getPlayerManager().status.map { (index, state) ->
			index == -20 && (state == PlayerState.PLAY || state is PlayingState)
		}
	}

	/**
	 * The feedback popup of handleBackPress: the chosen answer is loaded again (its feedback may
	 * have changed since the list was bound) and the answer feedback sheet opens for it, once.
	 */
	private suspend fun loadAnswer(answerState: AnswerDetailState) {
		// Rows without an answer id do nothing.
		val answerId = answerState.answerId ?: return
		val answer = getPresenter().useCase.runInScope(getQuestion().id, answerId) as AnswerEntity
		// The flag is set before the sheet is shown, so handleBackPress no longer intercepts back
		// afterwards.
		displayState = displayState.copy(answerFeedbackDialogDisplayed = true)
		val dialog = AnswerFeedbackDialog()
		val arguments = Bundle()
		arguments.putLong("answer_id", answer.id)
		arguments.putParcelable("answer_user", answer.answeredUser ?: AnswerDetailState.EMPTY_ANSWERED_USER)
		// is_feedback_provided is taken from the freshly loaded answer, not from the listed row.
		arguments.putBoolean("is_feedback_provided", answer.feedback != null)
		dialog.arguments = arguments
		dialog.show(parentFragmentManager, AnswerFeedbackDialog::class.java.simpleName)
	}

	/**
	 * Returns true when it has consumed the back press. The order is: the one-time feedback sheet
	 * for the asker, then stopping or finishing the recorder, then closing the attachment panel;
	 * otherwise it returns false.
	 */
	fun handleBackPress(): Boolean {
		// only while the feedback dialog hasn't been shown yet
		if (!displayState.answerFeedbackDialogDisplayed) {
			// when load_answer_job is processing
			if (load_answer_job?.isActive == true) {
				// A back press during the load cancels it, marks the sheet as handled and lets
				// back proceed, so later presses are not intercepted for feedback.
				load_answer_job?.cancel()
				displayState = displayState.copy(answerFeedbackDialogDisplayed = true)
				return false
			}
			// Process for displaying feedback popups.
			// Only when there is the feedback which fits the following conditions, feedback dialog will be displayed.
			// - the question belongs to the login user
			// - the answers are not from Bot and not from the login user
			// - the answers don't contain login user's gift
			val presenterImpl = getPresenter()
			val feedbackType = lazyFeedbackType.value
			val loginUser: UserPrefEntity = UserPref.user
			val answerListState = presenterImpl.answerListState
			val questionerId = getQuestion().user?.id
			// if the question belongs to the login user...
			if (questionerId != null && loginUser.id == questionerId) {
				// exclude bot's answers and login user's own answers
				val filteredAnswers = answerListState.answers.filter { !it.answer.isBot() && (it.userId == null || loginUser.id != it.userId) }
				// Example: three answers, one by a bot and one by the asker, leave one eligible
				// answer; if that answer holds a gift from the asker, the condition fails and no
				// sheet opens.
				if (filteredAnswers.isNotEmpty() &&
					// if the answers don't contain my gift
					filteredAnswers.flatMap { it.answer.gifts ?: emptyList() }.let { gifts ->
						gifts.isEmpty() || gifts.none { it.gifter.id == loginUser.id }
					}
				)
					(
						// when question feedback
					if (feedbackType == FeedbackType.QuestionFeedback.instance) {
							// Question feedback picks the last eligible answer, and answer
							// feedback picks the first one by the named answerer. No match falls
							// through to the recorder checks below.
							filteredAnswers.lastOrNull()
						} else {
							// when answer feedback
							(feedbackType as? FeedbackType.AnswerFeedback)?.let { answerFeedback ->
								filteredAnswers.firstOrNull { answer -> answer.userId != null && answer.userId == answerFeedback.answererId }
							}
						}

						)?.let { feedbackAnswer ->
						load_answer_job = viewLifecycleOwner.lifecycleScope.launch {
							loadAnswer(feedbackAnswer)
						}
						return true
					}
			}
		}

		// While the recorder is shown, back always stays on this screen: it stops an active
		// recording, or else finishes through done when done is enabled.
		if (ViewUtils.isVisible(binding.audioRecorder.root)) {
			if (ViewUtils.isVisible(binding.audioRecorder.recordingButton)) {
				binding.audioRecorder.recordingButton.callOnClick()
			} else if (binding.audioRecorder.doneButton.isEnabled) {
				binding.audioRecorder.doneButton.callOnClick()
			}
			return true
		}
		if (ViewUtils.isVisible(binding.attachmentContainer)) {
			showDefaultInputButtons()
			ViewUtils.hide(binding.attachmentContainer)
			return true
		}
		return false
	}

	/**
	 * Opens the attachment panel on its picker view, with the sticker container and the recorder
	 * hidden.
	 */
	fun showStickerPicker() {
		showAlternateInputButtons()
		ViewUtils.showView(binding.attachmentContainer)
		ViewUtils.showView(binding.attachmentSelectContainer)
		ViewUtils.hideView(binding.stickerContainer)
		ViewUtils.hideView(binding.audioRecorder.root)
		ViewUtils.showView(binding.pickerContainer)
	}

	/**
	 * Long recordings are allowed when the user has premium features or the asker is premium.
	 */
	fun isPremiumEligible() = (UserPref.eligiblePremiumFeatures() || getQuestion().user?.premium == true)

	/**
	 * Returns true whenever the recorder is visible. Only when no recording is running and the
	 * record button is disabled does it press done.
	 */
	fun tryClickRecordingButton(): Boolean {
		if (ViewUtils.isVisible(binding.audioRecorder.root)) {
			if (ViewUtils.isVisible(binding.audioRecorder.recordingButton)) {
				return true
			}
			else if (binding.audioRecorder.recordButton.isEnabled) {
				return true
			} else {
				binding.audioRecorder.doneButton.callOnClick()
				return true
			}
		}
		return false
	}

	/**
	 * The request code says which attachment action to take once the user confirms the
	 * replacement; onActivityResult handles 130, 140 and 150.
	 */
	fun showAttachmentReplaceDialog(requestCode: Int) {
		DialogHelper.showDialog(AttachmentReplaceConfirmationDialog().apply {
			setTargetFragment(this@QuestionDetailFragment, requestCode)
		}, parentFragmentManager, "AttachmentReplaceConfirmationDialog")
	}

	/**
	 * Turning off both focus flags keeps taps from focusing the field while a recorder state is
	 * active; the attachment and sticker buttons are disabled along with it.
	 */
	fun disableCommentEditing() {
		binding.commentEditText.apply {
			isFocusable = false
			isFocusableInTouchMode = false
		}
		ViewUtils.disable(binding.showAttachmentButton)
		ViewUtils.disable(binding.showStickerSelectorButton)
	}

	/**
	 * Touch focus is restored only for a visible field; a hidden one stays unfocusable by touch
	 * until the next call.
	 */
	fun enableCommentEditing() {
		binding.commentEditText.apply {
			isFocusable = true
			if (ViewUtils.isVisible(this)) {
				isFocusableInTouchMode = true
			}
		}
		ViewUtils.enable(binding.showAttachmentButton)
		ViewUtils.enable(binding.showStickerSelectorButton)
	}

	/**
	 * Parcelable so it can be stored in the saved state bundle and survive recreation.
	 */
	@Parcelize
    data class DisplayState(
        /**
         * Whether the answer feedback dialog has already been handled.
         * This flag prevents to display dialog many times.
         */
        val answerFeedbackDialogDisplayed: Boolean,
        val hasHintBalloonDisplayed: Boolean
    ) : Parcelable
}
