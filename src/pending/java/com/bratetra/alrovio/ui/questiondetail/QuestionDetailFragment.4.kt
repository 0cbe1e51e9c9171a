package com.bratetra.alrovio.ui.questiondetail

import android.widget.Toast

import androidx.appcompat.widget.d2_2
import androidx.fragment.app.Fragment

import app.audio.AppPreferences

import app.answer2.AnswerDetailState
import app.answer2.ItemTypeComparator
import app.answer2.QuestionDetailCallbacks
import app.core.MultiHolder
import app.funnel.FunnelTracker
import app.holder.ItemHolderBinder
import app.mapping.AiAnswerItem
import app.mapping.AnswerItem
import app.mapping.AnswerItemListener
import app.mapping.AnswerPromptItem
import app.mapping.AskQuestionGuide
import app.mapping.AskQuestionGuideItem
import app.mapping.PrevAnswerLoadItem
import app.mapping.QuestionDetailItem
import app.questiondetail.dialog.AttachmentListener
import app.tracking.ImpressionTracker
import app.ui.widget.ProvideAnswerListener
import app.util5.AppUtils
import app.binding.QuestionDetailBinding2
import helper.AnswerDialogHelperImpl
import hl.AdClickListener
import hl.AdItem
import hl.AdType
import keyboard.showKeyboard
import permission.PermissionCallbacks
import permission.PermissionRequestFragment
import sq.ImageLoaderHelper
import executors.gone
import com.bratetra.alrovio.util.extension.invisible
import executors.visible
import viewmodel.ViewModelFactory

import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.ProfileEntity
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.data.preference.UserPrefEntity

import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope

