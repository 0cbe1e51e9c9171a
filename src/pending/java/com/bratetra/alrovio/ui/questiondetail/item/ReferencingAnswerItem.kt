/*
 * Binds a question-detail row that shows an answer next to the answer it references, with a video
 * preview, audio controls, a bookmark hint and helpful/not-helpful feedback buttons. bind does all
 * the work in order: it mirrors the layout through turnFromTheContrary, resets the audio views,
 * fills the video block through setupVideo, pushes the view models into the data-binding layout,
 * and wires link handling for both texts. It then sets the current user's image and the feedback
 * state, and forces pending bindings. The answerViewModel is shared state: bind uses up its
 * one-shot bookmark balloon flag and writes feedback into its answer. unbind hides the feedback
 * toast that bind may show.
 */
package com.bratetra.alrovio.ui.questiondetail.item

import android.content.Context
import android.text.SpannableString
import java.util.Locale
import android.widget.RelativeLayout

import b.i.f.a.c_2

import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.AnswerEntity
import com.bratetra.alrovio.data.entity.isBot
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.databinding.RowQuestionDetailReferencingAnswerBinding
import com.bratetra.alrovio.log.data.event.HakariEventLogs
import com.bratetra.alrovio.ui.common.view.balloon.BalloonLayout
import com.bratetra.alrovio.ui.questiondetail.AnswerViewObservable
import com.bratetra.alrovio.ui.questiondetail.MentionHelper
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailActivity
import com.bratetra.alrovio.util.FeedImageTransform
import com.bratetra.alrovio.util.extension.dp
import com.bratetra.alrovio.util.extension.gone
import com.bratetra.alrovio.util.extension.toDisable
import com.bratetra.alrovio.util.extension.visible

import d.A.a.a.a_2
import d.A.a.a.b_2
import d.v.a.F

/**
 * Answer row that shows an answer together with the answer it references.
 */
