/*
 * Renders one answer in the question-detail list as a chat-style row and forwards each tap on it
 * to the hosting fragment. bind mirrors the balloon, name and body depending on whether the
 * signed-in user wrote the answer. It then wires the click and like listeners, colours mentions
 * and links in the text, and sets the video, gift, review, mask, translation and correction views.
 * unbind undoes what bind attached: the audio observer, the EventBus registration and the pending
 * feedback-toast callback. Translation state (the pending flags, the received results and the
 * translation view's entries in items) lives on the item rather than the view, so it is shown
 * again when a recycled view is rebound. The on*Clicked and on*Selected handlers do nothing unless
 * the fragment reports its content as shown.
 */
package app.mapping

import android.content.res.Resources
import android.graphics.Rect
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import java.util.Locale
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.util.Linkify
import android.util.TypedValue
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.LiveData
import androidx.databinding.ViewDataBinding
import androidx.core.text.util.LinkifyCompat
import androidx.recyclerview.widget.RecyclerView.RecycledViewPool
import app.answer2.ListViewCallback
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.HakariEventLogs
import app.answer2.AnswerDetailState
import app.audio.BitmapCropper
import app.audio.MentionParser
import app.camera.CameraTouchListener
import app.ui.rows.MixedRowItem
import app.dialog.AnswerSelectListener
import app.util5.AppUtils as ScreenAppUtils
import app.premium3.PremiumClickHandler
import app.ui.questiondetail.ActionClickListener
import app.util.AbstractAppHelper
import app.util3.CommonUtils
import app.util6.AppUtils
import app.list.BaseListItem
import com.xwray.groupie.databinding.GroupieViewHolder
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.ProfileEntity
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.preference.Translation
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.data.remoteconfig.QuestionDetailKonfig
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment
import contentpaste.BookmarkAdapter
import databinding.QuestionHolder
import executors.ViewUtils
import com.squareup.picasso.Picasso
import app.compose.node.MultiCaseLambda
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import playback.DatabaseCallback
import question.QuestionType
import app.country.LanguageRegistry
import translate.TranslationSource
import kotlin.math.roundToInt

/**
 * One item per answer. listener is the fragment that every user action is forwarded to, and masked
 * and showFeedbackToast are fixed for the item's lifetime, so changing them means building a new
 * item. The base item is keyed on answerViewObservable.updatedAt.
 */
