/*
 * Fills one row of a question detail list from a QuestionEntity, as a Groupie BindableItem. n sets
 * the author header, body text with keyword mentions, audio, the four-way choice tally, language
 * flags, the translation view and click handlers. Those handlers forward to the
 * QuestionDetailFragment listener or to ShareHandler. i runs when the view holder is built: it
 * sets the balloon stroke and direction and, with hideMentions, rewrites RelativeLayout rules so
 * the balloon sits at the start and the avatar at the end. Fields such as highlightPending,
 * translateOnBind and transliterateOnBind are one-shot flags that the caller sets and the next n
 * clears.
 */
package app.questiondetail2

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.h0_2
import app.audio.MentionFormatter
import app.binding.QuestionDetailItemBinding
import app.country.ContentKind
import app.country.CountryRegistry
import app.country.LanguageRegistry
import app.icon.setIcon
import app.icon.setIconColor
import question.QuestionType
import share.ShareHandler
import app.util.dpToPx
import executors.disable
import executors.gone
import com.bratetra.alrovio.util.extension.invisible
import app.view.isAccessibilityTarget
import app.view.markActive
import app.view.markInactive
import executors.visible
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.ProfileEntity
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.entity.param.ChoiceParams
import com.bratetra.alrovio.data.preference.Translation
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.data.remoteconfig.QuestionDetailKonfig
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment
import question.UrlPair
import com.squareup.picasso.Picasso
import androidx.databinding.ViewDataBinding
import com.xwray.groupie.databinding.BindableItem
import wr.b_2
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * One question row. hideMentions changes both the layout mirroring in i and which vote and mention
 * controls work in n, while isReadOnly hides sharing, the answer spinner and avatar clicks.
 */
