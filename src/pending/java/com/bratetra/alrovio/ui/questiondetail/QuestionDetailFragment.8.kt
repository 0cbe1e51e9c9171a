package com.bratetra.alrovio.ui.questiondetail

import aianswer.AiAnswerEvent
import aianswer.AiAnswerPoller
import ads.AdClickListener
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.d2_2
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.ConfirmDialogEvent
import app.analytics.TutorialEvent
import app.answer2.AiAnswerReceiver
import app.answer2.FeedItemDecoration
import app.answer2.QuestionDetailCallbacks
import app.answer2.QuestionDetailClickHandler
import app.answer2.QuestionDetailObserver
import app.answer2.QuestionDetailResultHandler
import app.audio.UserGradeObserver
import app.blockuser.BlockViewModel
import app.bookmark.SearchMenuProvider
import app.camera.CameraTouchListener
import app.camera.FunctionObserver
import app.funnel.FunnelTracker
import app.funnel.ScreenName
import app.holder.ItemHolderBinder
import app.mapping.AiAnswerItem
import app.mapping.AnswerItemListener
import app.mapping.QuestionDetailItem
import app.premium2.PremiumNoOpConsumer
import app.profile.StickerMenuAdapter
import app.purchase.FocusChangeListener
import app.purchase.PlaybackListener
import app.questiondetail.dialog.AttachmentListener
import app.questiondetail.dialog.ConfirmDialogFragment
import app.ui.widget.BillingViewModel
import app.ui.widget.ProvideAnswerListener
import app.util5.AppUtils
import billing.ToastHelper
import callback.DetailCallback
import com.bratetra.alrovio.data.entity.ProfileEntity
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.util.customView.FloatingAnswerHintView
import databinding.QuestionDetailBinding
import event.EventBusRegistrar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.listeners.BackPressHandler
import layout.GlobalLayoutHandler
import mention.MentionTargetAdapter
import question.QuestionType
import app.report2.FragmentLauncherHelper
import org.greenrobot.eventbus.EventBus
import permission.PermissionCallbacks
import popup.PopupDialogFragment
import recording.RecordButtonListener
import share.ShareTarget
import sticker.StickerCatalog
import task.BlockCheckTask
import viewmodel.InjectedViewModelLazy