class AnswerItem(
    val questionId: Long,
    val question: QuestionEntity,
    val answerViewObservable: AnswerDetailState,
    val listener: QuestionDetailFragment,
    val masked: Boolean,
    val showFeedbackToast: Boolean,
    profile: ProfileEntity?,
    val audioEvent: LiveData<Int>,
    val onSendGiftButtonClicked: () -> Unit
) :
    BaseListItem(answerViewObservable.updatedAt) {
    /**
     * Read by bind, which calls showTranslation on the translation view and then clears the flag,
     * so the request runs on one bind only.
     */
    var pendingShowTranslation = false
    /**
     * Read by bind, which calls showTransliteration on the translation view and then clears the
     * flag.
     */
    var pendingHideTranslation = false
    /**
     * Cached result that bind passes to onTranslationReceived on every bind, so a recycled view
     * shows it again.
     */
    var translation: Translation<*>? = null
    var transliteration: Translation<*>? = null
    /**
     * The feedback-toast callback posted by bind, kept so that unbind can cancel it before the
     * view is reused.
     */
    private var feedbackToastRunnable: Runnable? = null

    /**
     * bind and unbind cast the binding to QuestionHolder, so this layout must produce that binding
     * class.
     */
    override fun getLayoutId(): Int {
        return R.layout.row_question_detail_answer
    }

    override fun unbind(holder: GroupieViewHolder<ViewDataBinding>) {
        val binding = holder.binding as QuestionHolder
        super.unbind(holder)
        val audioPlayer = binding.audioPlayer
        // Detaches the audio player's lifecycleObserver from its mealkits source, so that a
        // recycled view stops reacting for this answer.
        audioPlayer.mealkits.removeObserver(audioPlayer.lifecycleObserver)
        audioPlayer.binding.icon.setOnClickListener(null)
        // Pairs with the register call in bind. bind checks isRegistered first because EventBus
        // rejects registering the same subscriber twice, and bind can run again on the same item.
        EventBus.getDefault().unregister(this)
        // If the row is recycled within the 1000 ms delay, the toast never fires. Hiding the view
        // also stops a toast that already appeared from carrying over to the next item bound here.
        feedbackToastRunnable?.let { binding.feedbackToast.removeCallbacks(it) }
        feedbackToastRunnable = null
        ViewUtils.hide(binding.feedbackToast)
    }

    /**
     * Every branch below sets both states of each view (shown and hidden, rule set and cleared),
     * because the binding may still hold the layout of a different answer from an earlier bind.
     */
    override fun bind(viewBinding: ViewDataBinding, position: Int) {
        val binding = viewBinding as QuestionHolder
        val eventBus = EventBus.getDefault()
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this)
        }

        val itemView = binding.root
        val maskLayout = binding.maskLayout
        val footerContainer = binding.footerContainer
        val maskClickable = binding.maskClickable
        val hintView = binding.hintView
        val disagreeButton = binding.disagreeButton
        val likeButton = binding.likeButton
        val answererImage = binding.answererImage
        val mentionButtonContainer = binding.mentionButtonContainer
        val nameContainer = binding.nameContainer
        val answerBodyContainer = binding.answerBodyContainer
        val answererInfo = binding.answererInfo
        val questionerProfileImage = binding.profileIcon
        val contentLayout = binding.contentLayout
        val shimmerVideoViewContainer = binding.shimmerVideoViewContainer

        val answerContent = binding.answerContent
        val balloon = binding.balloon
        val notResolvedButton = binding.notResolvedButton
        val resolvedButton = binding.resolvedButton
        val cylaVanButton = binding.cylaVanButton
        val context = itemView.context
        val answerDetailState = answerViewObservable
        val answerEntity = answerDetailState.answer
        // Bot answers hide the questioner profile icon.
        if (answerEntity.isBot()) {
            questionerProfileImage.visibility = View.GONE
        }
        val answeredUser = answerEntity.answeredUser
        // For the signed-in user's own answer, the balloon and body anchor to the start side of
        // the answerer image and the name moves to the start. addRule with 0 clears a rule, so
        // each branch must clear the anchors the other branch sets. Otherwise a recycled view
        // could keep both START_OF and END_OF.
        if (answeredUser != null && answeredUser.id == UserPref.user.id) {
            // answerer's view.
            balloon.setDirection(if (AppUtils.isRtl()) -1 else 1)
            val balloonParams = balloon.layoutParams as RelativeLayout.LayoutParams
            balloonParams.addRule(RelativeLayout.ALIGN_PARENT_END, 0)
            balloonParams.addRule(RelativeLayout.END_OF, 0)
            balloonParams.addRule(RelativeLayout.ALIGN_PARENT_START)
            balloonParams.addRule(
                RelativeLayout.START_OF,
                R.id.answerer_profile_image_layout
            )
            val answererInfoParams = answererInfo.layoutParams as RelativeLayout.LayoutParams
            answererInfoParams.addRule(RelativeLayout.ALIGN_PARENT_START, 0)
            answererInfoParams.addRule(RelativeLayout.ALIGN_PARENT_END)
            answererInfo.layoutParams = answererInfoParams

            val answerBodyContainerParams =
                answerBodyContainer.layoutParams as RelativeLayout.LayoutParams
            answerBodyContainerParams.addRule(RelativeLayout.END_OF, 0)
            answerBodyContainerParams.addRule(RelativeLayout.START_OF,
                R.id.answerer_profile_image_layout
            )
            answerBodyContainerParams.marginStart = 0
            answerBodyContainerParams.marginEnd =
                CommonUtils.dpToPx(16, context)

            val nameContainerParams = nameContainer.layoutParams as RelativeLayout.LayoutParams
            nameContainerParams.addRule(RelativeLayout.ALIGN_PARENT_END, 0)
            nameContainerParams.addRule(RelativeLayout.ALIGN_PARENT_START)
            nameContainerParams.marginStart = CommonUtils.dpToPx(16, context)
            nameContainerParams.marginEnd = 0

            ViewUtils.hide(mentionButtonContainer)
            ViewUtils.hide(cylaVanButton)
        } else {
            // For someone else's answer, or one with no answerer, the layout mirrors the
            // own-answer branch: the balloon is anchored to the end of the answerer image.
            balloon.setDirection(if (AppUtils.isRtl()) 1 else -1)
            val balloonParams = balloon.layoutParams as RelativeLayout.LayoutParams
            balloonParams.addRule(RelativeLayout.ALIGN_PARENT_END)
            balloonParams.addRule(RelativeLayout.ALIGN_PARENT_START, 0)
            balloonParams.addRule(RelativeLayout.START_OF, 0)
            balloonParams.addRule(RelativeLayout.END_OF,
                R.id.answerer_profile_image_layout
            )
            val answererInfoParams = answererInfo.layoutParams as RelativeLayout.LayoutParams
            answererInfoParams.addRule(RelativeLayout.ALIGN_PARENT_START)
            answererInfoParams.addRule(RelativeLayout.ALIGN_PARENT_END, 0)
            answererInfo.layoutParams = answererInfoParams

            val answerBodyContainerParams =
                answerBodyContainer.layoutParams as RelativeLayout.LayoutParams
            answerBodyContainerParams.addRule(RelativeLayout.END_OF,
                R.id.answerer_profile_image_layout
            )
            answerBodyContainerParams.addRule(RelativeLayout.START_OF, 0)
            answerBodyContainerParams.marginStart =
                CommonUtils.dpToPx(16, context)
            answerBodyContainerParams.marginEnd = 0

            val nameContainerParams = nameContainer.layoutParams as RelativeLayout.LayoutParams
            nameContainerParams.addRule(RelativeLayout.ALIGN_PARENT_END)
            nameContainerParams.addRule(RelativeLayout.ALIGN_PARENT_START, 0)
            nameContainerParams.marginStart = 0
            nameContainerParams.marginEnd = CommonUtils.dpToPx(16, context)

            ViewUtils.show(mentionButtonContainer)

            // status is assigned directly as a View visibility, so it must hold VISIBLE, INVISIBLE
            // or GONE.
            cylaVanButton.visibility = answerDetailState.status

            val account = UserPref.user
            // The two placeholder file names and an empty string all load the bundled missing-face
            // drawable instead of fetching a URL.
            if (account.imageUrl != null && (account.imageUrl == "missing_large.png" || account.imageUrl == "" || account.imageUrl == "missing_thumb.png")) {
                Picasso.get().load(R.drawable.missing_face_high)
                    .into(answererImage, null)
            } else {
                Picasso.get().load(account.imageUrl)
                    .into(answererImage, null)
            }

            val resolvedButtonText =
                context.getString(R.string.button_solution_helpful)
            resolvedButton.text = resolvedButtonText
            val notResolvedButtonText =
                context.getString(R.string.button_solution_helpful_no)
            notResolvedButton.text = notResolvedButtonText
            // Once the answer is recorded as helpful or not helpful, both buttons stay disabled
            // with that choice checked. Only an unrated answer gets enabled buttons with listeners
            // (cases 0 and 7).
            when {
                answerEntity.isHelpful() -> {
                    resolvedButton.isChecked = true
                    notResolvedButton.isChecked = false
                    ViewUtils.disable(resolvedButton)
                    ViewUtils.disable(notResolvedButton)
                }
                answerEntity.isNotHelpful() -> {
                    resolvedButton.isChecked = false
                    notResolvedButton.isChecked = true
                    ViewUtils.disable(resolvedButton)
                    ViewUtils.disable(notResolvedButton)
                }
                else -> {
                    resolvedButton.isChecked = false
                    notResolvedButton.isChecked = false
                    resolvedButton.isEnabled = true
                    notResolvedButton.isEnabled = true
                    resolvedButton.setOnClickListener(AnswerClickListener(binding, this, 0))
                    notResolvedButton.setOnClickListener(AnswerClickListener(binding, this, 7))
                }
            }
            // The feedback toast appears 1000 ms after bind through BindingRunnable case 1. The
            // runnable is stored so unbind can cancel it.
            if (showFeedbackToast) {
                val toastRunnable = BindingRunnable(binding, 1)
                feedbackToastRunnable = toastRunnable
                binding.feedbackToast.postDelayed(toastRunnable, 1000L)
            }
        }

        // Each control with its action: bookmark, the answerer's profile (their image), the answer's picture, who
        // liked and disagreed, the answer's options (report among them) and the @reply.
        binding.menuButton.setOnClickListener(AnswerClickListener(binding, this, 8))
        questionerProfileImage.setOnClickListener(AnswerClickListener(this, binding, 1))
        binding.answerImage.setOnClickListener(AnswerClickListener(this, binding, 2))
        binding.shareButton.setOnClickListener(AnswerClickListener(this, binding, 3))
        binding.reportButton.setOnClickListener(
            ActionClickListener(this, binding, position, 1)
        )
        binding.replyButton.setOnClickListener(AnswerClickListener(this, binding, 4))
        // The audio player shares the item's audioEvent stream and reports back through
        // DatabaseCallback case 14. The observer it registers is removed in unbind.
        binding.audioPlayer.bind(
            position,
            audioEvent,
            DatabaseCallback(this, position, 14)
        )


        val expandIcon = binding.expandButton
        // AnswerItemClickListener selects its action by the number passed: 0 for expand here, 1
        // for the mask and 2 for the gift button below.
        expandIcon.setOnClickListener(AnswerItemClickListener(this, 0))
        // Like, disagree, the answer menu, delete and the user-name tap are wired only for answers
        // not written by the signed-in user.
        if (answeredUser == null || answeredUser.id != UserPref.user.id) {
            binding.userNameButton.setOnClickListener(AnswerClickListener(this, binding, 4))
            likeButton.setLiked(answerEntity.liked)
            likeButton.setOnLikeListener(AnswerLikeListener(this, binding, 0))
            binding.answerMenuButton.setOnClickListener(AnswerClickListener(this, binding, 5))
            disagreeButton.setLiked(answerEntity.disagreed)
            disagreeButton.setOnLikeListener(AnswerLikeListener(this, binding, 2))
            binding.deleteButton.setOnClickListener(AnswerClickListener(this, binding, 6))
            // Verified or anonymous answers show this button as liked and disabled. Only the else
            // branch attaches its like listener (case 1).
            if (answerDetailState.isVerified || answerDetailState.isAnonymous) {
                cylaVanButton.setLiked(true)
                cylaVanButton.setEnabled(false)
            } else {
                cylaVanButton.setLiked(false)
                cylaVanButton.setEnabled(true)
                cylaVanButton.setOnLikeListener(AnswerLikeListener(this, binding, 1))
            }
        }

        // Mention: the answer's text, with its mentions coloured.
        val mentionPattern = MentionParser.MENTION_REGEX
        val mentionTarget = answerEntity.content
        if (mentionTarget != null) {
            val mentionColor = context.getColor(R.color.primary)
            val spannableString = SpannableString(mentionTarget)
            // Capture groups from index 1 onward are checked, and group 0 (the whole match) is
            // skipped. A group starting with '@' is coloured from its first character. A group
            // starting with a space, tab or newline is coloured from one character later, and any
            // other group is skipped. For example, the group " @ann" at range 4..8 gets a span
            // from 5 to 9 (the exclusive end is last + 1), which covers exactly "@ann".
            mentionPattern.findAll(mentionTarget, 0).forEach { mentionResult: MatchResult ->
                for (i in 1 until mentionResult.groups.size) {
                    val newRange = mentionResult.groups[i]
                        ?.range
                    val mentionStringIndexOffset: Int =
                        if (mentionResult.groups[i]?.value?.startsWith("@") == true) {
                            0
                        } else if (mentionResult.groups[i]?.value?.startsWith(' ') == true) {
                            1 // Skip 1 step to ignore the <white-space>
                        } else if (mentionResult.groups[i]?.value?.startsWith('\t') == true) {
                            1 // Skip 1 step to ignore the <tab> space
                        } else if (mentionResult.groups[i]?.value?.startsWith('\n') == true) {
                            1 // Skip 1 step to ignore the <new-line>
                        } else {
                            continue
                        }
                    spannableString.setSpan(
                        ForegroundColorSpan(mentionColor),
                        (newRange?.first ?: 1) + mentionStringIndexOffset,
                        (newRange?.last ?: 1) + 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            answerContent.text = spannableString
        }

        // On API 28 and later, the platform Linkify works on the TextView directly. Below that,
        // LinkifyCompat works on the text, which is wrapped in a SpannableString when it is not
        // already Spannable. The result is written back only if links were found.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Linkify.addLinks(answerContent, Linkify.WEB_URLS)
        } else {
            val text = answerContent.text
            if (text is Spannable) {
                if (LinkifyCompat.addLinks(text, Linkify.WEB_URLS) && answerContent.movementMethod !is LinkMovementMethod && answerContent.linksClickable) {
                    answerContent.movementMethod = LinkMovementMethod.getInstance()
                }
            } else {
                val spannable = SpannableString.valueOf(text)
                if (LinkifyCompat.addLinks(spannable, Linkify.WEB_URLS)) {
                    if (answerContent.movementMethod !is LinkMovementMethod && answerContent.linksClickable) {
                        answerContent.movementMethod = LinkMovementMethod.getInstance()
                    }
                    answerContent.text = spannable
                }
            }
        }
        // Whichever movement method was set above is replaced here, so link taps go through
        // MultiCaseLambda case 5.
        answerContent.movementMethod = UrlLinkMovementMethod(MultiCaseLambda(binding, this, 5))

        // While isReported is set, the row logs the bookmark promotion balloon event and clears
        // the flag, so the event and hint happen once per state object. It then posts
        // BindingRunnable case 0 to hintView after 10 ms, with hideDurationMillis set to 10000.
        if (answerDetailState.isReported) {
            ScreenAppUtils.postEvent(
                HakariEventLogs(
                    HakariEventLogs.Params("question_detail_bookmark_promotion_balloon_show", null)
                )
            )
            answerDetailState.isReported = false
            hintView.hideDurationMillis = 10000
            hintView.postDelayed(BindingRunnable(binding, 0), 10)
        }

        val videoThumb = answerEntity.videoThumb
        // A null or empty thumbnail hides the whole video container. Otherwise the thumbnail is
        // loaded through Picasso, cropped by BitmapCropper, and the duration label is filled in.
        if (videoThumb != null && videoThumb.isNotEmpty()) {
            val videoThumbnail = binding.videoThumbnail
            ViewUtils.show(shimmerVideoViewContainer)
            val thumbnailRequest = Picasso.get().load(videoThumb)
            thumbnailRequest.transform(BitmapCropper(videoThumbnail))
            thumbnailRequest.into(videoThumbnail, null)
            // The duration is stored in seconds and shown as minutes within the hour and seconds.
            // For example, 75 s shows as "01:15".
            val durationSeconds = answerEntity.videoDurationInSeconds.toLong()
            binding.videoDuration.text =
                String.format(Locale.US, "%02d:%02d", durationSeconds / 60 % 60, durationSeconds % 60)
            // Tapping the video goes through PremiumClickHandler case 1, together with this
            // answer's state.
            shimmerVideoViewContainer.setOnClickListener(
                PremiumClickHandler(
                    this,
                    answerViewObservable,
                    1
                )
            )
        } else {
            ViewUtils.hide(shimmerVideoViewContainer)
        }

        // These data-binding variables drive the layout's own expressions. executePendingBindings
        // at the end of bind applies them at once.
        binding.answerState = answerViewObservable
        binding.isOwnQuestion = AppUtils.isOwnQuestion(question)
        binding.isOwnAnswer = AppUtils.isOwnAnswer(answerEntity)
        binding.isSameUser = AppUtils.isSameUser(question, answerEntity)
        binding.isTopPercentageUser = UserPref.user.isTopPercentageUser(question.languageId)
        // The review prompt is never shown on the signed-in user's own answer. Being a native
        // speaker means having a native language equal to the question's languageId. A question
        // with a null languageId never matches, so its prompt stays hidden.
        val showOtherReview: Boolean
        if (!AppUtils.isOwnAnswer(answerEntity)) {
            if (AppUtils.isOwnQuestion(question)) {
                val isNativeSpeaker = UserPref.user.nativeLanguages.any {
                    it.languageId == question.languageId?.toInt()
                }
                // On the user's own question, a COUNTRY-type answer needs a native speaker plus
                // either a disagreement, or no like and a score other than 8. Other types need
                // only a native speaker who has not liked the answer. For example, a native
                // speaker viewing an unliked answer gets true whether or not it was disagreed
                // with.
                showOtherReview = if (QuestionType.from(question.type) == QuestionType.COUNTRY) {
                    isNativeSpeaker && (answerEntity.disagreed ||
                        (!answerEntity.liked && AppUtils.getCylaVanScore(question, answerEntity) != 8))
                } else if (!isNativeSpeaker || answerEntity.liked) {
                    false
                } else {
                    if (!answerEntity.disagreed) {
                        AppUtils.getCylaVanScore(question, answerEntity)
                    }
                    true
                }
            } else {
                val isNativeSpeaker = UserPref.user.nativeLanguages.any {
                    it.languageId == question.languageId?.toInt()
                }
                // This is true if any native language has a positive qualityPoint, not only the
                // question's language.
                val hasQualityPoint = UserPref.user.nativeLanguages.any { it.qualityPoint > 0 }
                // On someone else's question, both question types apply the same test: a native
                // speaker with a quality point, no like, and a score other than 0.
                showOtherReview = if (QuestionType.from(question.type) == QuestionType.COUNTRY) {
                    isNativeSpeaker && hasQualityPoint && !answerEntity.liked &&
                        AppUtils.getCylaVanScore(question, answerEntity) != 0
                } else {
                    isNativeSpeaker && hasQualityPoint && !answerEntity.liked &&
                        AppUtils.getCylaVanScore(question, answerEntity) != 0
                }
            }
        } else {
            showOtherReview = false
        }
        binding.showOtherReview = showOtherReview
        contentLayout.isDrawingCacheEnabled = true
        // When masked, only the mask layer is shown and tappable (case 1). Content and footer are
        // hidden until the item is rebuilt unmasked.
        if (masked) {
            ViewUtils.hide(contentLayout)
            ViewUtils.hide(footerContainer)
            ViewUtils.show(maskLayout)
            ViewUtils.show(maskClickable)
            maskClickable.setOnClickListener(AnswerItemClickListener(this, 1))
        } else {
            ViewUtils.show(contentLayout)
            ViewUtils.show(footerContainer)
            ViewUtils.hide(maskLayout)
            ViewUtils.hide(maskClickable)
        }
        val giftButton = binding.giftButton

        // The gift button is hidden for the user's own answer, for an answer with no answerer, and
        // when gifts already holds a gift from the signed-in user. If gifts is null, find yields
        // null, so the button is shown with listener case 2.
        if (answeredUser != null && answeredUser.id == UserPref.user.id) {
            ViewUtils.hide(giftButton)
        } else {
            val answererId = answerDetailState.answer.answeredUser?.id
            if (answererId != null) {
                val currentUserId = answerDetailState.answer.gifts?.find {
                    it.gifter.id == UserPref.user.id
                }
                if (currentUserId == null) {
                    ViewUtils.show(giftButton)
                    giftButton.setOnClickListener(AnswerItemClickListener(this, 2))
                } else {
                    ViewUtils.hide(giftButton)
                }
            } else {
                ViewUtils.hide(giftButton)
            }
        }
        val giftView = binding.giftView
        // The gift view is filled from the answer and reports back through AnswerSelectListener
        // case 1.
        giftView.setUp(answerEntity)
        giftView.giftListener = AnswerSelectListener(this, 1)

        with(binding.translationView) {
            languageId = answerEntity.detectedLanguageId
            // Translation needs both the remote-config flag and the answer's translatable flag.
            // Transliteration needs transliteratable and a CJK detected language, where a null
            // language is checked as 0.
            translationEnabled = QuestionDetailKonfig.isGoogleTranslationAvailable && answerEntity.translatable
            transliterationEnabled = answerEntity.transliteratable && LanguageRegistry.isCjkLanguage(answerEntity.detectedLanguageId ?: 0L)
            questionType = TranslationSource.ANSWER
            // The view's list is refilled from the item's items, which its setItems callback
            // writes back to. This lets entries survive recycling.
            items.clear()
            items.addAll(this@AnswerItem.items)
            updateActionText()
            // The view asks this row for a translation (show), a transliteration (hide) or which of
            // the two (refresh: the dialog), and hands back the entries it lists, which the row keeps
            // for its next bind.
            listener = object : ListViewCallback {
                override fun show() {
                    this@AnswerItem.listener.getDetailViewModel().fetchTranslation(answerEntity.id, 0)
                }

                override fun setItems(items: java.util.ArrayList<*>) {
                    this@AnswerItem.items.clear()
                    this@AnswerItem.items.addAll(items)
                }

                override fun hide() {
                    this@AnswerItem.listener.getDetailViewModel().fetchTranslation(answerEntity.id, 1)
                }

                override fun refresh() {
                    this@AnswerItem.listener.showTranslationDialog(answerEntity.id, answerEntity.detectedLanguageId ?: 0L, TranslationSource.ANSWER)
                }
            }
            // The pending requests are replayed only after the callback above is installed.
            if (pendingShowTranslation) {
                showTranslation()
                pendingShowTranslation = false
            }
            if (pendingHideTranslation) {
                showTransliteration()
                pendingHideTranslation = false
            }
            // Results already received are delivered again on every bind, because this view may
            // not be the one that first displayed them.
            this@AnswerItem.translation?.let {
                onTranslationReceived(it)
            }
            this@AnswerItem.transliteration?.let {
                onTransliterationReceived(it)
            }
        }

        // A correction replaces answerContent's text with the correction's comment, which discards
        // the mention-coloured text set earlier. The correction lines are listed in
        // correctionList.
        answerEntity.contentCorrection?.let {
            answerContent.text = it.comment
            with(binding.correctionList) {
                // The adapter and view pool belong to the item and are reused across binds. The
                // layout manager is created only once per RecyclerView. With
                // recycleChildrenOnDetach, its children go back to the pool when it detaches.
                adapter = this@AnswerItem.adapter
                if (layoutManager == null) {
                    layoutManager = LinearLayoutManager(context).apply {
                        recycleChildrenOnDetach = true
                    }
                }
                setRecycledViewPool(this@AnswerItem.recycledViewPool)
                clipToPadding = false
                setOnTouchListener(CameraTouchListener(binding, 8))
            }

            // The list is rebuilt from scratch. Each line is followed by a 36 dp start-side
            // spacer, except the last line. A non-blank comment adds one empty spacer at the end.
            // For example, three lines with a comment give line, spacer, line, spacer, line,
            // spacer: six items.
            with(adapter) {
                clear()
                it.lines.forEachIndexed { lineIndex, line ->
                    add(CorrectionLineItem(line))
                    if (it.lines.size > 1 && lineIndex < it.lines.size - 1) {
                        // dp
                        val marginPx = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            36f,
                            context.resources.displayMetrics
                        ).roundToInt()
                        // The direction is read from the system configuration, not from the view.
                        // RTL puts the margin on the right and LTR on the left.
                        val margin = if (Resources.getSystem().configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                            Rect(0, 0, marginPx, 0)
                        } else {
                            Rect(marginPx, 0, 0, 0)
                        }
                        add(MixedRowItem(margin))
                    }
                }
                if (it.comment.isNotBlank()) {
                    add(MixedRowItem(Rect()))
                }
            }
        }

        // Applies the data-binding variables set above immediately rather than on the next frame,
        // so the row is complete when it is laid out.
        binding.executePendingBindings()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAnswerUpdated(event: DialogDecision) {
        throw NullPointerException()
    }

    /**
     * Resets the disagree toggle to unselected and hands the answer to the fragment. It returns
     * early if the binding carries no answer state.
     */
    fun onDisagreeSelected(binding: QuestionHolder) {
        if (!listener.isContentShown()) {
            return
        }
        binding.disagreeButton.setLiked(false)
        val answerDetailState = binding.answerState ?: return
        listener.onDisagreeClicked(answerDetailState.answer)
    }

    /**
     * Like onDisagreeSelected, but also asks the fragment to show the review popup when the
     * answerer is not the signed-in user.
     */
    fun onLikeClicked(binding: QuestionHolder) {
        if (!listener.isContentShown()) {
            return
        }
        binding.likeButton.setLiked(false)
        val answerDetailState = binding.answerState ?: return
        listener.onLikeClicked(answerDetailState.answer)
        if (answerDetailState.answeredUser.id == UserPref.user.id) {
            return
        }
        listener.showReviewPopupIfNeeded()
    }

    /**
     * Once undisagreedCount is above zero, cancelling is refused with a toast, and the toggle is
     * put back to the recorded disagreed value. Otherwise the disagree dialog opens with the
     * state's duration and update time.
     */
    fun onDisagreeClicked(binding: QuestionHolder) {
        if (!listener.isContentShown()) {
            return
        }
        if (answerViewObservable.answer.undisagreedCount > 0) {
            listener.context?.let {
                AbstractAppHelper.showToastResId(R.string.cancel_can_not_be, it)
            }
            binding.disagreeButton.setLiked(answerViewObservable.answer.disagreed)
            return
        }
        val answerDetailState = binding.answerState ?: return
        listener.showDisagreeDialog(
            answerDetailState.durationMillis, answerDetailState.updatedAt
        )
    }

    /**
     * The same flow as onDisagreeClicked, using unlikedCount, the liked value and the like dialog.
     */
    fun onDislikeClicked(binding: QuestionHolder) {
        if (!listener.isContentShown()) {
            return
        }
        if (answerViewObservable.answer.unlikedCount > 0) {
            listener.context?.let {
                AbstractAppHelper.showToastResId(R.string.cancel_can_not_be, it)
            }
            binding.likeButton.setLiked(answerViewObservable.answer.liked)
            return
        }
        val answerDetailState = binding.answerState ?: return
        listener.showLikeDialog(answerDetailState.durationMillis,
            answerDetailState.updatedAt
        )
    }

    /**
     * Entries shown by the translation view. They are copied into the view on bind and replaced by
     * its setItems callback.
     */
    val items = ArrayList<Any>()
    val adapter = BookmarkAdapter()
    val recycledViewPool = RecycledViewPool()
    /**
     * Starts from the answer's questionerAudioPlaybackCount when the item is created, and can
     * change afterwards.
     */
    var audioPlaybackCount = answerViewObservable.answer.questionerAudioPlaybackCount
}
