package feed.rows

import com.xwray.groupie.databinding.BindableItem
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.databinding.ViewDataBinding
import app.binding.QuestionDetailBinding
import app.ui.animation.ActionClickListener
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.data.preference.UserPrefEntity
import com.bratetra.alrovio.data.remoteconfig.FeedKonfig
import fonts.applyIconFont
import kotlin.math.roundToInt
import executors.hide
import executors.show

class QuestionFeedRow(
    val question: QuestionEntity,
    var listener: RalnoZaViewModel?,
    val labelHidden: Boolean,
    private val quickPointEnabled: Boolean,
    private val selected: Boolean
) : BindableItem() {
    private var impressionLogged = false
    private val user: UserPrefEntity

    init {
        this.user = UserPref.user
    }

    override fun getLayoutId(): Int {
        return R.layout.row_feed_question
    }

    override fun bind(viewDataBinding: ViewDataBinding, position: Int) {
        val binding = viewDataBinding as QuestionDetailBinding
        binding.isChecked = selected
        binding.bindQuestion(question)
        binding.icNative.applyIconFont(R.string.ic_gl_ico_native)
        binding.userAvatar.setOnClickListener(FeedViewModel(this, 0))
        if (!labelHidden) {
            val q = question
            val pointsBinding = binding.toolbarPart
            // All three point views are hidden first so a recycled view never keeps a label from a
            // previous question.
            pointsBinding.label.hide()
            val leftLayout = binding.pointMagnification
            leftLayout.hide()
            val rightLayout = binding.pointMagnificationBalloon
            rightLayout.hide()
            if (quickPointEnabled) {
                pointsBinding.label.setOnClickListener(FeedViewModel(this, 2))
                val questionUser = q.user
                // Quick points are never offered on the viewer's own question, and are skipped
                // when the author is unknown.
                if (questionUser != null && questionUser.id != user.id) {
                    if (q.earnedPoints > 0) {
                        pointsBinding.setPoints(q.earnedPoints)
                        // The label is only styled when the multiplier exceeds 1; for example 1.6
                        // rounds to 2 in the text.
                        if (q.magnification > 1.0) {
                            val context = binding.root.context
                            val text = context.getString(
                                R.string.feed_question_label_quickpoint,
                                q.magnification.roundToInt()
                            )
                            // The template marks the bold part with {b}...{/b}; the start index is
                            // taken before {b} is removed, so it already points at the first bold
                            // character in the stripped text.
                            val charSequenceBegin = text.indexOf("{b}")
                            val filteredText = text.replace("{b}", "")
                            // Searched after {b} is stripped so the end index matches positions in
                            // the final text, where {/b} is also gone.
                            val charSequenceEnd = filteredText.indexOf("{/b}")
                            val finalText = filteredText.replace("{/b}", "")

                            val sizeNormal = context.resources.getDimensionPixelSize(R.dimen.text)
                            val sizeSmall =
                                context.resources.getDimensionPixelSize(R.dimen.text_small)

                            val ss = SpannableString(finalText)
                            // 色は FeedKonfig の設定値を使う
                            val color = Color.parseColor(FeedKonfig.quickPointLabelColor.text)
                            ss.setSpan(
                                ForegroundColorSpan(color),
                                0,
                                finalText.length,
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE
                            )

                            // 全体を小さい文字サイズに設定
                            ss.setSpan(
                                AbsoluteSizeSpan(sizeSmall),
                                0,
                                finalText.length,
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE
                            )

                            // {b} 部分を通常の文字サイズに変更
                            ss.setSpan(
                                AbsoluteSizeSpan(sizeNormal),
                                charSequenceBegin,
                                charSequenceEnd,
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE
                            )

                            // {b} 部分を太字に変更
                            ss.setSpan(
                                StyleSpan(Typeface.BOLD),
                                charSequenceBegin,
                                charSequenceEnd,
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE
                            )

                            // Any position value other than "top" falls back to the balloon on the
                            // right.
                            if (FeedKonfig.quickPointLabelPosition == "top") {
                                leftLayout.show()
                                binding.roundedText.text = ss
                            } else {
                                rightLayout.show()
                                binding.countText.text = ss
                            }
                        }

                        pointsBinding.label.show()
                    }
                }
            }
        } else {
            binding.toolbarPart.label.hide()
        }
        binding.root.setOnClickListener(ActionClickListener(position, 9, this))
        val newQuestion = binding.question
        // The priority area handler is attached only for users without premium features and
        // questions with prior equal to 1.
        if (!UserPref.eligiblePremiumFeatures() && newQuestion != null && newQuestion.prior == 1L) {
            binding.footerPart.priorityArea.setOnClickListener(FeedViewModel(this, 1))
        }
        // The impression is reported once per row; with no listener it is marked as logged so it
        // is never retried, and a false result from the listener leaves it to retry on the next
        // bind.
        if (!this.impressionLogged) {
            val feedListener = listener
            this.impressionLogged = feedListener?.onQuestionVisible(
                position,
                labelHidden,
                question.id,
                question.secondOpinionNeeded
            ) ?: true
        }
        val questionType = question.type
        // Only "ChoiceQuestion" gets a title; every other type clears it to an empty string.
        binding.bindTitle(if (questionType == "ChoiceQuestion") binding.root.context.getString(R.string.ask_label_choice) else "")
    }
}
