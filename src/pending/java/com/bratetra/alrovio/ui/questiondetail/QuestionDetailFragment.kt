package com.bratetra.alrovio.ui.questiondetail

import analytics.AnalyticsEvent
import analytics.PointEvent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.ui.widget.ProvideAnswerListener
import attachment.AttachmentHandler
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
import detail.LikeLimitEvent
import app.answer2.QuestionDetailViewModel
import app.answer2.ScreenState
import dialog.DisagreeDialogFragment
import app.questiondetail.dialog.InfoDialogFragment
import app.answer2.QuestionDetailCallbacks
import dialog.ReactionDialogFragment
import dialog.ReactionType
import app.questiondetail.dialog.TranslationOrTransliterationDialog
import executors.hide
import com.bratetra.alrovio.util.extension.isVisible
import executors.show
import feedback.FeedbackViewModel
import app.holder.ItemHolderBinder
import json.JsonConverter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import launcher.RequestLauncher
import limit.LimitSnackbar
import limit.LimitType
import app.audio.AudioPlayer
import permission.PermissionCallbacks
import premium.AdClickListener
import app.ui.widget.BillingViewModel
import screen.ScreenUtils
import app.languageselector.SelectorAdapter
import app.tracking.ImpressionTracker
import translate.TranslationSource
import utils.AppUtils
import viewmodel.ViewModelFactory