class ReferencingAnswerItem(
    val userId: Long,
    val answerViewModel: AnswerViewObservable,
    val listener: AnswerItem.Listener,
    val showTooltip: Boolean = false
) : a_2<RowQuestionDetailReferencingAnswerBinding>() {

    /**
     * Created on first access, which happens only in bind when a referencing answer exists, and
     * then reused for every later bind of this item.
     */
    val mentionHelper: MentionHelper by lazy(ReferencingAnswerItemMentionHelperClosure2)

    fun setupVideo(context: Context, binding: RowQuestionDetailReferencingAnswerBinding, answerViewModel: AnswerViewObservable) {
        // A null or empty thumbnail hides the whole video block, so the duration label is only
        // computed when there is something to show.
        if (answerViewModel.answer.videoThumb.isNullOrEmpty()) {
            binding.shimmerVideoViewContainer.gone()
        } else {
            binding.shimmerVideoViewContainer.visible()

            F.a()
                .a(answerViewModel.answer.videoThumb)
                .apply {
                    c.a(FeedImageTransform(binding.videoImage))
                }
                .a(binding.videoImage, null)
            // 95 seconds shows as "01:35"; durations of an hour or more wrap, since only minutes
            // and seconds are printed.
            val durationSeconds = answerViewModel.answer.videoDurationInSeconds.toLong()
            binding.videoLength.text = String.format(Locale.US, "%02d:%02d", durationSeconds / 60 % 60, durationSeconds % 60)
        }
    }

    // Mirrors the row: profile image at the start, answer content and time at the end.
    fun turnFromTheContrary(binding: RowQuestionDetailReferencingAnswerBinding) {
        val context = binding.root.context
        (binding.answerContentContainer.layoutParams as RelativeLayout.LayoutParams).apply {
            // Passing 0 to addRule clears that rule; each block clears the opposite anchor so a
            // view is never pinned to both parent edges at once.
            addRule(RelativeLayout.ALIGN_PARENT_END)
            addRule(RelativeLayout.ALIGN_PARENT_START, 0)
            addRule(RelativeLayout.END_OF, R.id.answerer_profile_image_layout)
        }

        (binding.answererProfileImageLayout.layoutParams as RelativeLayout.LayoutParams).apply {
            addRule(RelativeLayout.ALIGN_PARENT_START)
            addRule(RelativeLayout.ALIGN_PARENT_END, 0)
        }.also {
            binding.answererProfileImageLayout.layoutParams = it
        }

        (binding.userName.layoutParams as RelativeLayout.LayoutParams).apply {
            addRule(RelativeLayout.END_OF, R.id.answerer_profile_image_layout)
            addRule(RelativeLayout.START_OF, 0)
            // The 16dp gap moves to the start side for the name and to the end side for the time
            // container, matching the mirrored order.
            marginStart = 16.dp(context)
            marginEnd = 0
        }

        (binding.timeAgoContainer.layoutParams as RelativeLayout.LayoutParams).apply {
            addRule(RelativeLayout.ALIGN_PARENT_END)
            addRule(RelativeLayout.ALIGN_PARENT_START, 0)
            marginStart = 0
            marginEnd = 16.dp(context)
        }
    }

    override fun bind(binding: RowQuestionDetailReferencingAnswerBinding, position: Int) {
        // The value is 1 under right-to-left layout direction and -1 otherwise, while the
        // mirroring below runs on every bind regardless.
        val direction = if (BalloonLayout.isLayoutDirectionRtl()) {
            1
        } else {
            -1
        }
        binding.answerContentContainer.direction = direction
        turnFromTheContrary(binding)
        // The answer is read from the binding at tap time, not at bind time. Taps are ignored
        // while the listener disables clicks, for unsettled answers, and for answerers whose staff
        // badge marks a bot.
        binding.answererProfileImage.setOnClickListener {
            if (!listener.isClickEnabled()) return@setOnClickListener
            if (!binding.answer!!.isUnsettledAnswer && !binding.answer!!.answeredUser.staffBadge.isBot) {
                listener.onClickAnswererProfileImage(binding.answer!!.answeredUser)
            }
        }

        // Audio views return to their starting state on every bind, with zero progress and 0:00
        // remaining.
        binding.speakerImage.visible()
        binding.remainTime.text = "0:00"
        binding.remainTime.visible()
        binding.audioProgressBar.progress = 0

        // Clearing the flag on the view model makes the balloon and its log event happen once per
        // view model, even if the row is bound again. The hint hides after 10000 ms and is
        // triggered 10 ms after bind.
        if (answerViewModel.showBookmarkBalloon) {
            HakariEventLogs.send("question_detail_bookmark_promotion_balloon_show")
            answerViewModel.showBookmarkBalloon = false
            binding.bookmarkButtonHint.setHideDurationMillis(10000)
            binding.bookmarkButtonHint.postDelayed(ReferencingAnswerItemBindClosure4(binding), 10)
        }
        val context = binding.root.context
        setupVideo(context, binding, answerViewModel)
        binding.setVariable(53, answerViewModel)
        // Without a referencing answer, the mention decoration, both link handlers and layout
        // variable 55 are all left untouched.
        answerViewModel.referencingAnswer?.let { referencingAnswer ->
            mentionHelper.decorateMention(binding.root.context, binding.answerContent, answerViewModel.content)
            c_2.a(binding.answerContent, 1)
            // A tapped link that parses to a question-detail id reports the referencing answer to
            // the listener, not the id; any other link falls back to the span's own click. The
            // referencing answer is read again at tap time.
            binding.answerContent.movementMethod = MutableLinkMovementMethod { view, uri, clickableSpan ->
                AlroVioQuestionDetailLinkTracker.extractQuestionDetailId(uri.toString())?.let {
                    answerViewModel.referencingAnswer?.let {
                        listener.onReferencingAnswerUrlClicked(it)
                    }
                } ?: clickableSpan.onClick(view)
            }

            binding.referencingAnswerMessage.text = SpannableString(referencingAnswer.content)
            c_2.a(binding.referencingAnswerMessage, 1)
            // Here a question-detail link opens a new question detail screen for the extracted id
            // directly, instead of going through the listener.
            binding.referencingAnswerMessage.movementMethod = MutableLinkMovementMethod { view, uri, clickableSpan ->
                AlroVioQuestionDetailLinkTracker.extractQuestionDetailId(uri.toString())?.let {
                    binding.root.context.startActivity(QuestionDetailActivity.createIntent(binding.root.context, it))
                } ?: clickableSpan.onClick(view)
            }

            binding.setVariable(55, referencingAnswer)
        }
        answerViewModel.answer.let { answer ->
            val user = UserPref.getUser()
            when (user.imageUrl) {
                "", "missing_thumb.png", "missing_large.png" -> {
                    F.a()
                        .a(R.drawable.icon_h120)
                        .a(binding.userImage, null)
                }
                else -> {
                    F.a()
                        .a(user.imageUrl)
                        .a(binding.userImage, null)
                }
            }

            binding.resolvedButton.text = context.getString(R.string.button_solution_helpful)
            binding.notResolvedButton.text = context.getString(R.string.button_solution_helpful_no)

            // Helpful is tested first, so an answer flagged both ways shows as helpful. Either
            // recorded choice checks one button and disables both.
            when {
                answer.isHelpful -> {
                    binding.resolvedButton.isChecked = true
                    binding.notResolvedButton.isChecked = false
                    binding.resolvedButton.toDisable()
                    binding.notResolvedButton.toDisable()
                }

                answer.isNotHelpful -> {
                    binding.resolvedButton.isChecked = false
                    binding.notResolvedButton.isChecked = true
                    binding.resolvedButton.toDisable()
                    binding.notResolvedButton.toDisable()
                }

                else -> {
                    // Both buttons are disabled before the feedback is sent, so a second tap
                    // cannot vote again. The answer's feedback is set before the listener is told.
                    binding.resolvedButton.setOnClickListener {
                        binding.resolvedButton.toDisable()
                        binding.notResolvedButton.toDisable()
                        answerViewModel.answer.setFeedback(AnswerEntity.Feedback.HELPFUL.value())
                        listener.onClickFeedback(answerViewModel)
                    }
                    binding.notResolvedButton.setOnClickListener(ReferencingAnswerItemBindInlinedApplyLambda2(binding, this))
                }
            }

            // The feedback tooltip is posted one second after bind.
            if (showTooltip) {
                binding.feedbackToast.postDelayed(ReferencingAnswerItemBindInlinedApplyLambda3(binding, this), 1_000L)
            }
        }
        // Applies the data-binding variables set above immediately instead of waiting for the next
        // frame.
        binding.executePendingBindings()
    }

    override fun unbind(holder: b_2<RowQuestionDetailReferencingAnswerBinding>) {
        super.unbind(holder)
        // Hides the feedback toast so one shown by bind does not stay visible once the row is
        // unbound.
        holder.e.feedbackToast.gone()
    }

    override fun getLayout(): Int = R.layout.row_question_detail_referencing_answer
}