class QuestionDetailItem(
    question: QuestionEntity,
    val hideMentions: Boolean,
    val isReadOnly: Boolean,
    val isLoadingAnswers: Boolean,
    val profile: ProfileEntity?,
    val shareHandler: ShareHandler,
    activity: FragmentActivity,
    val listener: QuestionDetailFragment,
    val canEdit: Boolean,
    val isPreview: Boolean,
    var markRead: Boolean,
    val audioEvent: h0_2
) : BindableItem<ViewDataBinding>() {

    /**
     * Mutable so the caller can swap in an updated entity and rebind; i copies it into the binding
     * only once, when the holder is created.
     */
    var question: QuestionEntity = question
    /**
     * Paired with hintShown below: the floating hint appears on the first bind where showHint is
     * true, and stays hidden on later binds.
     */
    var showHint = false
    val activity: Activity = activity
    /**
     * Set by the caller to request one background flash; n resets it before starting the
     * animation.
     */
    var highlightPending = false
    /**
     * When true, n disables the header, balloon and choice-area children that have an id.
     */
    var locked = false
    var hintShown = false
    /**
     * If non-null, both results are pushed into the translation view on every bind, so they
     * survive view recycling.
     */
    var translation: Translation? = null
    var transliteration: Translation? = null
    /**
     * Copied into translationView.items on each bind, which replaces whatever that view held from
     * a previous item.
     */
    val items = ArrayList<Any?>()
    /**
     * One-shot requests: n issues the translation or transliteration call and then sets the flag
     * back to false.
     */
    var translateOnBind = false
    var transliterateOnBind = false
    val userPref = UserPref.user

    /**
     * Layout inflated for this row; the cast in n assumes it produces a QuestionDetailItemBinding.
     */
    override fun k() = R.layout.row_question_detail

    /**
     * Every part of the row is set or reset here, in both branches of each check, because the same
     * views may have shown another question before.
     */
    override fun n(viewBinding: ViewDataBinding, position: Int) {
        val binding = viewBinding as QuestionDetailItemBinding

        val context = binding.balloonContainer.context
        val questionType = QuestionType.fromType(question.type)

        // Icons are assigned on every pass; only their visibility depends on the question further
        // down.
        val icClosedQuestion = binding.icClosedQuestion
        icClosedQuestion.setIcon(R.string.ic_question_free)
        icClosedQuestion.setIconColor(R.color.subColor)
        val icNativeLanguage = binding.icNativeLanguage
        icNativeLanguage.setIcon(R.string.ic_gl_ico_native)
        icNativeLanguage.setIconColor(R.color.black400)
        val icIxbeVo = binding.icIxbeVo
        when (questionType) {
            QuestionType.COUNTRY -> {
                icIxbeVo.setIcon(R.string.ic_earth)
                icIxbeVo.setIconColor(R.color.black400)
            }
            else -> {
                icIxbeVo.setIcon(R.string.ic_gl_ico_study)
                icIxbeVo.setIconColor(R.color.black400)
            }
        }

        val userImage = binding.userImage
        // Only the clickability is tied to isReadOnly; the click listener is attached further down
        // only when the tutorial image is not used.
        userImage.isClickable = !isReadOnly

        val name = binding.userNameTextView
        val userName = question.user?.name
        // Chosen by user id, not by name: a user with no id gets the unsubscribed label even if a
        // name exists.
        when (question.user?.id) {
            null -> name.setText(R.string.common_unsubscribed_user)
            else -> name.setText(userName, TextView.BufferType.NORMAL)
        }

        val timeAgo = binding.timeAgo
        if (question.isDummy) {
            timeAgo.gone()
        } else {
            // A missing createdAt falls back to the current time in ISO offset form, so such a row
            // reads as just posted.
            val originText = question.createdAt ?: ZonedDateTime.now()
                .format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
            timeAgo.setTimeAgo(originText)
        }

        when {
            // A read-only row that still shows mentions gets a fixed tutorial drawable and no
            // avatar click listener.
            isReadOnly && !hideMentions -> Picasso.get().load(R.drawable.ic_tutorial_monga).into(userImage, null)
            else -> {
                val imageUrl = question.user?.imageUrl
                if (imageUrl != null) {
                    val request = Picasso.get().load(imageUrl)
                    request.f()
                    request.into(userImage, null)
                } else {
                    Picasso.get().load(R.drawable.ic_users_base).into(userImage, null)
                }
                userImage.setOnClickListener { listener.onUserImageClicked(question) }
            }
        }

        // Only the first native language is shown; a null or empty list leaves the previous text
        // in place.
        question.user?.nativelanguages()?.let {
            when {
                it.isNotEmpty() -> {
                    question.user?.nativelanguages()?.get(0)?.apply {
                        binding.nativeLanguage.setText(LanguageRegistry.getLanguageOrder(languageId))
                    }
                }
            }
        }

        // Image or video
        val imageOrVideoView = binding.imageOrVideoView
        imageOrVideoView.setQuestion(question)

        // Audio
        val audioPlayer = binding.audioPlayer
        val audioUrl = question.audioUrl
        // Both null and blank URLs hide the player.
        if (audioUrl.isNullOrBlank()) {
            audioPlayer.gone()
        } else {
            audioPlayer.visible()
            audioPlayer.bindPlayer(-10, audioEvent) { listener.onQuestionAudioPlayed(question) }
        }

        // set text
        val content = question.content ?: ""
        // Keyword names come first and the content last; blank entries are dropped. For example,
        // keywords "a" and "" with content "x" give ["a", "x"].
        val keywordNames = question.keywords.map { it.name }
        val texts = keywordNames.plus(content).filterNot { it.isBlank() }
        val text = MentionFormatter.format(
            texts,
            MentionFormatter.getTemplate(context, question)
        )
        val builder = SpannableStringBuilder(text)
        // Spans are laid over the same text built above, so texts and content must match what
        // format received.
        MentionFormatter.applySpans(builder, question.type, texts, content)
        binding.bodyTextView.text = builder

        val mentionButton = binding.mentionButton
        when {
            // The button's visibility depends only on hideMentions; whether it responds is decided
            // later by question.close.
            hideMentions -> mentionButton.gone()
            else -> mentionButton.visible()
        }

        val bookmarkButton = binding.bookmarkButton
        // Selection is set to true for a bookmarked question and reset to false otherwise.
        if (question.bookmarkId != null) {
            bookmarkButton.isSelected = true
        } else {
            bookmarkButton.isSelected = false
        }

        val dividerClosedQuestion = binding.dividerClosedQuestion
        val textClosedQuestion = binding.textClosedQuestion
        when {
            // On an open question, the divider goes invisible and keeps its space, while the icon
            // and text go gone and collapse.
            question.close -> {
                dividerClosedQuestion.visible()
                icClosedQuestion.visible()
                textClosedQuestion.visible()
            }
            else -> {
                dividerClosedQuestion.invisible()
                icClosedQuestion.gone()
                textClosedQuestion.gone()
            }
        }

        val choiceArea = binding.choiceArea
        // The choice area's visibility is only touched for CHOICE questions.
        if (questionType == QuestionType.CHOICE) {
            val keywords = question.keywords
            val pleaseChoice = binding.pleaseChoice
            val numOfNatural = binding.numOfNatural
            val numOfALittleUnnatural = binding.numOfALittleUnnatural
            val numOfUnnatural = binding.numOfUnnatural
            val numOfNotUnderstand = binding.numOfNotUnderstand
            val voteNatural = binding.voteNatural
            val voteALittleUnnatural = binding.voteALittleUnnatural
            val voteUnnatural = binding.voteUnnatural
            val voteNotUnderstand = binding.voteNotUnderstand

            // A keyword marked choiced means the user has voted, so the counts are revealed.
            if (keywords.any { it.choiced }) {
                pleaseChoice.gone()
                numOfNatural.visible()
                numOfNatural.markActive()
                numOfALittleUnnatural.visible()
                numOfALittleUnnatural.markActive()
                numOfUnnatural.visible()
                numOfUnnatural.markActive()
                numOfNotUnderstand.visible()
                numOfNotUnderstand.markActive()
                // vote
                if (!hideMentions) {
                    // Vote texts are cleared before the icon is set, so only the chosen option
                    // carries the vote mark; a name outside the four listed leaves all four empty.
                    voteNatural.text = ""
                    voteALittleUnnatural.text = ""
                    voteUnnatural.text = ""
                    voteNotUnderstand.text = ""
                    when (keywords.find { it.choiced }?.name) {
                        "not_understand" -> {
                            voteNotUnderstand.setIcon(R.string.ic_vote)
                            voteNotUnderstand.visible()
                        }
                        "unnatural" -> {
                            voteUnnatural.setIcon(R.string.ic_vote)
                            voteUnnatural.visible()
                        }
                        "a_little_unnatural" -> {
                            voteALittleUnnatural.setIcon(R.string.ic_vote)
                            voteALittleUnnatural.visible()
                        }
                        "natural" -> {
                            voteNatural.setIcon(R.string.ic_vote)
                            voteNatural.visible()
                        }
                    }
                }

                // Counts are matched to their views by keyword name, not by position in the list.
                keywords.forEach {
                    when (it.name) {
                        "not_understand" -> setNotUnderstand(binding, it.count)
                        "unnatural" -> setUnnatural(binding, it.count)
                        "a_little_unnatural" -> setALittleUnnatural(binding, it.count)
                        "natural" -> setNatural(binding, it.count)
                    }
                }

                choiceArea.visible()
            } else {
                // Counts are still written to their views, but those views are hidden below until
                // the user votes.
                question.keywords.forEach {
                    if (it.choiced) {
                        it.choiced = false
                        it.count = it.count - 1L
                    }
                    // Count
                    when (it.name) {
                        "not_understand" -> setNotUnderstand(binding, it.count)
                        "unnatural" -> setUnnatural(binding, it.count)
                        "a_little_unnatural" -> setALittleUnnatural(binding, it.count)
                        "natural" -> setNatural(binding, it.count)
                    }
                }

                choiceArea.visible()
                pleaseChoice.visible()

                // Each count view is both hidden and marked inactive, which undoes the markActive
                // of the voted branch on a reused view.
                numOfNatural.gone()
                numOfNatural.markInactive()

                numOfALittleUnnatural.gone()
                numOfALittleUnnatural.markInactive()

                numOfUnnatural.gone()
                numOfUnnatural.markInactive()

                numOfNotUnderstand.gone()
                numOfNotUnderstand.markInactive()

                voteNatural.text = ""
                voteALittleUnnatural.text = ""
                voteUnnatural.text = ""
                voteNotUnderstand.text = ""

                voteNatural.invisible()
                voteALittleUnnatural.invisible()
                voteUnnatural.invisible()
                voteNotUnderstand.invisible()

                // Hiding all four spinners clears any one that chooseKeyword left visible.
                binding.progressVotingNatural.gone()
                binding.progressVotingALittleUnnatural.gone()
                binding.progressVotingUnnatural.gone()
                binding.progressVotingNotUnderstand.gone()
            }
        }

        val flagTextView = binding.flagTextView
        // Uses the study language matching the question's language, otherwise the user's first
        // study language. No user or no study languages gives null and leaves the flag text
        // unchanged.
        val ixbeVoId = question.user?.studylanguages()
            ?.find { it.languageId == question.languageId }?.languageId
            ?: question.user?.studylanguages()?.takeIf { it.isNotEmpty() }?.get(0)?.languageId
        if (ixbeVoId != null) {
            flagTextView.setText(LanguageRegistry.getLanguageOrder(ixbeVoId))
        }

        // A learning level of 1 to 4 picks a step drawable; any other level gives null, which
        // clears the icon. b_2.w() decides whether it goes on the left or right side.
        if (questionType != QuestionType.COUNTRY) {
            question.user?.studylanguages()?.filter { it.languageId == question.languageId }
                ?.firstOrNull()?.let { language ->
                    val drawable: Drawable? = when (language.learningLevelId.toInt()) {
                        1 -> androidx.core.content.ContextCompat.getDrawable(context, R.drawable.step01)
                        2 -> androidx.core.content.ContextCompat.getDrawable(context, R.drawable.step02)
                        3 -> androidx.core.content.ContextCompat.getDrawable(context, R.drawable.step03)
                        4 -> androidx.core.content.ContextCompat.getDrawable(context, R.drawable.step04)
                        else -> null
                    }
                    if (android.support.v4.media.session.b_2.w()) {
                        flagTextView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                    } else {
                        flagTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                    }
                }
        } else {
            // COUNTRY questions clear all four compound drawables.
            flagTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }

        // Ordinal 6 labels by country, ordinal 10 shows no label, the rest by language
        val studyQuestionsText = binding.studyQuestionsText
        when (questionType.ordinal) {
            6 -> question.countryId?.let {
                // The country id is narrowed to Int for the lookup; an unknown country fills the
                // label with an empty string.
                val nameResId = CountryRegistry.getCountryById(it.toInt())?.nameResId
                if (nameResId != null) {
                    studyQuestionsText.text = context.getString(
                        R.string.questions_index_study_questions,
                        context.getString(nameResId)
                    )
                } else {
                    studyQuestionsText.text = context.getString(R.string.questions_index_study_questions, "")
                }
            }
            // The label is left untouched here, so it keeps whatever text it already had.
            10 -> Unit
            else -> question.languageId?.let {
                studyQuestionsText.text = context.getString(
                    R.string.questions_index_study_questions,
                    context.getString(LanguageRegistry.getLanguageOrder(it.toLong()))
                )
            }
        }

        val progressAnswerLoading = binding.progressAnswerLoading
        when {
            // The fragment passes true here once the answers have come (false while they load),
            // so the spinner shows until then, unless the row is read-only.
            !isLoadingAnswers && !isReadOnly -> progressAnswerLoading.visible()
            else -> progressAnswerLoading.gone()
        }

        // Flashes the item from white to yellow and back
        if (highlightPending) {
            // Cleared first so that a rebind during or after the animation does not flash again.
            highlightPending = false
            val startColor = Color.WHITE
            val endColor = androidx.core.content.ContextCompat.getColor(context, R.color.unread_yellow)
            val colorAnimator =
                ValueAnimator.ofObject(ArgbEvaluator(), startColor, endColor, startColor)
            colorAnimator.duration = 2000
            colorAnimator.addUpdateListener {
                binding.root.background = ColorDrawable(it.animatedValue as Int)
            }
            colorAnimator.start()
        }

        val supplement = binding.supplement
        val supplementText = question.supplement
        when {
            // Null and empty both hide the field; a non-empty string is shown as is.
            supplementText.isNullOrEmpty() -> supplement.gone()
            else -> {
                supplement.text = question.supplement
                supplement.visible()
            }
        }

        // listener
        binding.mediaIcon.setOnClickListener { listener.onQuestionClicked(question, profile) }
        bookmarkButton.setOnClickListener { listener.onBookmarkClicked(question, binding.bookmarkButton) }
        // A closed question disables the mention button, and no click listener is attached to it.
        if (question.close) {
            mentionButton.disable()
        } else {
            mentionButton.setOnClickListener { listener.onMentionClicked(question) }
        }
        val natural = binding.natural
        val aLittleUnnatural = binding.aLittleUnnatural
        val unnatural = binding.unnatural
        // Indices 0 to 3 are keyword positions passed to chooseKeyword, so they rely on the
        // keyword list order.
        when {
            hideMentions -> {
                natural.disable()
                aLittleUnnatural.disable()
                unnatural.disable()
            }
            else -> {
                natural.setOnClickListener {
                    chooseKeyword(0, listener::onVoteClicked, binding.progressVotingNatural)
                }
                aLittleUnnatural.setOnClickListener {
                    chooseKeyword(1, listener::onVoteClicked, binding.progressVotingALittleUnnatural)
                }
                unnatural.setOnClickListener {
                    chooseKeyword(2, listener::onVoteClicked, binding.progressVotingUnnatural)
                }
                binding.notUnderstand.setOnClickListener {
                    chooseKeyword(3, listener::onVoteClicked, binding.progressVotingNotUnderstand)
                }
            }
        }
        binding.balloonFrame.setOnClickListener { listener.onQuestionMenuClicked(question) }

        imageOrVideoView.setListener { listener.onQuestionMediaClicked(question) }

        // Enabled state applies to the avatar only when it is an accessibility target.
        val enabled = !locked
        if (userImage.isAccessibilityTarget) {
            userImage.isEnabled = enabled
        }
        setChildrenEnabled(binding.balloonLayout, enabled)
        setChildrenEnabled(choiceArea, enabled)
        setChildrenEnabled(binding.headerLayout, enabled)

        val floatingHintView = binding.floatingHintView
        when {
            // The hint hides itself after 600000 ms (ten minutes).
            showHint && !hintShown -> {
                hintShown = true
                floatingHintView.setHideDurationMillis(600000L)
                floatingHintView.show(true)
            }
            else -> floatingHintView.hide()
        }

        when {
            // On read-only rows the whole share row is gone, and no share handlers are attached.
            isReadOnly -> binding.shareButtonContainer.gone()
            else -> {
                // Built once per bind and shared by all three ShareHandler targets.
                val urlPair = UrlPair(context, question)
                binding.reactionIconOne.setOnClickListener { shareHandler.shareToTwitter(activity, urlPair) }
                binding.reactionIconFour.setOnClickListener { shareHandler.shareToLine(activity, urlPair) }
                binding.reactionIconTwo.setOnClickListener { listener.onNativeShareClicked(question) }
                binding.reactionIconFive.setOnClickListener { listener.onFacebookShareClicked(question) }
                binding.reactionIconSix.setOnClickListener { listener.onCopyLinkClicked(question) }
                binding.reactionIconThree.setOnClickListener { shareHandler.shareToWhatsApp(activity, urlPair) }
            }
        }

        // translation
        val translationView = binding.translationView
        translationView.languageId = question.detectedLanguageId
        translationView.translationEnabled =
            !isPreview && QuestionDetailKonfig.isGoogleTranslationAvailable() && question.translatable
        translationView.transliterationEnabled =
            question.transliteratable && LanguageRegistry.isCjkLanguage(question.languageId)
        translationView.sourceType = ContentKind.QUESTION
        translationView.items.clear()
        translationView.items.addAll(items)
        // The adapter is refreshed after the list is replaced so the view matches items.
        translationView.adapter.updateItems(translationView.items)
        translationView.updateToggleText()
        translationView.setListener { listener.onQuestionTranslationClicked(question) }
        if (translateOnBind) {
            translationView.requestTranslation()
            translateOnBind = false
        }
        if (transliterateOnBind) {
            translationView.requestTransliteration()
            transliterateOnBind = false
        }

        // Stored results are reapplied after any request above, on each bind.
        translation?.let { translationView.applyTranslation(it) }
        transliteration?.let { translationView.applyTransliteration(it) }

        binding.d()
    }

    // Enables or disables the children with an id, one level deep
    private fun setChildrenEnabled(group: ViewGroup, enabled: Boolean) {
        val childCount = group.childCount
        // The range includes childCount, and getChildAt returns null for that index, which the
        // null check skips.
        for (i in 0..childCount) {
            val child = group.getChildAt(i)
            // Only children with an id that are accessibility targets change state; a child group
            // that fails the check leaves its own children untouched.
            if (child != null && child.isAccessibilityTarget && child.id != View.NO_ID) {
                child.isEnabled = enabled
                if (child is ViewGroup) {
                    val childCountTwo = child.childCount
                    for (j in 0..childCountTwo) {
                        val grandChild = child.getChildAt(j)
                        if (grandChild != null && grandChild.isAccessibilityTarget && grandChild.id != View.NO_ID) {
                            grandChild.isEnabled = enabled
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs once per view holder, so the data-binding question, stroke and mirrored layout rules
     * are set here and not repeated in n.
     */
    override fun i(itemView: View): b_2<ViewDataBinding> {
        val viewHolder = super.i(itemView)
        (viewHolder.K as QuestionDetailItemBinding).question = question
        // custom stroke
        if (question.prior > 0L) {
            (viewHolder.K as QuestionDetailItemBinding).balloonLayout.setStrokeColor(
                androidx.core.content.ContextCompat.getColor(itemView.context, R.color.premium_balloon_stroke)
            )
        }
        if (hideMentions) {
            // The direction sign depends on b_2.w(), and it is the opposite of the sign used in
            // the else branch below.
            val direction = if (android.support.v4.media.session.b_2.w()) -1 else 1
            (viewHolder.K as QuestionDetailItemBinding).balloonLayout.setDirection(direction)

            // Moves the balloon to the start and the user image to the end
            val binding = viewHolder.K as QuestionDetailItemBinding
            val context = binding.balloonContainer.context
            // The rules are set in place on the existing params object, so they take effect
            // without reassigning it.
            with(binding.balloonLayout.layoutParams as RelativeLayout.LayoutParams) {
                addRule(RelativeLayout.END_OF)
                // A value of 0 removes a rule that the layout may define, so it does not conflict
                // with the rules added here.
                addRule(RelativeLayout.ALIGN_PARENT_END, 0) // disable
                addRule(RelativeLayout.ALIGN_PARENT_START)
                addRule(RelativeLayout.START_OF, R.id.user_image)
                marginStart = dpToPx(16, context)
                marginEnd = 0
            }

            // Here the edited params are assigned back to the avatar view.
            with(binding.userImage) {
                val params = layoutParams as RelativeLayout.LayoutParams
                params.addRule(RelativeLayout.ALIGN_PARENT_START, 0) // disable
                params.addRule(RelativeLayout.ALIGN_PARENT_END)
                params.marginStart = 0 // disable
                params.marginEnd = dpToPx(16, context)
                layoutParams = params
            }

            // The name is aligned to the container's end and placed below the inquiry view, with
            // the margin moved to the end side.
            with(binding.userNameTextView.layoutParams as RelativeLayout.LayoutParams) {
                addRule(RelativeLayout.ALIGN_START, 0) // disable
                addRule(RelativeLayout.ALIGN_END, R.id.question_detail_container)
                addRule(RelativeLayout.BELOW, R.id.inquiry)
                marginStart = 0 // disable
                marginEnd = dpToPx(16, context)
            }

            // The time label and favourite icon move to the start with a 34 dp margin, the mirror
            // of the avatar moving to the end.
            with(binding.timeAgo.layoutParams as RelativeLayout.LayoutParams) {
                addRule(RelativeLayout.ALIGN_PARENT_END, 0) // disable
                addRule(RelativeLayout.ALIGN_PARENT_START)
                addRule(RelativeLayout.BELOW, R.id.inquiry)
                marginStart = dpToPx(34, context)
                marginEnd = 0 // disable
            }

            with(binding.favoriteIcon.layoutParams as RelativeLayout.LayoutParams) {
                addRule(RelativeLayout.ALIGN_PARENT_END, 0) // disable
                addRule(RelativeLayout.ALIGN_PARENT_START)
                addRule(RelativeLayout.BELOW, R.id.inquiry)
                marginStart = dpToPx(34, context)
                marginEnd = 0 // disable
            }
        } else {
            // custom direction
            val direction = if (!android.support.v4.media.session.b_2.w()) -1 else 1
            (viewHolder.K as QuestionDetailItemBinding).balloonLayout.setDirection(direction)
        }
        return viewHolder
    }

    /**
     * Each setter writes one count as plain digits; n calls them by keyword name, both when the
     * counts are shown and when they are hidden.
     */
    companion object {
        @JvmStatic
        fun setALittleUnnatural(binding: QuestionDetailItemBinding, count: Long) {
            binding.numOfALittleUnnatural.text = count.toString()
        }

        @JvmStatic
        fun setNatural(binding: QuestionDetailItemBinding, count: Long) {
            binding.numOfNatural.text = count.toString()
        }

        @JvmStatic
        fun setNotUnderstand(binding: QuestionDetailItemBinding, count: Long) {
            binding.numOfNotUnderstand.text = count.toString()
        }

        @JvmStatic
        fun setUnnatural(binding: QuestionDetailItemBinding, count: Long) {
            binding.numOfUnnatural.text = count.toString()
        }
    }

    /**
     * Sends a vote for the keyword at index. It does nothing when that keyword has no id.
     * chosenAlready tells the listener whether the user had already voted. The spinner is shown
     * only for a first vote, and the next bind hides it again.
     */
    fun chooseKeyword(
        index: Int,
        onClick: ((QuestionEntity, ChoiceParams, Boolean, Long?) -> Unit),
        progress: View
    ) {
        val keywords = question.keywords
        if (keywords.size >= 1 && keywords[index].id != null) {
            val chosenAlready = question.keywords.filter { it.choiced }.size > 0
            // The fallback to 0L cannot apply, because a null id was already excluded by the check
            // above.
            onClick.invoke(question, ChoiceParams(keywords[index].id ?: 0L), chosenAlready, question.languageId)

            if (!chosenAlready) {
                progress.visible()
            }
        }
    }
}