class QuestionDetailFragment : Fragment(), QuestionDetailCallbacks, AnswerItemListener, ProvideAnswerListener, AdClickListener, PermissionCallbacks, AttachmentListener,
    CoroutineScope {

    var hasPremiumFeatures: Boolean = false

    var profile: ProfileEntity? = null

    var backPressHandler: BackPressHandler? = null

    lateinit var shareTo: ShareTarget

    lateinit var binding: QuestionDetailBinding

    lateinit var mentionTargetAdapter: MentionTargetAdapter

    lateinit var blockViewModelLazy: InjectedViewModelLazy

    lateinit var questionAdapter: ItemHolderBinder

    lateinit var isFirstVisitShown: Lazy<Boolean>

    lateinit var pendingDialogId: Lazy<Long>

    lateinit var shouldShowConfirmDialog: Lazy<Boolean>

    lateinit var userViewModelLazy: InjectedViewModelLazy

    lateinit var displayState: DisplayState

    lateinit var commentTextWatcher: d2_2

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The menu is shown only while the view is resumed and is removed along with the view's
        // lifecycle.
        requireActivity().addMenuProvider(SearchMenuProvider(this, 1), viewLifecycleOwner, Lifecycle.State.RESUMED)

        (userViewModelLazy.value as BillingViewModel).events.observe(viewLifecycleOwner, FunctionObserver(18, QuestionDetailObserver(this, 0)))

        viewLifecycleOwner.lifecycle.addObserver(UserGradeObserver(QuestionDetailObserver(this, 9)))

        // Event Bus
        EventBusRegistrar.register(EventBus.getDefault(), this)

        binding.rootContainer.viewTreeObserver.addOnGlobalLayoutListener(GlobalLayoutHandler(this, 2))

        // Pull to Refresh
        binding.questionDetailContainer.setOnRefreshListener(QuestionDetailResultHandler(this))

        // Logged-out users are counted in the answer tutorial and its funnel.
        if (isNotLoggedIn()) {
            AppUtils.postEvent(TutorialEvent(TutorialEvent.Params("send_answer_tutorial_type")))
            FunnelTracker.logTutorialFunnel(ScreenName.Tutorial3QuestionDetail)
        }

        val viewModel = detailViewModel()
        // All observers are bound to the view lifecycle, so they detach when the view is destroyed
        // and a re-created view does not receive duplicate callbacks.
        viewModel.answers.observe(viewLifecycleOwner, FunctionObserver(18, QuestionDetailObserver(this, 10)))
        viewModel.questions.observe(viewLifecycleOwner, FunctionObserver(18, QuestionDetailObserver(this, 11)))
        viewModel.deleteEvent.observe(viewLifecycleOwner, FunctionObserver(18, QuestionDetailObserver(this, 12)))
        viewModel.toastEvent.observe(viewLifecycleOwner, FunctionObserver(18, QuestionDetailObserver(this, 13)))
        viewModel.refreshEvent.observe(viewLifecycleOwner, FunctionObserver(18, QuestionDetailObserver(this, 14)))
        viewModel.header.observe(viewLifecycleOwner, FunctionObserver(18, QuestionDetailObserver(this, 15)))
        viewModel.footer.observe(viewLifecycleOwner, FunctionObserver(18, QuestionDetailObserver(this, 1)))
        viewModel.loadingEvent.observe(viewLifecycleOwner, FunctionObserver(18, QuestionDetailObserver(this, 2)))
        viewModel.errors.observe(viewLifecycleOwner, FunctionObserver(18, QuestionDetailObserver(this, 3)))
        viewModel.status.observe(viewLifecycleOwner, FunctionObserver(18, QuestionDetailObserver(this, 4)))
        viewModel.cancelItemEvent.observe(viewLifecycleOwner, FunctionObserver(18, QuestionDetailObserver(this, 5)))
        viewModel.cancelEvent.observe(viewLifecycleOwner, FunctionObserver(18, QuestionDetailObserver(this, 6)))
        viewModel.reportEvent.observe(viewLifecycleOwner, FunctionObserver(18, QuestionDetailObserver(this, 7)))

        // Keep listening for the AI answer while it is still being generated
        if (requireQuestion().aiAnswer?.status?.type?.name == "IN_PROGRESS") {
            val questionId = requireQuestion().id
            val receiver = AiAnswerReceiver(DetailCallback(this, viewModel, 4))
            viewModel.aiAnswerReceiver = receiver
            AiAnswerPoller.subscribe(AiAnswerEvent(questionId), receiver)
        }

        val blockViewModel = blockViewModelLazy.value as BlockViewModel
        // A question without a user makes the block check run for id 0.
        val questionUserId = requireQuestion().user?.id ?: 0L
        blockViewModel.launch(block = BlockCheckTask(blockViewModel, questionUserId, null, 10))
        blockViewModel.state.observe(viewLifecycleOwner, FunctionObserver(18, QuestionDetailObserver(this, 8)))

        // Register request key
        childFragmentManager.setFragmentResultListener("fragment_result_request_key", viewLifecycleOwner, QuestionDetailResultHandler(this))

        backPressHandler = FragmentLauncherHelper.registerLauncher(this)

        ToastHelper.bindQuestion(this, requireQuestion().id)

        val adapter = questionAdapter
        adapter.add(
            QuestionDetailItem(
                requireQuestion(),
                isOwnQuestion(),
                isNotLoggedIn(),
                false,
                null,
                shareTo,
                requireActivity(),
                this,
                (requireQuestion().answersCount ?: 0L) > 0L,
                isNativeLanguageMatch(),
                hasPremiumFeatures,
                detailViewModel().playerManager().player
            )
        )
        if (isOwnQuestion()) {
            // The AI answer item is added only for the asker; its remaining count is null when the
            // profile or its aiRequest is null.
            adapter.add(AiAnswerItem(requireQuestion().aiAnswer, profile?.aiRequest?.aiAnswerRemainingCount, this))
        }

        val detailPresenter = presenter() as QuestionDetailPresenter
        requireQuestion().user?.id
        val detailView = detailPresenter.view
        UserPref.user.id
        detailView.binding.questionDetailAnswers.adapter = detailView.questionAdapter
        // Nested scrolling is turned off so the answer list scrolls together with its container
        // instead of on its own.
        detailView.binding.questionDetailAnswers.isNestedScrollingEnabled = false
        detailView.binding.questionDetailAnswers.layoutManager = LinearLayoutManager(detailView.requireContext())
        detailView.binding.questionDetailAnswers.addItemDecoration(FeedItemDecoration(detailView.requireContext()))
        ToastHelper.setUp(detailView)
        detailView.binding.imageButton.setOnClickListener(QuestionDetailClickHandler(detailView, 2))
        detailView.binding.videoButton.setOnClickListener(QuestionDetailClickHandler(detailView, 3))
        detailView.binding.stickerButton.setOnClickListener(QuestionDetailClickHandler(detailView, 4))
        detailView.binding.templateButton.setOnClickListener(QuestionDetailClickHandler(detailView, 5))
        detailView.binding.recordVoiceButton.setOnClickListener(QuestionDetailClickHandler(detailView, 6))
        detailView.binding.keyboardButton.setOnClickListener(QuestionDetailClickHandler(detailView, 7))
        detailView.binding.commentEditText.setOnTouchListener(CameraTouchListener(detailView, 4))
        detailView.binding.commentEditText.onFocusChangeListener = FocusChangeListener(detailView, 2)
        // The text watcher is attached only further down, so text already in the field never
        // reaches it; this call brings the composer in line with the current text once.
        detailView.onCommentChanged(0, 0, detailView.binding.commentEditText.text.toString())

        val stickers = StickerCatalog.stickers.values.toMutableList()
        // Stickers are laid out four per row.
        detailView.binding.stickerList.layoutManager = GridLayoutManager(detailView.context, 4)
        detailView.binding.stickerList.adapter = StickerMenuAdapter(stickers, detailView)
        detailView.binding.stickerList.isNestedScrollingEnabled = false
        detailView.binding.stickerList.setHasFixedSize(true)
        detailView.binding.cancelButton.setOnClickListener(PremiumNoOpConsumer(1))
        detailView.binding.postButton.setOnClickListener(PremiumNoOpConsumer(1))
        detailView.binding.mentionButton.setOnClickListener(PremiumNoOpConsumer(1))

        val commentEditText: TextView = detailView.binding.commentEditText
        commentEditText.addTextChangedListener(detailView.commentTextWatcher)
        detailView.binding.mentionTargetList.layoutManager = LinearLayoutManager(detailView.context)
        val mentionAdapter = MentionTargetAdapter()
        detailView.mentionTargetAdapter = mentionAdapter
        mentionAdapter.onMentionClick = DetailCallback(commentEditText, detailView, 5)
        detailView.binding.mentionTargetList.adapter = detailView.mentionTargetAdapter

        // A View holds a single click listener, so these replace the PremiumNoOpConsumer listeners
        // set on the post, cancel and mention buttons above.
        detailView.binding.postButton.setOnClickListener(QuestionDetailClickHandler(detailView, 8))
        detailView.binding.cancelButton.setOnClickListener(QuestionDetailClickHandler(detailView, 9))
        detailView.binding.mentionButton.setOnClickListener(QuestionDetailClickHandler(detailView, 10))
        detailView.binding.attachedAudio.removeButton.setOnClickListener(QuestionDetailClickHandler(detailView, 0))
        detailView.binding.attachedAudio.replayButton.setOnClickListener(QuestionDetailClickHandler(detailView, 1))
        detailView.binding.hintButton.setOnClickListener(QuestionDetailClickHandler(detailView, 12))
        detailView.binding.commentButton.setOnClickListener(QuestionDetailClickHandler(detailView, 13))

        // Premium users may record longer voice answers (milliseconds)
        val maxRecordingMillis = if (detailView.isPremiumUser()) 60000 else 10000
        detailView.binding.recordingPanel.cancelRecordingButton.setOnClickListener(QuestionDetailClickHandler(detailView, 14))
        detailView.binding.recordingPanel.setPremium(detailView.isPremiumUser())
        detailView.binding.recordingPanel.recordButton.setOnClickListener(RecordButtonListener(detailView, maxRecordingMillis, 8))
        detailView.binding.recordingPanel.stopButton.setOnClickListener(QuestionDetailClickHandler(detailView, 15))
        detailView.binding.recordingPanel.playButton.setOnClickListener(QuestionDetailClickHandler(detailView, 16))
        detailView.binding.recordingPanel.deleteButton.setOnClickListener(QuestionDetailClickHandler(detailView, 17))
        detailView.binding.attachedAudio.playerView.bind(detailView.detailViewModel().playerManager().player, PlaybackListener(detailView, 1))

        // Learning level of the question's language among the asker's study languages
        val learningLevel = detailView.requireQuestion().user?.studylanguages()
            ?.firstOrNull { it.languageId == detailView.requireQuestion().languageId }
            ?.let { it.learningLevelId.toInt() } ?: 1

        val hintPresenter = detailView.presenter() as QuestionDetailPresenter
        val hintQuestion = detailView.requireQuestion()
        val hasAudio = detailView.requireQuestion().audioId != null
        val inputController = hintPresenter.inputController
        val questionType = QuestionType.from(hintQuestion.type)
        val close = hintQuestion.close
        // Pronunciation questions get the record-voice hint below; every other type goes through
        // this chain, where the first matching branch decides and later branches are skipped.
        if (questionType != QuestionType.MY_PRONOUNCE && questionType != QuestionType.YOU_PRONOUNCE) {
            // An open question with audio takes precedence over the COUNTRY, focus and
            // learning-level checks.
            if (hasAudio && !close) {
                val levelHintView: FloatingAnswerHintView = hintPresenter.view.binding.levelHintView
                levelHintView.show(-1, 2, null)
            } else if (questionType == QuestionType.COUNTRY && !close) {
                // For an open COUNTRY question no hint is shown, and the focus and level branches
                // are not reached.
                hintPresenter.view
            } else if (inputController.shouldFocusInput()) {
                // Action 0 is ACTION_DOWN, so this synthetic touch reaches the edit text's touch
                // listener as a real press would.
                hintPresenter.view.binding.commentEditText.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, 0, 0.0f, 0.0f, 0))
                val hintView = hintPresenter.view
                hintView.displayState = DisplayState.copyOf(hintView.displayState, 1)
                val levelHintView: FloatingAnswerHintView = hintView.binding.levelHintView
                // Falls back to -1 when the user has no native language, which takes the first
                // show() branch below.
                val nativeLanguageId = UserPref.user.nativeLanguages.getOrNull(0)?.languageId ?: -1
                if (nativeLanguageId != 21 && nativeLanguageId != 22) {
                    levelHintView.show(4, 0, null)
                } else {
                    levelHintView.show(4, 4, null)
                }
            } else if (!close) {
                // Only levels 1 to 4 show a hint; any other value shows nothing.
                when (learningLevel) {
                    1 -> hintPresenter.view.binding.levelHintView.show(1, 1, null)
                    2 -> hintPresenter.view.binding.levelHintView.show(2, 1, null)
                    3 -> hintPresenter.view.binding.levelHintView.show(3, 1, null)
                    4 -> hintPresenter.view.binding.levelHintView.show(4, 1, null)
                }
            }
        } else {
            // Askers never get the pronunciation hint on their own question.
            if (!hintPresenter.isOwnUser(hintQuestion.user?.id)) {
                // Answers with no answered user never count as the current user's answer.
                val alreadyAnswered = hintQuestion.answers.any { answer ->
                    val answeredUser = answer.answeredUser
                    answeredUser != null && answeredUser.id == UserPref.user.id
                }
                // The hint is skipped once the user has answered or the question is closed.
                if (!alreadyAnswered && !close) {
                    val hintView = hintPresenter.view
                    hintView.displayState = DisplayState.copyOf(hintView.displayState, 1)
                    val levelHintView: FloatingAnswerHintView = hintView.binding.levelHintView
                    levelHintView.show(-1, 3, hintView.binding.recordVoiceButton)
                    levelHintView.animateIn()
                }
            }
        }

        val keywordPresenter = detailView.presenter() as QuestionDetailPresenter
        val keywords = detailView.requireQuestion().keywords
        val keywordQuestionType = QuestionType.from(detailView.requireQuestion().type)
        // Keywords go to the input controller only for CHOICE questions.
        if (keywordQuestionType == QuestionType.CHOICE) {
            keywordPresenter.inputController.setKeywords(keywords)
        }

        val questionId = detailView.requireQuestion().id
        (detailView.presenter() as QuestionDetailPresenter).loadAnswers(questionId, detailView.requireQuestion(), detailView.isOwnQuestion())

        (detailView.presenter() as QuestionDetailPresenter).updateCommentComposer(detailView.requireQuestion().close, detailView.requireQuestion().user?.id)

        val hintTextPresenter = presenter() as QuestionDetailPresenter
        val question = requireQuestion()
        hintTextPresenter.view.binding.commentEditText.setHintTextByQuestion(question)

        // Both dialogs are offered only to logged-in users whose first-visit flag is still false.
        if (!isNotLoggedIn() && !isFirstVisitShown.value) {
            if (pendingDialogId.value > 0L) {
                PopupDialogFragment().show(parentFragmentManager, pendingDialogId.value, this)
                // Returning here means a pending popup and the confirm dialog are never both shown
                // in one view creation; the popup wins whenever its id is positive.
                return
            }
            if (shouldShowConfirmDialog.value) {
                AppUtils.postEvent(ConfirmDialogEvent(ConfirmDialogEvent.Params("click")))
                ConfirmDialogFragment().show(parentFragmentManager)
            }
        }
    }
}
