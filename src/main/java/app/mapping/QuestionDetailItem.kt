/*
 * Binds one question to a data-bound row of the question-detail list, filling the asker, the
 * media, the audio player, keyword-highlighted text, the four choice tallies, language labels,
 * share buttons and the translation panel. createViewHolder runs when the holder is made and sets
 * the balloon stroke and a mirrored layout for answers; bind runs on every bind and rewrites views
 * from the question and the row's flags. Fields such as interactionLocked, highlightOnBind, the
 * pending translation flags and the cached translation results are set between binds and read or
 * reset by the next bind. updateTranslationMode and updateKeywordsViewLock change that state and
 * then call notifyChanged, while taps go to the QuestionDetailFragment listener and votes go
 * through onKeywordChoice.
 */
package app.mapping

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.Color
import android.text.SpannableStringBuilder
import java.util.Locale
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import app.audio.BitmapCropper
import app.audio.KeywordHighlighter
import androidx.databinding.ViewDataBinding
import app.extensions.collapse
import app.extensions.expand
import executors.hide
import app.extensions.hideAndDisable
import com.bratetra.alrovio.util.extension.invisible
import app.extensions.isDisplayed
import app.extensions.setIconText
import app.extensions.setTextColorRes
import executors.show
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.bratetra.alrovio.ui.CountryInfoManager
import app.country.LanguageRegistry
import translate.TranslationSource
import app.list.BaseListItem
import com.xwray.groupie.databinding.GroupieViewHolder
import app.answer2.ListViewCallback
import com.bratetra.alrovio.util.share.ShareMessageBuilder
import android.content.Context
import app.purchase.ClickHandler
import app.util6.AppUtils
import question.QuestionType
import com.bratetra.alrovio.util.share.ShareTo
import com.bratetra.alrovio.ui.questiondetail.item.ShareQuestionItem
import app.util3.CommonUtils
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.ProfileEntity
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.entity.param.ChoiceParams
import com.bratetra.alrovio.data.preference.Translation
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.data.remoteconfig.QuestionDetailKonfig
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment
import app.binding.QuestionDetailBinding
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * question is a var, so it can be replaced, and every later bind reads the current value; the
 * other constructor values stay fixed for the item's life.
 */
