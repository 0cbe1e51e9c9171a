/*
 * Draws one answer row on a question's detail screen, through groupie's BindableItem, from an
 * AnswerViewState and its QuestionEntity. bindAnswer lays the row out one way when the current
 * user wrote the answer and in mirror image otherwise, then attaches click and like listeners,
 * colors mentions, makes links tappable, fills in the video, gift, translation and correction
 * areas, and sets the data-binding variables. bindAnswer registers the item with the default
 * EventBus and onViewRecycled unregisters it and detaches the audio observer, so each bind is
 * paired with one recycle. The like, disagree and undo handlers forward to the
 * QuestionDetailFragment only while it reports isReady.
 */
package app.questiondetail2

import android.content.res.Resources
import android.graphics.Rect
import android.os.Build
import android.support.v4.media.session.b_2
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.format.DateFormat
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.util.Linkify
import android.util.LayoutDirection
import android.util.TypedValue
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.h0_2
import androidx.recyclerview.widget.LinearLayoutManager
import com.bratetra.alrovio.ui.Activity.adapter.ActivityListAdapter
import app.analytics.HakariEventLogs
import app.async.DispatchTask
import app.audio.ImageTarget
import app.audio.MentionUtils
import com.xwray.groupie.databinding.BindableItem
import app.profile.BindingViewHolder
import app.binding.FeedItemBinding
import app.callbacks.ClickDispatcher
import app.coroutines.SwitchLambda3
import app.alrovio.DeviceIdProvider
import com.squareup.picasso.Picasso
import question.QuestionType
import app.questiondetail.AnswerViewState
import app.questiondetail.MultiScreenTouchListener
import app.recycler.RecycledViewPool
import app.services.AppComponentFactory
import app.signup.AnswerMapFunction
import app.text.LinkChecker
import tracking.Analytics
import app.ui.rows.MixedRowItem
import app.util.AppHelper
import executors.ViewUtils
import action.CharArrayBuffer
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.ProfileEntity
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.preference.Translation
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.ui.common.view.balloon.BalloonLayout
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment
import com.bratetra.alrovio.util.customView.LikeButton
import com.like.OnLikeListener
import com.bratetra.alrovio.util.customView.SelectableTextView
import menuclick.MenuClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.roundToInt

/**
 * The answer view state's stableId is passed to BindableItem as the item id, so the adapter can
 * keep telling this row apart as the list changes.
 */