class QuestionDetailFragment : Fragment(), QuestionDetailCallbacks, AnswerItemListener,
    ProvideAnswerListener, AdClickListener, PermissionCallbacks, AttachmentListener, CoroutineScope {
    val userPref: UserPrefEntity

    lateinit var binding: QuestionDetailBinding2
    var answerList: MutableList<Any>
    val answerAdapter: ItemHolderBinder
    lateinit var impressionTracker: ImpressionTracker
    lateinit var presenter: QuestionDetailPresenter
    lateinit var question: QuestionEntity
    lateinit var permissionRequest: PermissionRequestFragment
    var profile: ProfileEntity? = null
    var hasPremiumFeatures: Boolean = false
    lateinit var userName: String
    lateinit var shareTo: ImageLoaderHelper
    val answerDialogHelper: AnswerDialogHelperImpl

    lateinit var viewModelFactory: ViewModelFactory

    lateinit var testViewModelFactory: ViewModelFactory

    val commentViewModelHolder: MultiHolder
    val answerViewModel: MultiHolder

    val commentTextWatcher: d2_2

    val lazyQuestionId: Lazy<*>
    val lazyCountryId: Lazy<*>
    val lazyFeed: Lazy<*>
    val lazyQuickAnswer: Lazy<*>
    val lazyAnswerId: Lazy<*>
    val lazyViewModel: Lazy<*>
    val lazyOnProfile: Lazy<*>

    val viewOnlyMode: Lazy<Boolean>

    val lazyIsOwnQuestion: Lazy<Boolean>

    fun showDefaultInputButtons() {
        binding.showCameraButton.visible()
        binding.showAttachmentButton.invisible()
        binding.showKeyboardButton.invisible()
        binding.showPhotoSelectorButton.visible()
        binding.showMiceSelectorButton.visible()
        // Before the tutorial is finished, the sticker and send buttons keep whatever visibility
        // they already had.
        if (AppPreferences.isTutorialFinished()) {
            binding.showStickerSelectorButton.visible()
            binding.answerSendButton.gone()
        }
    }

    fun showAlternateInputButtons() {
        binding.showCameraButton.invisible()
        binding.showKeyboardButton.visible()
        binding.showAttachmentButton.invisible()
        binding.showStickerSelectorButton.invisible()
        binding.answerSendButton.visible()
        binding.showPhotoSelectorButton.gone()
        binding.showMiceSelectorButton.gone()
    }

    fun showToast(messageId: Int) {
        // With no context, for example after the fragment is detached, no toast is shown.
        context?.let {
            Toast.makeText(it, messageId, Toast.LENGTH_SHORT).show()
        }
    }

    fun bindState(state: AnswerDetailState) {
        // A missing campaign or flag counts as no restriction.
        if (getQuestion().campaign?.restrictAnswerContent ?: false) {
            FunnelTracker.logPremiumPrompt(6, "access_restriction_for_questioner", null)
        }

        val currentUserId: Long = userPref.id
        // reduce throws on an empty list, so the empty case is answered with false before mapping.
        val currentUserAnswered: Boolean = if (state.answers.isEmpty()) {
            false
        } else {
            state.answers.map {
                it.answeredUser.id == currentUserId
            }.reduce { current, result ->
                current || result
            }
        }
        // Same guard as above: reduce would throw when there are no answers.
        val questionHasFeedback: Boolean = if (state.answers.isEmpty()) {
            false
        } else {
            state.answers.map {
                it.answer.isFeedbacked
            }.reduce { current, result ->
                current || result
            }
        }
        var contentCorrectionExists: Boolean = false

        // contentCorrectionExists is set while mapping, so this pass must run before the
        // guide-item and ad checks below read it.
        answerList = state.answers.mapIndexed { index, answer ->
            if (answer.answer.contentCorrection != null) {
                contentCorrectionExists = true
            }

            // Liking is offered only to the asker, never on the asker's own answers, and not in
            // view-only mode.
            answer.isLiked = lazyIsOwnQuestion.value && answer.answeredUser.id != getQuestion().user?.id && !viewOnlyMode.value
            answer.isEnabled = !isFeatureEnabled()
            // Only the first answer is highlighted, and only once
            val shouldHighlight: Boolean = !questionHasFeedback && index == 0 && !AppUtils.getInstance().isAnswerHighlightShown
            // The flag is set on every iteration, so only index 0 of the first bind that reaches
            // here can highlight. Later binds never highlight, even after a reload.
            AppUtils.getInstance().isAnswerHighlightShown = true

            profile = state.profile

            AnswerItem(
                currentUserId = currentUserId,
                questionEntity = getQuestion(),
                answer = answer,
                answerItemListener = this,
                viewAnswerFlag = viewOnlyMode.value,
                shouldHighlight = shouldHighlight,
                profile = profile,
                isDetailUser = getDetailViewModel().getUiState().shouldShowPopup,
                onClickMenu = { onClickAnswerMenu(answer) },
            )
        }.toMutableList()

        if (contentCorrectionExists && !userPref.eligiblePremiumFeatures()) {
            // One guide is picked at random, and the onClick closure captures that same value, so
            // a click starts the flow for the guide that was shown.
            val showAskQuestionGuide = AskQuestionGuide.values()[Random.nextInt(0, AskQuestionGuide.values().size)]
            answerList.add(AskQuestionGuideItem(
                askQuestionGuide = showAskQuestionGuide,
                onClick = { answerId ->
                    startGuideFlow(answerId, showAskQuestionGuide)
                }
            ))
        }

        if (isFeatureEnabled()) {
            // This changes the shared question entity before QuestionDetailItem is built from it.
            getQuestion().showCreatedAt = false
        }

        answerList.add(
            QuestionDetailItem(
                question = getQuestion(),
                isAsker = isOwnQuestion(),
                isNotLoggedIn = isNotLoggedIn(),
                isViewMode = true,
                profile = state.profile,
                shareTo = shareTo,
                context = requireActivity(),
                listener = this,
                hasAnswer = (getQuestion().answersCount ?: 0L) > 0L,
                isForeignAnswerAllowed = isNativeLanguageMatch(),
                hasPremiumFeatures = hasPremiumFeatures,
                shouldShowPopup = getDetailViewModel().getUiState().shouldShowPopup,
            )
        )

        if (isOwnQuestion()) {
            answerList.add(
                AiAnswerItem(
                    aiAnswer = getQuestion().aiAnswer,
                    aiAnswerRemainingCount = state.profile?.aiRequest?.aiAnswerRemainingCount,
                    listener = this,
                )
            )
        }

        val justPosted = activity?.intent?.action == "action_post"

        // With justPosted excluded again inside, an ad needs at least one answer. It is also
        // skipped when a content correction exists, before the tutorial is finished, or for
        // premium-eligible users.
        if (!contentCorrectionExists && AppPreferences.isTutorialFinished() && !UserPref.eligiblePremiumFeatures() && (state.answers.isNotEmpty() || justPosted)) {
            // Random.nextBoolean() leaves about half of qualifying binds without an ad.
            if (!Random.nextBoolean() && !justPosted) {
                val types = AdType.values()
                val type = types[Random.nextInt(0, types.size)]
                val item = AdItem(type)
                item.listener = this
                answerList.add(item)
            }
        }

        state.prevAnswerId?.let { answerId ->
            answerList.add(PrevAnswerLoadItem(answerId.toLong(), ::onClickPrevAnswerLoad))
        }
        if (isFeatureEnabled() && !currentUserAnswered) {
            answerList.add(AnswerPromptItem())
        }
        // ItemTypeComparator sets the final order, so the order items are added above does not
        // decide their position.
        if (answerList.size > 1) {
            answerList.sortWith(ItemTypeComparator())
        }
        // The adapter is rebuilt from scratch on every bind rather than updated in place.
        answerAdapter.clear()
        answerAdapter.addAll(answerList)
        if (userName.isNotEmpty()) {
            val name = "@$userName "
            // The pending name is cleared before inserting, so each mention is inserted only once
            // even if bind runs again.
            userName = ""
            if (insertMention(binding.commentEditText, name)) {
                binding.commentEditText.requestFocus()
                showKeyboard(binding.commentEditText)
            }
            // Scrolling is posted slightly later so it runs after the newly added items are laid
            // out.
            binding.recyclerView.postDelayed({ scrollToBottom() }, 10L)
        }

        when {
            // The 500 branch must come before the 499 one, since both match at 500 or more. At the
            // cap the compose area is hidden. Example: 500 hides it, 499 shows a warning, 498
            // shows neither.
            state.answersCount >= 500L -> {
                binding.answersCountReachedMaxTitleTextView.text = getString(R.string.question_detail_answer_count_limit_popup_title, 500L)
                binding.answersCountLimitWarningTextView.gone()
                binding.answersCountReachedMaxAlertLayout.visible()
                binding.commentComposeContainer.gone()
                showCommentKeyboard()
                return
            }
            // At exactly 499 answers, one answer remains before the cap, so a banner naming the
            // 500 limit is shown.
            state.answersCount >= 499L -> {
                binding.answersCountLimitWarningTextView.text = getString(R.string.question_detail_answer_count_limit_banner_title, 500L)
                binding.answersCountLimitWarningTextView.visible()
                binding.answersCountReachedMaxAlertLayout.gone()
                binding.commentComposeContainer.visible()
                (getPresenter() as QuestionDetailPresenter).updateCommentComposeVisibility(getQuestion().close, getQuestion().user?.id)
            }
            else -> {
                binding.answersCountLimitWarningTextView.gone()
                binding.answersCountReachedMaxAlertLayout.gone()
                binding.commentComposeContainer.visible()
                (getPresenter() as QuestionDetailPresenter).updateCommentComposeVisibility(getQuestion().close, getQuestion().user?.id)
            }
        }

    }
}