class QuestionDetailFragment : Fragment(), AnswerItemListener, ProvideAnswerListener, AdClickListener,
    PermissionCallbacks, AttachmentListener, QuestionDetailCallbacks, CoroutineScope {

    companion object {
        private const val REQUEST_TRANSLATION = 4001
        private const val REQUEST_TRANSLITERATION = 4002
        private const val REQUEST_INFO_DIALOG = 5000
        private const val MAX_SHARE_TEXT_LENGTH = 100
        private const val ELLIPSIS = "..."
        private const val HASHTAG = "#AlroVio"

        /**
         * Builds "<text> #AlroVio <url>". An empty question text gives "" with no hashtag or URL,
         * so callers can treat "" as nothing to share.
         */
        private fun buildShareText(fragment: QuestionDetailFragment): String {
            val url = fragment.getQuestion().url
            val text = KeywordHighlighter.buildQuestionText(fragment.requireContext(),
                fragment.getQuestion())
            if (text.isEmpty()) return ""
            // Text over MAX_SHARE_TEXT_LENGTH keeps its first 100 characters plus ELLIPSIS. For
            // example, 150 characters drop the last 50 and become 103 characters including "...".
            // Text of exactly 100 characters is kept whole.
            val shareText = if (text.length > MAX_SHARE_TEXT_LENGTH) {
                text.dropLast(text.length - MAX_SHARE_TEXT_LENGTH) + ELLIPSIS
            } else {
                text
            }
            return "$shareText $HASHTAG $url"
        }
    }

    private var isMentionEnabled: Boolean = false
    private var comment: String? = null
    private var isPosting = false
    private var hasPendingDraft = false
    private var hasPremiumFeatures = false
    private var profile: ProfileEntity? = null
    lateinit var billingViewModelFactory: ViewModelFactory
    lateinit var presenter: QuestionDetailPresenter
    private var coroutineJob: Job? = null
    lateinit var requestLauncher: RequestLauncher
    lateinit var audioPlayer: AudioPlayer
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var blockViewModelFactory: ViewModelFactory
    private var questionEntity: QuestionEntity? = null
    private var attachmentHandler: AttachmentHandler? = null
    private lateinit var binding: QuestionDetailBinding
    private lateinit var commentAdapter: SelectorAdapter

    init {
        FirebasePerformance.getInstance().newTrace(QuestionDetailFragment::class.java.simpleName)
    }

    internal val answerViewModel by viewModels<QuestionDetailViewModel> { viewModelFactory }
    internal val userViewModel by viewModels<BlockViewModel> { blockViewModelFactory }
    private val commentViewModelHolder by activityViewModels<FeedbackViewModel>()
    private val userPref: UserPrefEntity = UserPref.user
    private val impressionTracker = ImpressionTracker()

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * These lazy reads call requireArguments on first use, so they throw if the fragment was
     * created without arguments. Missing keys fall back to false, 0 or "".
     */
    private val isPremiumUser by lazy {
        requireArguments().getBoolean("isPremiumUser", false)
    }
    private val source by lazy {
        requireArguments().getString("source") ?: ""
    }
    private val level by lazy {
        // A stored null "level" is also mapped to "default", not only a missing key.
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
    private val answerAdapter = ItemHolderBinder()
    private val questionType by lazy { requireArguments().getString("questionType") ?: "" }
    var answerList = mutableListOf<Any>()
    private val mentionCandidates by lazy { mutableListOf<String>() }
    private val shownAnswerIds by lazy { mutableSetOf<Long>() }

    private val questionViewModel by activityViewModels<BillingViewModel> { billingViewModelFactory }

    private var displayState = DisplayState(false, false)

    /**
     * Uses binding on each click, so it must only fire after binding has been assigned.
     */
    private val mentionClickListener: (String) -> Unit = { mention ->
        insertMention(binding.commentEditText, mention)
    }

    override fun hideProgress() {
        binding.progressCircular.hide()
    }

    override fun showLevelHint() {
        // Records that the first-visit hint was handled before hiding it, so later state copies
        // keep that flag.
        displayState = displayState.copy(isFirstVisitShown = true)
        binding.levelHintView.hideHint()
    }

    override fun showCommentKeyboard() {
        val commentInputView = binding.commentEditText
        AppUtils.showKeyboard(this, commentInputView)
    }

    private fun hideMentionList() {
        binding.mentionTargetList.hide()
        // Clearing the adapter as well as hiding keeps the list from holding stale candidates.
        binding.mentionTargetList.adapter = null
    }

    private fun showContent() {
        // The layout is made visible before the FINALIZE state is applied and the screen is
        // refreshed.
        binding.contentLayout.root.show()
        applyViewState(ScreenState.FINALIZE)
        ScreenUtils.refresh(this)
    }

    /**
     * Returns false, changing nothing, for an empty mention or a disabled field. Otherwise it
     * replaces the partial mention or the selection and returns true.
     */
    private fun insertMention(text: DynamicalAnswerEditText, mentionString: String): Boolean {
        if (TextUtils.isEmpty(mentionString) || !text.isEnabled) return false

        val selStart = text.selectionStart
        val selEnd = text.selectionEnd

        val fullText = text.text.toString()
        // Both finders return -1 when the cursor is not inside a mention. That sentinel is what
        // the fallback to the raw selection below relies on.
        val mentionStart = MentionParser.findMentionStart(selStart, fullText)
        val mentionEnd = MentionParser.findMentionEnd(selEnd, fullText)

        // Replace the mention being typed, or the current selection if there is none
        val rangeStart = if (mentionStart != -1) mentionStart else selStart
        val rangeEnd = if (mentionEnd != -1) mentionEnd else selEnd

        // The min and max guard against a backwards range, where the selection start lies after
        // its end. Without them, replace would get start > end.
        text.text!!.replace(minOf(rangeStart, rangeEnd), maxOf(rangeStart, rangeEnd), mentionString)
        AppUtils.toggleKeyboard(this, text)
        updateInputButtons()

        return true
    }

    private fun isAttachmentVisible() = binding.attachmentContainer.isVisible()

    private fun isContentHidden() = !binding.contentLayout.root.isVisible()

    private fun isOwnQuestion(): Boolean {
        return getQuestion().user?.id == userPref.id
    }

    private fun isNotLoggedIn(): Boolean = !AppPreferences.isTutorialFinished

    fun onAnswerHelpful(answerViewModel: AnswerDetailState) {
        val answer = answerViewModel.answer
        // An answer already marked helpful sends its stored feedback again, falling back to
        // HELPFUL when that is null. Otherwise the info dialog is opened and reports back under
        // REQUEST_INFO_DIALOG.
        if (answer.isHelpful) {
            AppUtils.enqueueFeedback(answer.id, answer.feedback ?: AnswerEntity.Feedback.HELPFUL.value(), null)
            handleFeedbackPrompt(true)
        } else {
            val dialog = InfoDialogFragment()
            dialog.setTargetFragment(this, REQUEST_INFO_DIALOG)
            val arguments = Bundle()
            arguments.putParcelable("answer", answer)
            dialog.arguments = arguments
            dialog.show(parentFragmentManager, InfoDialogFragment::class.java.simpleName)
        }
    }

    override fun showTranslationDialog(
        id: Long, detectedLanguageId: Long, type: TranslationSource) {
        // Each source type has its own request code, so the result coming back through the target
        // fragment shows which dialog produced it.
        val requestCode = when (type) {
            TranslationSource.TRANSLATION -> REQUEST_TRANSLATION
            TranslationSource.TRANSLITERATION -> REQUEST_TRANSLITERATION
        }
        val dialog = TranslationOrTransliterationDialog()
        val arguments = Bundle()
        arguments.putLong("id", id)
        arguments.putLong("detectedLanguageId", detectedLanguageId)
        // The dialog gets the enum ordinal, not the name. Reordering TranslationSource would
        // change how an already-built Bundle is read.
        arguments.putInt("translationType", type.ordinal)
        dialog.arguments = arguments
        dialog.setTargetFragment(this, requestCode)
        dialog.showOnce(requireActivity().supportFragmentManager)
    }

    private fun showDisagreeDialog(questionId: Long, answerId: Long) {
        val dialog = ReactionDialogFragment()
        val arguments = Bundle()
        arguments.putLong("questionId", questionId)
        arguments.putLong("answerId", answerId)
        // ReactionType is also passed by ordinal. Disagree and Like share ReactionDialogFragment
        // and differ only by this value.
        arguments.putInt("type", ReactionType.Disagree.ordinal)
        dialog.arguments = arguments
        dialog.show(parentFragmentManager, ReactionDialogFragment::class.java.simpleName)
    }

    private fun onDisagreeClicked(answerEntity: AnswerEntity) {
        // When the disagree quota is used up, the snackbar shows the hours until the count
        // refreshes. No feedback is shown if the activity is gone or its content view is not a
        // ViewGroup.
        if (!getDetailViewModel().canOperateOn(getQuestion(), answerEntity)) {
            val contentView = activity?.let { AppUtils.getContentView(it) }
            val group = contentView as? ViewGroup
            if (group != null) {
                LimitSnackbar.make(
                    group,
                    LimitType.DISAGREE,
                    getDetailViewModel().profile.disagree.hoursUntilNextCountRefresh
                ).show()
            }
        } else {
            val disagreeKonfig = DisagreeKonfig
            AppUtils.postEvent(AnalyticsEvent(AnalyticsEvent.Params("open", disagreeKonfig.showPointDescription)))
            val question = getQuestion()
            val showPointDescription = disagreeKonfig.showPointDescription
            val dialog = DisagreeDialogFragment()
            val arguments = Bundle()
            // Question and answer reach the dialog as JSON strings, so they must round-trip
            // through JsonConverter.
            arguments.putString("question", JsonConverter().toJson(question))
            arguments.putString("answer", JsonConverter().toJson(answerEntity))
            arguments.putBoolean("showPointDescription", showPointDescription)
            dialog.arguments = arguments
            dialog.show(parentFragmentManager, DisagreeDialogFragment::class.java.simpleName)
        }
    }

    private fun showLikeDialog(questionId: Long, answerId: Long) {
        val dialog = ReactionDialogFragment()
        val bundle = Bundle()
        bundle.putLong("questionId", questionId)
        bundle.putLong("answerId", answerId)
        bundle.putInt("type", ReactionType.Like.ordinal)
        dialog.arguments = bundle
        dialog.show(parentFragmentManager, ReactionDialogFragment::class.java.simpleName)
    }

    private fun onLikeClicked(answerEntity: AnswerEntity) {
        // The point event is posted only when a screen name was passed in arguments. The like
        // itself still proceeds without it.
        if (screenName.length > 0) {

            // Any type other than "CountryQuestion" is reported as LANGUAGE, including an empty or
            // unknown type.
            val questionType = if (getQuestion().type == "CountryQuestion") "COUNTRY" else "LANGUAGE"

            AppUtils.postEvent(
                PointEvent(
                    PointEvent.Params(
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
            !QuestionDetailViewModel.isAlreadyLiked(question, answerEntity)
        ) {
            // The limit event carries the hours until refresh, and the early return keeps the like
            // request from being sent.
            viewModel.likeLimitEvent.value = LikeLimitEvent(viewModel.profile.like.hoursUntilNextCountRefresh, true)
            return
        }
        // The like runs in the view model's scope, so it is not tied to this fragment's view
        // lifecycle.
        viewModel.launch {
            viewModel.like(question, answerEntity)
        }
    }

    fun resetImpressions() {
        impressionTracker.reset()
    }
}
