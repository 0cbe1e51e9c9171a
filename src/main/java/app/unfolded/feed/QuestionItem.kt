/*
 * A Groupie data-binding row that shows one question in the unfolded feed. On bind it fills the
 * FeedQuestionBinding, first hides the points label and both magnification views, then shows them
 * only for other users' questions that earned points. It wires row clicks back to
 * UnfoldedFeedFragment.openQuestion with the adapter position. When the magnification exceeds 1, a
 * localized template marked with {b}…{/b} becomes a styled span. That span is placed above the row
 * or in a balloon, depending on the remote-config position.
 */
package app.unfolded.feed

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.databinding.ViewDataBinding
import databinding.FeedQuestionBinding
import com.xwray.groupie.databinding.BindableItem
import executors.hide
import executors.show
import com.bratetra.alrovio.util.functions.setIcomoonFont
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.data.preference.UserPrefEntity
import com.bratetra.alrovio.data.remoteconfig.FeedKonfig
import kotlin.math.roundToInt

class QuestionItem(
    @JvmField val question: QuestionEntity,
    val fragment: UnfoldedFeedFragment,
    val hideLabel: Boolean,
    val isFirst: Boolean,
    val isLast: Boolean,
) : BindableItem<ViewDataBinding>() {
    /**
     * Constant true, so the magnification branch is always entered when the label is not hidden.
     */
    val showMagnification: Boolean = true

    val showNativeBadge: Boolean = true

    /**
     * Captured once when the item is built; later changes to UserPref.user do not reach this row.
     */
    val currentUser: UserPrefEntity = UserPref.user

    /** The screen that this row's clicks (ClickHandler) report to. */
    @JvmField
    val listener: QuestionItemListener? = fragment
    override fun getLayout(): Int = R.layout.row_unfolded_feed_question

    override fun bind(
        viewBinding: ViewDataBinding,
        position: Int,
    ) {
        // The binding must be a FeedQuestionBinding, the class generated for this row's layout.
        viewBinding as FeedQuestionBinding
        val q = question
        with(viewBinding) {
            setQuestion(q)
            // The binding flags are fed from other properties: the native badge from
            // showNativeBadge, highlighted from isFirst, selected from isLast.
            setShowNative(showNativeBadge)
            setHighlighted(isFirst)
            setSelected(isLast)
            icNative.setIcomoonFont(R.string.ic_gl_ico_native, root.context)
            actionButton.setOnClickListener(ClickHandler(this@QuestionItem, 0))
            // Both branches hide all three views first, so a reused row does not keep the
            // visibility set for the question it showed before.
            if (hideLabel) {
                val label = viewBinding.pointLabel.label
                label.hide()
                viewBinding.pointMagnification.hide()
                viewBinding.pointMagnificationBalloon.hide()
            } else {
                viewBinding.pointLabel.label.hide()
                viewBinding.pointMagnification.hide()
                val pointMagnificationBalloon = viewBinding.pointMagnificationBalloon
                pointMagnificationBalloon.hide()
                if (showMagnification) {
                    val label = viewBinding.pointLabel.label
                    label.setOnClickListener(ClickHandler(this@QuestionItem, 1))
                    // Points label, shown only on other users' questions that earned points
                    val user = q.user
                    // Requires a known author other than the current user and a positive point
                    // count; questions without an author never show the label.
                    if (user != null && user.id != currentUser.id && q.earnedPoints > 0) {
                        viewBinding.pointLabel.setEarnedPoints(q.earnedPoints)
                        if (q.magnification > 1.0) {
                            val context = root.context
                            // The rounded magnification is formatted into the template, so 2.6
                            // becomes 3.
                            val templateBase = context.getString(R.string.feed_question_label_quickpoint, q.magnification.roundToInt())
                            val boldStart = templateBase.indexOf("{b}")
                            var str = templateBase.replace("{b}", "")
                            // {/b} is searched after {b} is removed, so both offsets match the
                            // final string. For a template "A{b}3{/b}B", boldStart is 1, boldEnd
                            // is 2 and str is "A3B", so only "3" is bold. The template must
                            // contain {b} before {/b}.
                            val boldEnd = str.indexOf("{/b}")
                            str = str.replace("{/b}", "")
                            val points = context.resources.getDimensionPixelSize(R.dimen.text)
                            val texts = context.resources.getDimensionPixelSize(R.dimen.text_small)
                            val content = SpannableString(str)
                            // The remote-config colour must be a string Color.parseColor accepts,
                            // such as "#RRGGBB".
                            val color = Color.parseColor(FeedKonfig.quickPointLabelColor.text)
                            content.setSpan(ForegroundColorSpan(color), 0, str.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                            content.setSpan(AbsoluteSizeSpan(texts), 0, str.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                            // Only the span between the markers gets the larger R.dimen.text size
                            // and bold style; the rest uses text_small.
                            content.setSpan(AbsoluteSizeSpan(points), boldStart, boldEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                            content.setSpan(StyleSpan(Typeface.BOLD), boldStart, boldEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

                            // Only the exact value "top" uses the view above the row; any other
                            // value uses the balloon.
                            if (FeedKonfig.quickPointLabelPosition == "top") {
                                val pointMagnification = viewBinding.pointMagnification
                                pointMagnification.show()
                                pointMagnificationText.text = content
                            } else {
                                pointMagnificationBalloon.show()
                                pointMagnificationBalloonText.text = content
                            }
                        }

                        val shownLabel = viewBinding.pointLabel.label
                        shownLabel.show()
                    }
                }
            }

            // The adapter position is passed through as the cell index used for logging and the
            // detail screen.
            root.setOnClickListener { fragment.openQuestion(q, hideLabel, q.secondOpinionNeeded, position) }

            // The prior label gets a click listener only for users without premium features and
            // for questions whose prior is exactly 1.
            if (UserPref.eligiblePremiumFeatures().not()) {
                if (viewBinding.question?.prior == 1L) {
                    val container = viewBinding.priorLabel.container
                    container.setOnClickListener(FeedClickHandler(this@QuestionItem, 0))
                }
            }

            // The type label is set on every bind, empty for anything but "ChoiceQuestion", so
            // reused rows are reset.
            val ask = if (q.type == "ChoiceQuestion") {
                root.context.getString(R.string.ask_label_choice)
            } else {
                ""
            }
            setQuestionTypeLabel(ask)
        }
    }
}