class QuestionDetailItem(
    var question: QuestionEntity,
    val showAsAnswer: Boolean,
    val isPreview: Boolean,
    val isLoadingAnswers: Boolean,
    val profile: ProfileEntity?,
    val shareTo: ShareTo,
    activity: FragmentActivity,
    val listener: QuestionDetailFragment,
    val allowMention: Boolean,
    val translationDisabled: Boolean,
    var audioEnabled: Boolean,
    val audioEvent: LiveData<Int>
) : BaseListItem() {

    /**
     * Kept as a plain Activity; the share buttons in bind pass it to shareTo.
     */
    val activity: Activity = activity

    /**
     * When true, the next bind disables every displayed control with an id in the three containers
     * and the user image; updateKeywordsViewLock clears it.
     */
    var interactionLocked = false
    /**
     * Holds the entries the translation view hands back through setItems; bind copies them into
     * the view again, so the list survives rebinding and recycled views.
     */
    val items = ArrayList<Any>()
    /**
     * Together with showHint, this limits the ticket hint to one showing per item: the first bind
     * that shows it sets this to true, and every later bind hides it.
     */
    var hintShown = false
    /**
     * A one-shot flag: bind sets it back to false before it starts the animation, so only one bind
     * flashes the row.
     */
    var highlightOnBind = false
    var showHint = false

    /**
     * Cached results, replayed into the translation view on every bind after any pending show
     * call.
     */
    var translation: Translation<*>? = null
    var transliteration: Translation<*>? = null
    /**
     * Set by updateTranslationMode and cleared by the next bind right after it opens the matching
     * panel.
     */
    var translatePending = false
    var transliteratePending = false

    val currentUser = UserPref.getUser()

    override fun getLayoutId(): Int = R.layout.row_question_detail

    /**
     * Views recycle between rows, so each branch below that hides a view has a matching branch
     * that shows it or sets it again. Otherwise a row would inherit the state of the row that used
     * the view before.
     */
    override fun bind(binding: ViewDataBinding, position: Int) {
        val binding = binding as QuestionDetailBinding
        val context = binding.rootLayout.context
        // The type decides the language icon, whether the choice area is filled, which "about"
        // label is set and whether the level drawable appears.
        val questionType = QuestionType.from(question.type)

        binding.icClosedQuestion.setIconText(R.string.ic_question_free)
        binding.icClosedQuestion.setTextColorRes(R.color.subColor)
        binding.icNativeLanguage.setIconText(R.string.ic_gl_ico_native)
        binding.icNativeLanguage.setTextColorRes(R.color.black400)
        // Only the icon differs by type: an earth icon for COUNTRY questions, the study icon
        // otherwise, both in black400.
        when (questionType) {
            QuestionType.COUNTRY -> {
                binding.icIxbeVo.setIconText(R.string.ic_earth)
                binding.icIxbeVo.setTextColorRes(R.color.black400)
            }
            else -> {
                binding.icIxbeVo.setIconText(R.string.ic_gl_ico_study)
                binding.icIxbeVo.setTextColorRes(R.color.black400)
            }
        }

        // A preview row's avatar takes no taps; any other row's avatar can take them.
        val isUserClickable = !isPreview
        // for preview
        if (isUserClickable) binding.userImage.isClickable = true else binding.userImage.isClickable = false
        // A question without a user id shows the placeholder name instead of an empty one.
        if (question.user?.id == null) {
            binding.userName.setText(R.string.common_unsubscribed_user)
        } else {
            binding.userName.setText(question.user?.name, TextView.BufferType.NORMAL)
        }

        // Dummy questions hide the time. Otherwise a missing createdAt falls back to the bind
        // time, formatted as ISO offset date-time, the same format as a real timestamp.
        if (question.isDummy) {
            binding.timeAgoTextView.hide()
        } else {
            binding.timeAgoTextView.setTimeAgo(question.createdAt ?: ZonedDateTime.now().format(DateTimeFormatter.ISO_OFFSET_DATE_TIME))
        }
        // A preview of a question, as opposed to an answer, shows the tutorial drawable. Click
        // listeners for the avatar and name are attached only in the else branch.
        if (isPreview && !showAsAnswer) {
            Picasso.get().load(R.drawable.ic_tutorial_monga).into(binding.userImage, null)
        } else {
            val imageUrl = question.user?.imageUrl
            if (imageUrl != null) {
                // noFade makes the avatar appear at once instead of fading in.
                val request = Picasso.get().load(imageUrl)
                request.noFade()
                request.into(binding.userImage, null)
            } else {
                Picasso.get().load(R.drawable.no_image).into(binding.userImage, null)
            }
            binding.userImage.setOnClickListener { listener.onUserImageClick(question.user) }
            // The asker's name opens the profile as the picture does.
            binding.userName.setOnClickListener { listener.onUserImageClick(question.user) }
        }

        // Only the first native language is shown. An id that LanguageRegistry cannot resolve
        // leaves the label's text as it was.
        if (question.user?.nativelanguages()?.isNotEmpty() == true)
            question.user?.nativelanguages()?.get(0)?.languageId?.let {
                LanguageRegistry.getLanguageByLong(it)?.let { language -> binding.nativeLanguage.setText(language.resourceId) }
            }

        // view question picture
        val imageOrVideo = binding.mediaContainer
        val questionImageUrl = question.imageUrl
        val mediaBinding = imageOrVideo.binding
        val questionImage = mediaBinding.imageView
        val videoContainer = mediaBinding.shimmerSecond
        val imageContainer = mediaBinding.shimmerFirst
        // Taps on the image report false to onMediaClick; taps on the video container report true.
        questionImage.setOnClickListener { listener.onMediaClick(question, false) }
        // An image takes precedence, and the video branch runs only when imageUrl is null or
        // blank. The tag records on the container whether an image is being shown.
        if (!questionImageUrl.isNullOrBlank()) {
            imageContainer.tag = true
            imageContainer.show()
            // The shimmer starts before the load and stops in both onSuccess and onError, so a
            // failed load does not leave it running.
            imageContainer.startShimmer()
            val request = Picasso.get().load(questionImageUrl)
            // BitmapCropper receives the target ImageView, so the crop can follow that view.
            request.transform(BitmapCropper(questionImage))
            request.into(questionImage, object : Callback {
                override fun onSuccess() {
                    imageOrVideo.binding.shimmerFirst.stopShimmer()
                }

                override fun onError(e: Exception) {
                    imageOrVideo.binding.shimmerFirst.stopShimmer()
                }
            })
        } else {
            imageContainer.tag = false
            imageContainer.hide()
            // A video thumbnail shows only when there is no image; with neither, both containers
            // are hidden.
            val videoThumb = question.videoThumb
            if (!videoThumb.isNullOrBlank()) {
                val videoThumbnail = mediaBinding.iconView
                videoContainer.show()
                val request = Picasso.get().load(videoThumb)
                request.transform(BitmapCropper(videoThumbnail))
                request.into(videoThumbnail, null)
                // Minutes within the hour and seconds. For example, 75 seconds shows as "01:15".
                val durationSeconds = question.videoDurationInSeconds.toLong()
                // The hours are dropped, so 3725 seconds (62 minutes 5 seconds) shows as "02:05".
                mediaBinding.titleView.text = String.format(Locale.US, "%02d:%02d", durationSeconds / 60 % 60, durationSeconds % 60)
                videoContainer.setOnClickListener { listener.onMediaClick(question, true) }
            } else {
                videoContainer.hide()
            }
        }

        // The player shows only for a non-blank audioUrl. Its bind receives the shared audioEvent
        // LiveData and a callback that reports the play to the listener.
        if (question.audioUrl.isNullOrBlank()) binding.audioPlayer.hide() else binding.audioPlayer.run {
            this.show()
            bind(-10, audioEvent) { this@QuestionDetailItem.listener.onAudioPlay(question) }
        }
        // build question text with highlighted keywords
        val localKeywords = question.keywords
            .map { it.name }
            .plus(question.content ?: "")
            .filter { !it.isNullOrBlank() }
        // The highlight terms are the keyword names plus the whole content, with blanks removed.
        // For example, keywords "apple" and "" with content "What is this?" give ["apple", "What
        // is this?"]. The text is built, then the terms are wrapped with newlines, and only then
        // are spans applied by question type.
        val rawText = KeywordHighlighter.buildQuestionText(context, question)
        val rawWithBreaks = KeywordHighlighter.wrapKeywordsWithNewlines(ArrayList(localKeywords), rawText)
        val textWithHighlightedKeywords = SpannableStringBuilder(rawWithBreaks)
        KeywordHighlighter.highlightByQuestionType(textWithHighlightedKeywords, question.type, ArrayList(localKeywords), question.content ?: "")
        binding.content.text = textWithHighlightedKeywords

        // answers have no mention button
        if (showAsAnswer)
            binding.mentionButton.hide()
        else
            binding.mentionButton.show()
        // The bookmark shows as selected whenever the question has a bookmarkId.
        binding.bookmark.isSelected = question.bookmarkId != null
        // When the question is open, the divider uses invisible() rather than hide(), while the
        // closed icon and text use hide().
        if (question.close) {
            binding.dividerClosedQuestion.show()
            binding.icClosedQuestion.show()
            binding.textClosedQuestion.show()
        } else {
            binding.dividerClosedQuestion.invisible()
            binding.icClosedQuestion.hide()
            binding.textClosedQuestion.hide()
        }
        // In a CHOICE question, a keyword marked choiced means the user has voted. The counts are
        // then shown and expanded; otherwise the "please choose" prompt shows and the counts are
        // hidden and collapsed.
        if (questionType == QuestionType.CHOICE) {
            val choiceKeyword = question.keywords.firstOrNull { it.choiced }
            if (choiceKeyword != null) {
                binding.pleaseChoice.hide()
                binding.numOfNatural.show()
                binding.numOfNatural.expand()
                binding.numOfALittleUnnatural.show()
                binding.numOfALittleUnnatural.expand()
                binding.numOfUnnatural.show()
                binding.numOfUnnatural.expand()
                binding.numOfNotUnderstand.show()
                binding.numOfNotUnderstand.expand()

                // All four markers are cleared first, so only the category matching the chosen
                // keyword's name gets the vote icon. A name outside the four leaves every marker
                // empty.
                if (!showAsAnswer) {
                    binding.voteNatural.text = ""
                    binding.voteALittleUnnatural.text = ""
                    binding.voteUnnatural.text = ""
                    binding.voteNotUnderstand.text = ""
                    val selectedCategory = question.keywords.firstOrNull { it.choiced }?.name
                    when (selectedCategory) {
                        "natural" -> {
                            binding.voteNatural.setIconText(R.string.ic_vote)
                            binding.voteNatural.show()
                        }
                        "a_little_unnatural" -> {
                            binding.voteALittleUnnatural.setIconText(R.string.ic_vote)
                            binding.voteALittleUnnatural.show()
                        }
                        "unnatural" -> {
                            binding.voteUnnatural.setIconText(R.string.ic_vote)
                            binding.voteUnnatural.show()
                        }
                        "not_understand" -> {
                            binding.voteNotUnderstand.setIconText(R.string.ic_vote)
                            binding.voteNotUnderstand.show()
                        }
                        else -> {
                        }
                    }
                }
                // Counts go to the view matching each keyword name; keywords with other names are
                // skipped.
                question.keywords.forEach { keyword ->
                    when (keyword.name) {
                        "natural" -> setNaturalCount(binding, keyword.count)
                        "a_little_unnatural" -> setALittleUnnaturalCount(binding, keyword.count)
                        "unnatural" -> setUnnaturalCount(binding, keyword.count)
                        "not_understand" -> setNotUnderstandCount(binding, keyword.count)
                    }
                }
                binding.choiceArea.show()
            } else {
                // The counts are written even though the views are hidden just below, so they are
                // already correct when a vote expands them.
                question.keywords.forEach { keyword ->
                    if (keyword.choiced) {
                        keyword.choiced = false
                        keyword.count -= 1
                    }
                    when (keyword.name) {
                        "natural" -> setNaturalCount(binding, keyword.count)
                        "a_little_unnatural" -> setALittleUnnaturalCount(binding, keyword.count)
                        "unnatural" -> setUnnaturalCount(binding, keyword.count)
                        "not_understand" -> setNotUnderstandCount(binding, keyword.count)
                    }
                }
                binding.choiceArea.show()
                binding.pleaseChoice.show()
                binding.numOfNatural.hide()
                binding.numOfNatural.collapse()
                binding.numOfALittleUnnatural.hide()
                binding.numOfALittleUnnatural.collapse()
                binding.numOfUnnatural.hide()
                binding.numOfUnnatural.collapse()
                binding.numOfNotUnderstand.hide()
                binding.numOfNotUnderstand.collapse()
                binding.voteNatural.text = ""
                binding.voteALittleUnnatural.text = ""
                binding.voteUnnatural.text = ""
                binding.voteNotUnderstand.text = ""
                // The markers use invisible() here, while the counts use hide().
                binding.voteNatural.invisible()
                binding.voteALittleUnnatural.invisible()
                binding.voteUnnatural.invisible()
                binding.voteNotUnderstand.invisible()
                // hide progress bars
                binding.progressVotingNatural.hide()
                binding.progressVotingALittleUnnatural.hide()
                binding.progressVotingUnnatural.hide()
                binding.progressVotingNotUnderstand.hide()
            }
        }

        // question language info
        when {
            // For COUNTRY questions the label names the country, or uses an empty name when
            // CountryInfoManager has no entry. With a null countryId the label is not set.
            questionType == QuestionType.COUNTRY -> {
                question.countryId?.let {
                    val countryName = CountryInfoManager.get(it.toInt())?.resourceId?.let { id ->
                        context.getString(id)
                    } ?: ""
                    binding.questionAbout.text = context.getString(R.string.questions_index_study_questions, countryName)
                }
            }
            // this question type shows no language label
            questionType.ordinal == 10 -> {
            }
            else -> {
                // The label names the question language, with an empty name when the id is
                // unknown. With a null languageId the label is not set.
                question.languageId?.let {
                    binding.questionAbout.text = context.getString(R.string.questions_index_study_questions, LanguageRegistry.getLanguageByLong(it)?.let { language -> context.getString(language.resourceId) } ?: "")
                }
            }
        }

        // the asker's study language matching the question language, else the first one
        val ixbeVoId = question.user?.studylanguages()?.firstOrNull { it.languageId == question.languageId }?.languageId
            ?: question.user?.studylanguages()?.firstOrNull()?.languageId

        // The label is set only when an id was found and LanguageRegistry knows it.
        ixbeVoId?.let {
            LanguageRegistry.getLanguageByLong(it)?.let { language -> binding.ixbeVo.setText(language.resourceId) }
        }

        // learning level icon of the question language
        if (questionType != QuestionType.COUNTRY) {
            // Levels 1 to 4 map to step01 to step04, and any other level gives null, which clears
            // the drawable. In RTL the drawable goes on the left, otherwise on the right, so it
            // sits at the end of the text in both directions.
            question.user?.studylanguages()?.filter { it.languageId == question.languageId }?.firstOrNull()?.learningLevelId?.let { learningLvlId ->
                val d = when (learningLvlId.toInt()) {
                    1 -> context.getDrawable(R.drawable.step01)
                    2 -> context.getDrawable(R.drawable.step02)
                    3 -> context.getDrawable(R.drawable.step03)
                    4 -> context.getDrawable(R.drawable.step04)
                    else -> null
                }
                if (AppUtils.isRtl()) {
                    binding.ixbeVo.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null)
                } else {
                    binding.ixbeVo.setCompoundDrawablesWithIntrinsicBounds(null, null, d, null)
                }
            }
        } else {
            // COUNTRY questions clear all four compound drawables, so a recycled label carries no
            // level icon.
            binding.ixbeVo.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }

        // The spinner is shown only when both isLoadingAnswers and isPreview are false.
        if (isLoadingAnswers || isPreview) binding.progressAnswerLoading.hide() else binding.progressAnswerLoading.show()

        // 2 second yellow highlight of the row
        if (highlightOnBind) {
            highlightOnBind = false
            // ArgbEvaluator blends the colours channel by channel from white to the yellow and
            // back to white over 2000 ms. Each frame sets the row background, so the row ends on
            // white.
            val anim = ValueAnimator.ofObject(ArgbEvaluator(), Color.WHITE, context.getColor(R.color.unread_yellow), Color.WHITE)
            anim.duration = 2000
            anim.addUpdateListener { animation -> binding.rootLayout.setBackgroundColor(animation.animatedValue as Int) }
            anim.start()
        }

        // Only a non-empty supplement is shown; null and "" both hide the view.
        if (question.supplement.isNullOrEmpty())
            binding.supplement.hide()
        else {
            binding.supplement.text = question.supplement
            binding.supplement.show()
        }

        // interactions
        // The question's balloon opens its option sheet (close/reopen, edit, delete, report, block, subscription).
        binding.questionDetailContainer.setOnClickListener(ClickHandler(this, binding, profile, 3))
        // The answer button passes the row's profile along with the question.
        binding.answerButton.setOnClickListener { listener.onAnswerClick(question, profile) }

        binding.bookmark.setOnClickListener { listener.onBookmarkClick(question, binding.bookmark) }

        // This runs after the showAsAnswer check above, so a closed question hides and disables
        // the mention button even when that check showed it.
        if (question.close) binding.mentionButton.hideAndDisable() else {
            binding.mentionButton.setOnClickListener { listener.onMentionClick(question) }
        }

        // choice buttons are disabled for answers
        if (showAsAnswer) {
            binding.natural.hideAndDisable()
            binding.aLittleUnnatural.hideAndDisable()
            binding.unnatural.hideAndDisable()
            binding.notUnderstand.hideAndDisable()
        } else {
            // Each button passes its keyword index, 0 to 3 in keyword order, and the progress bar
            // of the same category.
            binding.natural.setOnClickListener { onKeywordChoice(0, listener::onKeywordVoted, binding.progressVotingNatural) }
            binding.aLittleUnnatural.setOnClickListener { onKeywordChoice(1, listener::onKeywordVoted, binding.progressVotingALittleUnnatural) }
            binding.unnatural.setOnClickListener { onKeywordChoice(2, listener::onKeywordVoted, binding.progressVotingUnnatural) }
            binding.notUnderstand.setOnClickListener { onKeywordChoice(3, listener::onKeywordVoted, binding.progressVotingNotUnderstand) }
        }
        binding.replyButton.setOnClickListener {
            listener.onAnswer()
        }

        // enable or disable the visible controls that have an id, one level deep
        val active = !interactionLocked

        if (binding.userImage.isDisplayed()) binding.userImage.isEnabled = active

        // The range includes childCount itself; getChildAt returns null for that index, and the
        // continue skips it. Only direct children and their own children change, and views that
        // are not displayed or have no id keep their enabled state.
        for (index in 0..binding.questionDetailContainer.childCount) {
            val item = binding.questionDetailContainer.getChildAt(index) ?: continue
            if (!item.isDisplayed() || item.id == View.NO_ID) continue
            item.isEnabled = active
            if (item is ViewGroup) {
                for (index2 in 0..item.childCount) {
                    val item2 = item.getChildAt(index2) ?: continue
                    if (!item2.isDisplayed() || item2.id == View.NO_ID) continue
                    item2.isEnabled = active
                }
            }
        }
        // The same two-level pass over the choice area.
        for (index in 0..binding.choiceArea.childCount) {
            val item = binding.choiceArea.getChildAt(index) ?: continue
            if (!item.isDisplayed() || item.id == View.NO_ID) continue
            item.isEnabled = active
            if (item is ViewGroup) {
                for (index2 in 0..item.childCount) {
                    val item2 = item.getChildAt(index2) ?: continue
                    if (!item2.isDisplayed() || item2.id == View.NO_ID) continue
                    item2.isEnabled = active
                }
            }
        }
        // The same two-level pass over the footer.
        for (index in 0..binding.footerContainer.childCount) {
            val item = binding.footerContainer.getChildAt(index) ?: continue
            if (!item.isDisplayed() || item.id == View.NO_ID) continue
            item.isEnabled = active
            if (item is ViewGroup) {
                for (index2 in 0..item.childCount) {
                    val item2 = item.getChildAt(index2) ?: continue
                    if (!item2.isDisplayed() || item2.id == View.NO_ID) continue
                    item2.isEnabled = active
                }
            }
        }

        // 600_000 ms gives the hint ten minutes before it hides.
        if (showHint && !hintShown) {
            hintShown = true
            binding.ticketHint.hideDurationMillis = 600_000L
            binding.ticketHint.show(true)
        } else binding.ticketHint.hide()

        // Previews hide all share buttons, and no share listeners are attached.
        if (isPreview) {
            binding.shareButtonContainer.hide()
        } else {
            // The text is built only when a share runs, using the context that share passes in;
            // toString drops the highlight spans.
            val shareText = object : ShareMessageBuilder {
                override fun build(context: Context): String = KeywordHighlighter.buildQuestionText(context, question).toString()
            }
            // Only the first share button gets the question URL, with an empty string when it is
            // null.
            binding.shareFacebook.setOnClickListener { shareTo.facebook(activity, ShareQuestionItem.SHARE_TYPE, question.url ?: "", shareText) }
            binding.shareTwitter.setOnClickListener { shareTo.twitter(activity, ShareQuestionItem.SHARE_TYPE, shareText) }
            // This row has no LINE button; its fourth service is Instagram, as in the share footer.
            binding.shareInstagram.setOnClickListener { shareTo.instagram() }
            binding.shareWechat.setOnClickListener { shareTo.wechat() }
            binding.shareWeibo.setOnClickListener { shareTo.weibo() }
            binding.shareOther.setOnClickListener { shareTo.other(activity, ShareQuestionItem.SHARE_TYPE, shareText) }
        }

        // Three conditions gate translation: the row allows it, the remote config flag is on and
        // the question is translatable. Transliteration needs a transliteratable question whose
        // language is CJK.
        val translationView = binding.translationLayout
        translationView.languageId = question.detectedLanguageId
        translationView.translationEnabled = !translationDisabled && QuestionDetailKonfig.isGoogleTranslationAvailable && question.translatable
        translationView.transliterationEnabled = question.transliteratable && LanguageRegistry.isCjkLanguage(question.languageId)
        translationView.questionType = TranslationSource.QUESTION
        // The view's list is cleared and refilled from the row's copy on every bind, because the
        // view may have shown another row before.
        val translationItems = translationView.items
        translationItems.clear()
        translationItems.addAll(items)
        translationView.updateActionText()
        // The view asks this row for a translation (show), a transliteration (hide) or which of the
        // two (refresh: the dialog), and hands back the entries it lists, which the row keeps for
        // its next bind.
        translationView.listener = object : ListViewCallback {
            override fun show() {
                listener.getDetailViewModel().fetchTranslation(question.id, 2)
            }

            override fun setItems(items: java.util.ArrayList<*>) {
                this@QuestionDetailItem.items.clear()
                this@QuestionDetailItem.items.addAll(items)
            }

            override fun hide() {
                listener.getDetailViewModel().fetchTranslation(question.id, 3)
            }

            override fun refresh() {
                listener.onTranslationClick(this@QuestionDetailItem)
            }
        }

        // Each pending flag opens its panel once and is then cleared, so later binds do not reopen
        // it.
        if (translatePending) {
            translationView.showTranslation()
            translatePending = false
        }
        if (transliteratePending) {
            translationView.showTransliteration()
            transliteratePending = false
        }
        // Cached results are delivered after the show calls, so an opened panel gets its content
        // in the same bind.
        translation?.let { translationView.onTranslationReceived(it) }
        transliteration?.let { translationView.onTransliterationReceived(it) }

        // Applies the data-binding changes now instead of on the next frame, so the row is
        // measured with its new content.
        binding.executePendingBindings()
    }

    /** A translation result of the question asks the row to show it: 0 the translation, else the transliteration. */
    fun updateTranslationMode(mode: Int) {
        // Any mode other than 0, such as 1 or 2, counts as transliteration.
        if (mode == 0) translatePending = true else transliteratePending = true
        notifyChanged()
    }

    /** The keywords unlock (premium bought): the row's controls take taps again. */
    fun updateKeywordsViewLock() {
        // Only the lock is cleared; the next bind re-enables the controls.
        interactionLocked = false
        notifyChanged()
    }

    // votes for the keyword at the given index if it has an id
    fun onKeywordChoice(
        id: Int,
        onClick: Function4<QuestionEntity, ChoiceParams, Boolean, Long?, Unit>,
        progress: View
    ) {
        // id indexes question.keywords directly. selected is true when any keyword is already
        // chosen, and it is passed to the callback along with the keyword's id and the question
        // language. The progress bar shows only for a first vote, when selected is false.
        question.keywords.also { keywords ->
            if (keywords.isNotEmpty() && keywords[id].id != null) {
                val selected = question.keywords.filter { it.choiced }.count() > 0
                onClick.invoke(question, ChoiceParams(keywords[id].id
                    ?: 0L), selected, question.languageId)
                if (!selected) {
                    progress.show()
                }
            }
        }
    }

    /**
     * This runs once per holder, not per bind, so the stroke and layout rules set here stay on the
     * view; bind does not undo them.
     */
    override fun createViewHolder(itemView: View): GroupieViewHolder<ViewDataBinding> {
        val vh = super.createViewHolder(itemView)
        val binding = vh.binding as QuestionDetailBinding
        with(binding) {
            // Inside with, question resolves to the binding's variable, which receives the item's
            // question.
            question = this@QuestionDetailItem.question
        }
        // A question with prior above 0 gets the premium stroke colour on its balloon.
        if (question.prior > 0L) {
            val color = itemView.context.getColor(R.color.premium_balloon_stroke)
            binding.questionDetailContainer.strokeColor = color
        }
        // For answers the balloon moves to the start side and the avatar to the end side, with 16
        // dp gaps. addRule(verb, 0) clears a rule, and addRule(verb) sets it. The balloon
        // direction is 1 in LTR and -1 in RTL; questions use the opposite values.
        if (showAsAnswer) {
            binding.questionDetailContainer.setDirection(if (AppUtils.isRtl()) -1 else 1)
            val context = binding.rootLayout.context
            (binding.questionDetailContainer.layoutParams as RelativeLayout.LayoutParams).apply {
                addRule(RelativeLayout.END_OF)
                addRule(RelativeLayout.ALIGN_PARENT_END, 0)
                addRule(RelativeLayout.ALIGN_PARENT_START)
                addRule(RelativeLayout.START_OF, R.id.user_image)
                marginStart = CommonUtils.dpToPx(16, context)
                marginEnd = 0
            }
            binding.userImage.apply {
                layoutParams = (layoutParams as RelativeLayout.LayoutParams).apply {
                    addRule(RelativeLayout.ALIGN_PARENT_START, 0)
                    addRule(RelativeLayout.ALIGN_PARENT_END)
                    marginStart = 0
                    marginEnd = CommonUtils.dpToPx(16, context)
                }
            }
            // The name is aligned to the balloon's end edge, under the inquiry view, with a 16 dp
            // end margin.
            binding.userName.apply {
                (layoutParams as RelativeLayout.LayoutParams).apply {
                    addRule(RelativeLayout.ALIGN_START, 0)
                    addRule(RelativeLayout.ALIGN_END, R.id.question_detail_container)
                    addRule(RelativeLayout.BELOW, R.id.inquiry)
                    marginStart = 0
                    marginEnd = CommonUtils.dpToPx(16, context)
                }
            }
            // The time and favourite icon are placed at the parent start, under the inquiry view,
            // 34 dp in from the start.
            binding.timeAgoTextView.apply {
                (layoutParams as RelativeLayout.LayoutParams).apply {
                    addRule(RelativeLayout.ALIGN_PARENT_END, 0)
                    addRule(RelativeLayout.ALIGN_PARENT_START)
                    addRule(RelativeLayout.BELOW, R.id.inquiry)
                    marginStart = CommonUtils.dpToPx(34, context)
                    marginEnd = 0
                }
            }
            binding.favoriteIcon.apply {
                (layoutParams as RelativeLayout.LayoutParams).apply {
                    addRule(RelativeLayout.ALIGN_PARENT_END, 0)
                    addRule(RelativeLayout.ALIGN_PARENT_START)
                    addRule(RelativeLayout.BELOW, R.id.inquiry)
                    marginStart = CommonUtils.dpToPx(34, context)
                    marginEnd = 0
                }
            }
        } else {
            binding.questionDetailContainer.setDirection(if (!AppUtils.isRtl()) -1 else 1)
        }
        return vh
    }

    companion object {

        @JvmStatic
        fun setNaturalCount(binding: QuestionDetailBinding, count: Long) {
            binding.numOfNatural.text = count.toString()
        }

        @JvmStatic
        fun setALittleUnnaturalCount(binding: QuestionDetailBinding, count: Long) {
            binding.numOfALittleUnnatural.text = count.toString()
        }

        @JvmStatic
        fun setUnnaturalCount(binding: QuestionDetailBinding, count: Long) {
            binding.numOfUnnatural.text = count.toString()
        }

        @JvmStatic
        fun setNotUnderstandCount(binding: QuestionDetailBinding, count: Long) {
            binding.numOfNotUnderstand.text = count.toString()
        }
    }
}
