/*
 * One feed row for a question. bind fills a FeedQuestionBinding, connects the row's buttons to an
 * optional listener, and may show a quick-point label with styled magnification text. The row tap
 * itself goes through ClickDispatcher kind 0, which calls the listener's onQuestionItemClick with
 * this item's question and the bound position. The impression is reported once per item, and the
 * listener's return value decides whether it counts as sent. The current user is taken when the
 * item is built and is used to hide points on the user's own questions.
 */
package app.feed2

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.databinding.ViewDataBinding
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.entity.UserEntity
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.data.preference.UserPrefEntity
import com.bratetra.alrovio.data.remoteconfig.FeedKonfig
import databinding.FeedQuestionBinding
import executors.ViewUtils
import kotlin.math.roundToInt
import app.list.BaseListItem
import com.bratetra.alrovio.util.functions.setIcomoonFont

class QuestionFeedItem(
    val question: QuestionEntity,
    listener: QuestionFeedListener?,
    hideLabel: Boolean,
    showQuickPoint: Boolean,
    highlighted: Boolean
) : BaseListItem() {
    val hideLabel: Boolean
    /**
     * Stays false until a bind reports the impression and the listener returns true (or there is
     * no listener), so a false return means the next bind tries again.
     */
    var impressionSent: Boolean
    /**
     * This is a snapshot taken when the item is built; a later change of user is not seen by this
     * item.
     */
    val currentUser: UserPrefEntity
    val highlighted: Boolean
    /**
     * Every callback calls it with ?., so with a null listener taps and the impression report do
     * nothing.
     */
    var listener: QuestionFeedListener?
    val showQuickPoint: Boolean

    override fun getLayoutId(): Int = R.layout.row_feed_question

    override fun bind(binding: ViewDataBinding, position: Int) {
        val rowBinding = binding as FeedQuestionBinding
        rowBinding.setHighlighted(highlighted)
        rowBinding.setQuestion(question)
        rowBinding.icNative.setIcomoonFont(R.string.ic_gl_ico_native, rowBinding.root.context)
        // The profile id may be null when the question has no user.
        rowBinding.actionButton.setOnClickListener { listener?.openProfile(question.user?.id) }
        // After this, hidden simply equals hideLabel.
        var hidden: Boolean
        if (!hideLabel) {
            hidden = false
        } else {
            hidden = true
        }
        if (hidden) {
            // Both branches first hide all three point views, so a recycled row never keeps a
            // label from an earlier question.
            ViewUtils.hideView(rowBinding.pointLabel.label)
            ViewUtils.hideView(rowBinding.pointMagnification)
            ViewUtils.hideView(rowBinding.pointMagnificationBalloon)
        } else {
            val questionEntity = question
            ViewUtils.hideView(rowBinding.pointLabel.label)
            ViewUtils.hideView(rowBinding.pointMagnification)
            ViewUtils.hideView(rowBinding.pointMagnificationBalloon)
            // The point label appears only if quick points are on, the question's author is
            // someone other than the current user, and earnedPoints is above zero.
            if (showQuickPoint) {
                rowBinding.pointLabel.label.setOnClickListener { listener?.showQuickPointDescription() }
                val user: UserEntity? = questionEntity.user
                if (user != null && user.id != currentUser.id && questionEntity.earnedPoints > 0) {
                    rowBinding.pointLabel.setEarnedPoints(questionEntity.earnedPoints)
                    // Magnification text appears only above 1.0, rounded to the nearest whole
                    // number; for example 1.6 shows 2 and 2.4 shows 2.
                    if (questionEntity.magnification > 1.0) {
                        val context = rowBinding.root.context
                        val magnificationValue = questionEntity.magnification.roundToInt()
                        val stringValue: String = context.getString(R.string.feed_question_label_quickpoint, *arrayOf(
                            magnificationValue))
                        // The label text marks its bold part with {b}...{/b}
                        val indexOfString = stringValue.indexOf("{b}")
                        val replaceStringExtensions = stringValue.replace("{b}", "")
                        val indexOfString2 = replaceStringExtensions.indexOf("{/b}")
                        val stringValue3 = replaceStringExtensions.replace("{/b}", "")
                        val dimensionPixelSize = context.resources.getDimensionPixelSize(
                            R.dimen.text
                        )
                        val dimensionPixelSize2 = context.resources.getDimensionPixelSize(
                            R.dimen.text_small
                        )
                        val spannableString = SpannableString(stringValue3)
                        // The configured color text must be a color string that Color.parseColor
                        // accepts, or it throws IllegalArgumentException.
                        val parseColor = Color.parseColor(FeedKonfig.quickPointLabelColor.text)
                        spannableString.setSpan(
                            ForegroundColorSpan(parseColor),
                            0,
                            stringValue3.length,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        spannableString.setSpan(
                            AbsoluteSizeSpan(dimensionPixelSize2),
                            0,
                            stringValue3.length,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        // This is applied after the whole-text small size, so the marked part ends
                        // up at the larger size.
                        spannableString.setSpan(
                            AbsoluteSizeSpan(dimensionPixelSize),
                            indexOfString,
                            indexOfString2,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        spannableString.setSpan(
                            StyleSpan(Typeface.BOLD),
                            indexOfString,
                            indexOfString2,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        // Only the exact value "top" uses the inline view; any other value uses
                        // the balloon.
                        if (FeedKonfig.quickPointLabelPosition == "top") {
                            ViewUtils.showView(rowBinding.pointMagnification)
                            rowBinding.pointMagnificationText.setText(spannableString)
                        } else {
                            ViewUtils.showView(rowBinding.pointMagnificationBalloon)
                            rowBinding.pointMagnificationBalloonText.setText(spannableString)
                        }
                    }
                    // The label is shown whenever the author and points condition holds, even when
                    // the magnification text was skipped.
                    ViewUtils.showView(rowBinding.pointLabel.label)
                }
            }
        }
        // Position becomes the dispatcher's index, which the listener receives as the tapped row.
        rowBinding.root.setOnClickListener(ClickDispatcher(this, position, 0))
        val boundQuestion = rowBinding.question
        // The question is read back from the binding set above. The prior label opens the premium
        // page only for users without premium features and only when prior is 1.
        if (!UserPref.eligiblePremiumFeatures() && boundQuestion != null && boundQuestion.prior == 1L) {
            rowBinding.priorLabel.container.setOnClickListener { listener?.openPremiumPage() }
        }
        if (!impressionSent) {
            // With no listener the result falls back to true, so the impression is marked sent and
            // not retried.
            impressionSent = listener?.trackQuestionImpression(
                position,
                hideLabel,
                question.id,
                question.secondOpinionNeeded,
            ) ?: true
        }
        // Only "ChoiceQuestion" gets a label; every other type gets an empty string.
        rowBinding.setQuestionTypeLabel(
            if (question.type == "ChoiceQuestion") {
                rowBinding.root.context.getString(R.string.ask_label_choice)
            } else {
                ""
            },
        )
    }

    init {
        this.hideLabel = hideLabel
        this.highlighted = highlighted
        this.showQuickPoint = showQuickPoint
        this.listener = listener
        // The current user is read once here and compared by id in bind.
        currentUser = UserPref.user
        impressionSent = false
    }
}