class QuestionDetailAnswerItem(
    private val questionId: Long,
    val question: QuestionEntity,
    val answerViewObservable: AnswerViewState,
    private val listener: QuestionDetailFragment,
    private val maskContent: Boolean,
    private val showFeedbackHint: Boolean,
    profile: ProfileEntity,
    private val audioEvent: h0_2<*>,
    private val onSendGiftButtonClicked: DispatchTask,
) :
    BindableItem<FeedItemBinding>(answerViewObservable.stableId) {

    /**
     * Passed to the translation view on every bind, so whatever that view puts here stays with
     * this item across rebinds.
     */
    val items: MutableList<Any> by lazy {
        mutableListOf()
    }

    /**
     * Adapter for the correction lines; it is created once per item and cleared and refilled on
     * each bind that has a content correction.
     */
    private val lineAdapter by lazy {
        ActivityListAdapter()
    }
    /**
     * One pool per item, handed to the corrections list so its line and spacer views can be reused
     * across rebinds.
     */
    private val recycledViewPool by lazy {
        RecycledViewPool()
    }

    /**
     * Set outside this class to ask for a translation the next time the row is bound; bindAnswer
     * clears it right after making the request, so each request is made only once.
     */
    var pendingTranslation: Boolean = false
    var pendingTransliteration: Boolean = false
    /**
     * Results kept on the item rather than on the view, so bindAnswer can apply them again after
     * the row's view is recycled and rebound.
     */
    var translation: Translation? = null
    var transliteration: Translation? = null

    /**
     * Read once when the item is built, so later changes to the answer's playback count do not
     * change this value.
     */
    private var audioPlaybackCount: Long = answerViewObservable.answer
        .questionerAudioPlaybackCount

    override fun getLayoutId(): Int = R.layout.row_question_detail_answer

    /**
     * Undoes what bindAnswer attached: the audio observer, the play button's click listener and
     * the EventBus registration. The feedback toast is hidden too, because bindAnswer may post it
     * on a one second delay.
     */
    override fun onViewRecycled(holder: BindingViewHolder<FeedItemBinding>) {
        super.onViewRecycled(holder)
        val binding = holder.binding
        binding.audioPlayer.audioEvent.j(binding.audioPlayer.audioEventObserver)
        binding.audioPlayer.binding.playButton.setOnClickListener(null)
        EventBus.getDefault().unregister(this)

        val feedbackToast = binding.feedbackToast
        ViewUtils.hide(feedbackToast)
    }

    override fun bindAnswer(binding: FeedItemBinding, position: Int) {
        val eventBus = EventBus.getDefault()
        // EventBus throws if the same subscriber is registered twice, and a row can be rebound
        // without being recycled in between, so registration is checked first.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this)
        }
        val itemView = binding.root
        val answerSolutionsMask = binding.maskLayout
        val answerFooter = binding.footerContainer
        val toggleSpoilerButton = binding.maskClickable
        val tooltip = binding.hintView
        val dislikeButton = binding.likeButton
        val likeButton = binding.likeButtonTwo
        val answererProfileImage = binding.userAvatar
        val mentionButtonContainer = binding.mentionButtonContainer
        val answererVerbalStatusLayout = binding.statusLayout
        val answererNickName = binding.userNameText
        val answererCommentOption = binding.actionLayout
        val imageButton = binding.imageView
        val answerLayout = binding.contentLayout
        val videoThumbnail = binding.shimmerVideoViewContainer
        val answerContent: SelectableTextView = binding.answerContent
        val solutionHeaderFrame = binding.balloonLayout
        val notHelpfulButton = binding.notResolvedButton
        val helpfulButton = binding.resolvedButton
        val featuredButton = binding.cylaVanButton

        val context = itemView.context

        val answerViewState = answerViewObservable
        val answer = answerViewState.answer

        // Only the image button is hidden here; the rest of the layout is still chosen by who
        // wrote the answer.
        if (answer.isBot) {
            imageButton.setVisibility(View.GONE)
        }

        // The current user's own answer. Each rule that the other branch sets is cleared here
        // (added with 0) and its opposite is set, so a recycled view that last showed someone
        // else's answer lays out correctly.
        if ((answer.answeredUser != null) && (answer.answeredUser!!.id == UserPref.getUser().id)) {
            val defaultValue = BalloonLayout.defaultValue
            // The balloon direction is the opposite of the one in the other branch for the same
            // b_2.w() result.
            solutionHeaderFrame.setDirection(if (b_2.w()) -1 else 1)
            val balloonLayoutParams =
                solutionHeaderFrame.getLayoutParams() as RelativeLayout.LayoutParams
            // A rule must be removed with 0 before its opposite is added, or both would stay on
            // the params together.
            balloonLayoutParams.addRule(21, 0)
            balloonLayoutParams.addRule(20)
            balloonLayoutParams.addRule(17, 0)
            balloonLayoutParams.addRule(
                RelativeLayout.START_OF,
                R.id.answerer_profile_image_layout
            )

            val answererCommentOptionLayoutParams =
                answererCommentOption.getLayoutParams() as RelativeLayout.LayoutParams
            answererCommentOptionLayoutParams.addRule(20, 0)
            answererCommentOptionLayoutParams.addRule(21)
            answererCommentOption.setLayoutParams(answererCommentOptionLayoutParams)

            val answererNickNameLayoutParams =
                answererNickName.getLayoutParams() as RelativeLayout.LayoutParams
            answererNickNameLayoutParams.addRule(17, 0)
            answererNickNameLayoutParams.addRule(
                RelativeLayout.START_OF,
                R.id.answerer_profile_image_layout
            )
            answererNickNameLayoutParams.marginStart = 0
            answererNickNameLayoutParams.marginEnd = DeviceIdProvider.dpToPx(16, context)

            val answererVerbalStatusLayoutParams =
                answererVerbalStatusLayout.getLayoutParams() as RelativeLayout.LayoutParams
            answererVerbalStatusLayoutParams.addRule(21, 0)
            answererVerbalStatusLayoutParams.addRule(20)
            answererVerbalStatusLayoutParams.marginStart = DeviceIdProvider.dpToPx(16, context)
            answererVerbalStatusLayoutParams.marginEnd = 0
            // Mention and featured controls are hidden on the user's own answer, since they are
            // only set up for other people's answers below.
            ViewUtils.hide(mentionButtonContainer)
            ViewUtils.hide(featuredButton)
        } else {
            val defaultValue = BalloonLayout.defaultValue

            // The balloon, nickname and status views use mirrored rules and margins: the balloon
            // and name sit on the end side of the profile image, and the status gets its 16 dp
            // margin at the end.
            solutionHeaderFrame.setDirection(if (b_2.w()) 1 else -1)
            val balloonLayoutParams =
                solutionHeaderFrame.getLayoutParams() as RelativeLayout.LayoutParams
            balloonLayoutParams.addRule(21)
            balloonLayoutParams.addRule(20, 0)
            balloonLayoutParams.addRule(16, 0)
            balloonLayoutParams.addRule(
                RelativeLayout.END_OF,
                R.id.answerer_profile_image_layout
            )

            val answererCommentOptionLayoutParams =
                answererCommentOption.getLayoutParams() as RelativeLayout.LayoutParams
            answererCommentOptionLayoutParams.addRule(20)
            answererCommentOptionLayoutParams.addRule(21, 0)
            answererCommentOption.setLayoutParams(answererCommentOptionLayoutParams)

            val answererNickNameLayoutParams =
                answererNickName.getLayoutParams() as RelativeLayout.LayoutParams
            answererNickNameLayoutParams.addRule(
                RelativeLayout.END_OF,
                R.id.answerer_profile_image_layout
            )
            answererNickNameLayoutParams.addRule(16, 0)
            answererNickNameLayoutParams.marginStart = DeviceIdProvider.dpToPx(16, context)
            answererNickNameLayoutParams.marginEnd = 0

            val answererVerbalStatusLayoutParams =
                answererVerbalStatusLayout.getLayoutParams() as RelativeLayout.LayoutParams
            answererVerbalStatusLayoutParams.addRule(21)
            answererVerbalStatusLayoutParams.addRule(20, 0)
            answererVerbalStatusLayoutParams.marginStart = 0
            answererVerbalStatusLayoutParams.marginEnd = DeviceIdProvider.dpToPx(16, context)

            ViewUtils.show(mentionButtonContainer)
            // The featured button's visibility comes straight from the view state instead of being
            // decided here.
            featuredButton.setVisibility(answerViewState.featuredVisibility)

            // Placeholder image for answerers without their own profile image
            val user = answer.answeredUser
            // The placeholder is used when the answerer's image URL is missing, empty or one of
            // the default thumbnail names; otherwise that URL is loaded.
            when (user?.imageUrl) {
                null, "", "missing_thumb.png", "missing_large.png" ->
                    Picasso.get().load(2131231436).into(answererProfileImage, null)
                else ->
                    Picasso.get().load(user?.imageUrl).into(answererProfileImage, null)
            }

            // Once the answer is marked helpful or not helpful, both buttons are revealed with the
            // stored choice checked and no listener is attached. Click listeners are attached only
            // while neither choice has been made.
            helpfulButton.setText(context.getString(R.string.button_solution_helpful))

            notHelpfulButton.setText(context.getString(R.string.button_solution_helpful_no))
            if (answer.isHelpful) {
                helpfulButton.setChecked(true)
                notHelpfulButton.setChecked(false)
                ViewUtils.reveal(helpfulButton)
                ViewUtils.reveal(notHelpfulButton)
            } else if (answer.isNotHelpful) {
                helpfulButton.setChecked(false)
                notHelpfulButton.setChecked(true)
                ViewUtils.reveal(helpfulButton)
                ViewUtils.reveal(notHelpfulButton)
            } else {
                helpfulButton.setOnClickListener(
                    AnswerActionClickListener(
                        binding,
                        this,
                        0
                    )
                )
                notHelpfulButton.setOnClickListener(
                    AnswerActionClickListener(
                        binding,
                        this,
                        7
                    )
                )
            }

            // The hint on the feedback toast is posted one second after binding; onViewRecycled
            // hides the toast if the row leaves the screen first.
            if (showFeedbackHint) {
                val hintRunnable =
                    BookmarkHintRunnable(binding, 1)
                // 1000 ms delay before the hint appears.
                binding.feedbackToast.postDelayed(hintRunnable, 1000)
            }
        }

        // Each tappable view gets a listener built with this item, the binding and its own integer
        // code, and the code selects the action.
        binding.thumbnailImage.setOnClickListener(
            AnswerActionClickListener(
                binding,
                this,
                8
            )
        )

        binding.avatarImage.setOnClickListener(
            AnswerActionClickListener(
                this,
                binding,
                1
            )
        )

        binding.stickerImage.setOnClickListener(
            AnswerActionClickListener(
                this,
                binding,
                2
            )
        )

        imageButton.setOnClickListener(
            MenuClickListener(
                this,
                binding,
                position,
                1
            )
        )

        binding.mediaFrame.setOnClickListener(
            AnswerActionClickListener(
                this,
                binding,
                3
            )
        )

        binding.audioPlayer.bindPlayer(
            position,
            audioEvent,
            CharArrayBuffer(position, 9, this)
        )

        // The translation layout and, further down, the spoiler toggle and the gift button share
        // one listener class, told apart by the codes 0, 1 and 2.
        binding.translationLayout.setOnClickListener(QuestionDetailMenuClickListener(this, 0))

        // Badge, like, dislike, subtitle and featured listeners are attached only to other
        // people's answers; on the user's own answer those views keep whatever state they last
        // had.
        if (answer.answeredUser != null && (answer.answeredUser!!.id == UserPref.getUser().id)) {
        } else {
            binding.badgeImage.setOnClickListener(
                AnswerActionClickListener(
                    this,
                    binding,
                    4
                )
            )

            // The like control shows answer.liked and the dislike control shows answer.disagreed,
            // so a rebind always resets both to the model.
            likeButton.setLiked(answer.liked)
            likeButton.setOnLikeListener(LikeButtonListener(this, binding, 0))

            binding.mediaText.setOnClickListener(
                AnswerActionClickListener(
                    this,
                    binding,
                    5
                )
            )

            // Disagreeing and undoing it go through onDisagreeClick and onUndisagreeClick below,
            // which check that the fragment is ready.
            dislikeButton.setLiked(answer.disagreed)
            dislikeButton.setOnLikeListener(object : OnLikeListener {
                override fun liked(button: LikeButton?) {
                    onDisagreeClick(binding)
                }

                override fun unLiked(button: LikeButton?) {
                    onUndisagreeClick(binding)
                }
            })

            binding.subtitleText.setOnClickListener(
                AnswerActionClickListener(
                    this,
                    binding,
                    6
                )
            )

            // A featured or locked answer shows the featured control as on and disabled, and gets
            // no listener, so it cannot be toggled off.
            if (answerViewState.isFeatured || answerViewState.isLocked) {
                featuredButton.setLiked(true)
                featuredButton.setEnabled(false)
            } else {
                featuredButton.setLiked(false)
                featuredButton.setEnabled(true)
                featuredButton.setOnLikeListener(LikeButtonListener(this, binding, 1))
            }
        }

        // Mentions
        val mentionPattern = MentionUtils.MENTION_PATTERN
        val context1 = itemView.context
        // The colored text is built only when the view state has an errorMessage, and it then
        // replaces the answer text; otherwise the text already in answerContent is left as is.
        answerViewState.errorMessage?.let {
            val highlightColor = ContextCompat.getColor(context1, R.color.primary)
            val spannable = SpannableString(it)
            // Every capture group of every match is looked at; group 0, the whole match, is
            // skipped so only the groups give the colored ranges.
            mentionPattern.findAll(it).forEach { result ->
                result.groups.indices.forEach { idx ->
                    if (idx == 0) return@forEach
                    // Groups that did not take part in the match are null and are skipped.
                    val group = result.groups[idx] ?: return@forEach
                    val range = group.range ?: return@forEach
                    val colorSpan = ForegroundColorSpan(highlightColor)
                    // Matches that neither start with "@" nor contain whitespace stay uncolored
                    val trimmedStart = if (group.value.startsWith("@")) {
                        0
                    } else if (group.value.contains(' ') || group.value.contains('\t') ||
                        group.value.contains('\n')
                    ) {
                        1
                    } else {
                        return@forEach
                    }
                    // With 0 the group is colored from its first character; with 1 the first
                    // character is left out. Example: a group " @ann" over range 3..7 is colored
                    // over 4..8, because the span end is exclusive and is range.last + 1.
                    spannable.setSpan(
                        colorSpan,
                        range.first + trimmedStart,
                        range.last + 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            answerContent.text = spannable
        }

        // On Android P and above the framework finds and marks web URLs in the text; on older
        // versions links are only detected and the link movement method is set when the text has
        // any.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Can use Linkify.addLinks() now!
            Linkify.addLinks(answerContent, Linkify.WEB_URLS);
        } else {
            val originalText = answerContent.text
            if (originalText is Spannable) {
                if (LinkChecker.hasLinks(originalText) &&
                    answerContent.movementMethod !is LinkMovementMethod &&
                    answerContent.linksClickable
                ) {
                    answerContent.movementMethod = LinkMovementMethod.getInstance()
                }
            } else {
                // Plain text is wrapped in a SpannableString so LinkChecker can scan it, and it is
                // written back only when links were found.
                val originalContent = SpannableString.valueOf(originalText)
                if (LinkChecker.hasLinks(originalContent)) {
                    if (answerContent.movementMethod !is LinkMovementMethod &&
                        answerContent.linksClickable
                    ) {
                        answerContent.movementMethod = LinkMovementMethod.getInstance()
                    }

                    answerContent.text = originalContent
                }
            }
        }
        // Set last, so this movement method replaces any set above and is the one that handles
        // taps on links in the answer.
        answerContent.movementMethod =
            UrlClickMovementMethod(SwitchLambda3(binding, this, 5))

        // The promotion balloon is logged and shown once, and the view state flag is cleared so
        // later rebinds of the same answer do not show it again.
        if (answerViewState.showBookmarkPromotion) {
            val params = HakariEventLogs.HakariEventParams(
                "question_detail_bookmark_promotion_balloon_show",
                null
            )
            Analytics.log(HakariEventLogs(params))

            // The tooltip hides itself after 10000 ms and is shown 10 ms after binding.
            answerViewState.showBookmarkPromotion = false
            tooltip.setHideDurationMillis(10000)
            tooltip.postDelayed(
                BookmarkHintRunnable(
                    binding,
                    0
                ), 10
            )
        }

        val thumbUrl = answer.videoThumb
        // Null or empty thumbnail URL hides the whole video area; otherwise the thumbnail is
        // loaded into the flag image and the length is shown next to it.
        if (thumbUrl.isNullOrEmpty()) {
            ViewUtils.hide(videoThumbnail)
        } else {
            val imageView = binding.flagImage
            ViewUtils.show(videoThumbnail)
            val builder = Picasso.get().load(thumbUrl)
            builder.setTarget(ImageTarget(imageView))
            builder.into(imageView, null)
            // The duration is formatted from whole seconds. 75 s shows as "01:15". The minutes
            // field holds only the minutes within the hour, so 3725 s shows as "02:05".
            val totalSeconds = answer.videoDurationInSeconds.toLong()
            val duration = String.format(
                "%02d:%02d",
                (totalSeconds / 60) % 60,
                totalSeconds % 60
            )
            binding.flagText.setText(duration)
            videoThumbnail.setOnClickListener(
                ClickDispatcher(
                    this,
                    answerViewState,
                    17
                )
            )
        }

        // Data-binding variables for the layout: the view state, whether the question and the
        // answer belong to the current user, whether the answer is by the question's author, and
        // whether the user is a top-percentage user for the question's language.
        binding.setVariable(2, answerViewState)
        binding.setVariable(
            49,
            AppHelper.isQuestionByCurrentUser(question)
        )
        binding.setVariable(
            40,
            AppHelper.isAnswerByCurrentUser(answer)
        )
        binding.setVariable(
            51,
            AppHelper.isQuestionAuthorAnswer(question, answer)
        )
        binding.setVariable(
            52,
            UserPref.getUser().isTopPercentageUser(question.languageId)
        )

        // Whether the voice button shows. It never shows on the user's own answer. For all other
        // answers the user must have a native language equal to the question's language, and the
        // remaining test depends on who asked and on the question type.
        val isVoiceButtonVisible = if (AppHelper.isAnswerByCurrentUser(answer)) {
            false
        } else if (AppHelper.isQuestionByCurrentUser(question)) {
            // The question's languageId is converted to Int for the comparison; a null languageId
            // matches no native language.
            val isReceiver =
                UserPref.getUser().nativeLanguages.any { it.languageId == question.languageId?.toInt() }

            // The asker's own country question: the button shows when the answer is disagreed
            // with, or when it is not liked and its featured sort order is not 8.
            if (QuestionType.toQuestionType(question.type) == QuestionType.COUNTRY) {
                if (isReceiver && (answer.disagreed || (!answer.liked && AppHelper.getFeaturedSortOrder(
                        question,
                        answer
                    ) != 8))
                ) {
                    true
                } else {
                    false
                }
            } else {
                // The asker's own question of any other type: the button shows when the answer is
                // not liked.
                if (isReceiver && !answer.liked) {
                    if (!answer.disagreed) {
                        AppHelper.getFeaturedSortOrder(question, answer)
                    }
                    true
                } else {
                    false
                }
            }
        } else {
            val isReceiver =
                UserPref.getUser().nativeLanguages.any { it.languageId == question.languageId?.toInt() }
            // The user counts here when any native language has a qualityPoint above 0.
            val isCorrector = UserPref.getUser().nativeLanguages.any { it.qualityPoint > 0 }
            // Someone else's question, of either type: the user must match the language and have
            // quality points, and the answer must be not liked with a featured sort order other
            // than 0.
            if (QuestionType.toQuestionType(question.type) == QuestionType.COUNTRY) {
                if (isReceiver && isCorrector && (!answer.liked && AppHelper.getFeaturedSortOrder(
                        question,
                        answer
                    ) != 0)
                ) {
                    if (isCorrector || answer.disagreed) {
                        true
                    } else {
                        false
                    }
                } else {
                    false
                }
            } else {
                if (isReceiver
                    && isCorrector
                    && (!answer.liked && AppHelper.getFeaturedSortOrder(
                        question,
                        answer
                    ) != 0)
                ) {
                    if (isCorrector || answer.disagreed) {
                        true
                    } else {
                        false
                    }
                } else {
                    false
                }
            }
        }
        // Stored under binding variable 75 for the layout to read.
        binding.setVariable(75, isVoiceButtonVisible)

        answerLayout.isDrawingCacheEnabled = true

        // Switch mask state
        if (maskContent) {
            // Masked content hides the answer and footer and shows the mask with its toggle, which
            // is the only view given a click listener here.
            ViewUtils.hide(answerLayout)
            ViewUtils.hide(answerFooter)
            ViewUtils.show(answerSolutionsMask)
            ViewUtils.show(toggleSpoilerButton)
            toggleSpoilerButton.setOnClickListener(QuestionDetailMenuClickListener(this, 1))
        } else {
            ViewUtils.show(answerLayout)
            ViewUtils.show(answerFooter)
            ViewUtils.hide(answerSolutionsMask)
            ViewUtils.hide(toggleSpoilerButton)
        }

        // Send gift button, shown only when the current user has not sent a gift yet
        val btnSendGift = binding.bottomBar
        // The gift button is hidden on the user's own answer and when the answerer or the
        // answerer's id is null.
        if (answer.answeredUser != null && (answer.answeredUser!!.id == UserPref.getUser().id)) {
            ViewUtils.hide(btnSendGift)
        } else if (answer.answeredUser?.id == null) {
            ViewUtils.hide(btnSendGift)
        } else {
            // A null gift list yields no previous gift, so the button shows.
            val previousGift =
                answer.gifts?.firstOrNull { it.gifter.id == UserPref.getUser().id }
            // Shown only until the current user appears as a gifter on this answer.
            if (previousGift == null) {
                ViewUtils.show(btnSendGift)
                btnSendGift.setOnClickListener(QuestionDetailMenuClickListener(this, 2))
            } else {
                ViewUtils.hide(btnSendGift)
            }
        }

        // Gift
        val giftLayout = binding.giftView
        giftLayout.setUp(answer)
        giftLayout.setGiftListener(AppComponentFactory(this, 5))

        // The translation view is set up again on each bind, and a queued request or a stored
        // result is then applied to it.
        val translationView = binding.translationView
        translationView.setUp(
            answer,
            answerViewState.languageId,
            items
        )
        translationView.setListener(AnswerMapFunction(this, 16))
        // Each pending flag is consumed as it is acted on, so one request is made per flag even if
        // the row is bound again.
        if (pendingTranslation) {
            translationView.requestTranslation()
            pendingTranslation = false
        }
        if (pendingTransliteration) {
            translationView.requestTransliteration()
            pendingTransliteration = false
        }
        // Stored results are applied on every bind, so they survive view recycling.
        translation?.let {
            translationView.applyTranslation(it)
        }
        transliteration?.let {
            translationView.applyTransliteration(it)
        }

        // With a content correction, the answer text is replaced by the correction's comment and
        // the corrected lines are listed below it.
        answer.contentCorrection?.let {
            answerContent.text = it.comment
            val corrections = binding.feedRecycler
            corrections.apply {
                adapter = lineAdapter
                // A layout manager is created only on the first bind of this view; a recycled view
                // keeps its existing one.
                if (this.layoutManager == null) {
                    this.layoutManager = LinearLayoutManager(1).apply {
                        this.M = true
                    }
                }
                // The item's own pool is shared with this list so line views are reused rather
                // than inflated on each bind.
                this.setRecycledViewPool(this@QuestionDetailAnswerItem.recycledViewPool)
                clipToPadding = false
                setOnTouchListener(
                    MultiScreenTouchListener(binding, 4))
            }

            // Cleared first, so rebinding does not add the lines twice.
            lineAdapter.clear()
            it.lines.forEachIndexed { index, line ->
                lineAdapter.add(CorrectionLineItem(line))
                // A spacer goes between lines but not after the last one. Three lines give line,
                // spacer, line, spacer, line.
                if (it.lines.size > 1 && index < it.lines.size - 1) {
                    val density = context.resources.displayMetrics
                    val px = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 36f, density
                    ).roundToInt()
                    // The 36 dp gap goes on the left in left-to-right layouts and on the right in
                    // right-to-left ones, and the direction is read from the system configuration,
                    // not from this view.
                    val x = if (Resources.getSystem().configuration.layoutDirection == LayoutDirection.RTL) {
                        Pair(0, px)
                    } else {
                        Pair(px, 0)
                    }
                    lineAdapter.add(MixedRowItem(Rect(x.first, 0, x.second, 0)))
                }
            }
            // A trailing item with an empty Rect is added only when the comment has visible text.
            if (it.comment.isNotBlank()) {
                lineAdapter.add(MixedRowItem(Rect()))
            }
        }
        // Applies the variables set above right away instead of on the next frame, so the row is
        // fully bound before it is measured.
        binding.executePendingBindings()
    }

    /**
     * Called on the main thread for events posted to the default EventBus while this item is
     * registered, which is between bindAnswer and onViewRecycled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAnswerUpdated(event: DialogType) {
        throw (NullPointerException())
    }

    /**
     * Ignored unless the fragment is ready. Turning like on switches the disagree control
     * (binding.likeButton) off, and the like itself goes to the fragment for the answer in the
     * binding's dataHolder.
     */
    fun onLikeClick(binding: FeedItemBinding) {
        listener.let { it ->
            if (it.isReady) {
                binding.likeButton.setLiked(false)
                binding.dataHolder?.let { dataHolder ->
                    it.likeAnswer(dataHolder.answer)
                }
            }
        }
    }

    /**
     * Turning disagree on switches the like control (binding.likeButtonTwo) off. The fragment
     * records the disagreement and may show a review popup.
     */
    fun onDisagreeClick(binding: FeedItemBinding) {
        listener.let { it ->
            if (it.isReady) {
                binding.likeButtonTwo.setLiked(false)
                binding.dataHolder?.let { dataHolder ->
                    it.disagreeAnswer(dataHolder.answer)
                    // No review popup is offered when the user disagrees with their own answer.
                    if (dataHolder.answeredUser.id != UserPref.getUser().id) {
                        it.showReviewPopupIfNeeded()
                    }
                }
            }
        }
    }

    /**
     * A disagreement can be undone only while undisagreedCount is 0.
     */
    fun onUndisagreeClick(binding: FeedItemBinding) {
        listener.let { it ->
            if (it.isReady) {
                // Example: with undisagreedCount 1, b_2.O is called with the cancel_can_not_be
                // string and the disagree control is set back to answer.disagreed, so it shows the
                // stored state again.
                if (answerViewObservable.answer.undisagreedCount > 0) {
                    it.context?.let { b_2.O(R.string.cancel_can_not_be, it) }
                    binding.likeButton.setLiked(answerViewObservable.answer.disagreed)
                } else {
                    binding.dataHolder?.let { dataHolder ->
                        it.undisagreeAnswer(
                            dataHolder.answerKey,
                            dataHolder.stableId
                        )
                    }
                }
            }
        }
    }

    /**
     * A like can be undone only while unlikedCount is 0; otherwise the like control is set back to
     * answer.liked and the cancel_can_not_be string is shown instead.
     */
    fun onUnlikeClick(binding: FeedItemBinding) {
        listener.let { it ->
            if (it.isReady) {
                // With unlikedCount 0 the fragment receives the answer key and stable id from the
                // dataHolder; a null dataHolder sends nothing.
                if (answerViewObservable.answer.unlikedCount > 0) {
                    it.context?.let { b_2.O(R.string.cancel_can_not_be, it) }
                    binding.likeButtonTwo.setLiked(answerViewObservable.answer.liked)
                } else {
                    binding.dataHolder?.let { dataHolder ->
                        it.unlikeAnswer(dataHolder.answerKey, dataHolder.stableId)
                    }
                }
            }
        }
    }

}
