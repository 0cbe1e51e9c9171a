/*
 * Binds one feed question row. It sets the question and display flags on the binding and wires the
 * native button, the root and the premium button to click listeners. Unless the row is compact, it
 * also fills the points label. That label appears only on other users' questions with earned
 * points. A magnification above 1.0 adds a styled label, placed in one of two positions chosen by
 * remote config.
 */
package app.feed3

import android.graphics.Color
import android.graphics.Typeface
import app.extensions.setIconText
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import app.feed2.ClickDispatcher
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.data.preference.UserPrefEntity
import com.bratetra.alrovio.data.remoteconfig.FeedKonfig
import databinding.FeedQuestionBinding
import executors.ViewUtils
import kotlin.math.roundToInt
import com.xwray.groupie.databinding.BindableItem

class UnfoldedFeedQuestionItem(
    val question: QuestionEntity,
    val listener: FeedFragment,
    val compact: Boolean,
    val highlighted: Boolean,
    val selected: Boolean
) : BindableItem<FeedQuestionBinding>() {

    val showPoints = true
    val showNative = true

    /**
     * Read once when the item is built; setupPoints compares the question author's id with it so
     * points stay hidden on the user's own questions.
     */
    val currentUser: UserPrefEntity = UserPref.getUser()

    override fun getLayout() = R.layout.row_unfolded_feed_question

    override fun bind(viewBinding: FeedQuestionBinding, position: Int) {

        fun setupPoints(vb: FeedQuestionBinding, question: QuestionEntity) {
            val labelBinding = vb.labelBinding
            // Everything is hidden first so a reused row never keeps views shown for an earlier
            // question; the code below shows only what this question needs.
            ViewUtils.hideView(labelBinding.label)
            ViewUtils.hideView(vb.pointMagnification)
            ViewUtils.hideView(vb.pointMagnificationBalloon)

            if (!showPoints) {
                return
            }

            labelBinding.label.setOnClickListener(FeedClickListener(this, 1))

            question.user?.let { author ->
                if ((author.id == currentUser.id).not()) {
                    val points = question.earnedPoints

                    if (points > 0) {
                        labelBinding.points = points
                        val magnification = question.magnification
                        if (magnification > 1.0) {

                            val context = vb.root.context
                            // roundToInt turns a magnification of, for example, 2.5 into 3 before
                            // it is formatted into the string.
                            context.getString(R.string.feed_question_label_quickpoint, magnification.roundToInt()).run {
                                // The bold part of the label is marked with {b}...{/b}
                                val placeholderId = "{b}"
                                // The string must hold {b} before {/b}, or the indices come out
                                // negative or reversed and setSpan throws. For x{b}ab{/b}y,
                                // startMin is 1 and the {/b} index after removing {b} is 3, so the
                                // final text xaby gets the bold span over ab.
                                val startMin = indexOf(placeholderId)
                                val start = replace(placeholderId, "").indexOf("{/b}")
                                val span = SpannableString(replace("{b}", "").replace("{/b}", ""))

                                val normalSize = context.resources.getDimensionPixelSize(R.dimen.text)
                                // The colour and small size cover the whole text, and the marked
                                // range also gets normal size and bold below. Color.parseColor
                                // throws IllegalArgumentException when the configured text is not
                                // a parsable colour.
                                span.setSpan(ForegroundColorSpan(Color.parseColor(FeedKonfig.quickPointLabelColor.text)), 0, span.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                                span.setSpan(AbsoluteSizeSpan(context.resources.getDimensionPixelSize(R.dimen.text_small)), 0, span.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                                span.setSpan(AbsoluteSizeSpan(normalSize), startMin, start, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                                span.setSpan(StyleSpan(Typeface.BOLD), startMin, start, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

                                // Any value other than top puts the label in the balloon instead.
                                if (FeedKonfig.quickPointLabelPosition == "top") {
                                    ViewUtils.showView(vb.pointMagnification)
                                    vb.pointMagnificationText.text = span
                                }
                                else {
                                    ViewUtils.showView(vb.pointMagnificationBalloon)
                                    vb.pointMagnificationBalloonText.text = span
                                }
                            }
                        }
                        // The points label shows whenever points are positive, with or without
                        // magnification.
                        ViewUtils.showView(labelBinding.label)
                    }
                }
            }
        }

        fun setAmountMore(vb: FeedQuestionBinding) {
            vb.nativeButton.setOnClickListener(FeedClickListener(this, 0))
        }

        viewBinding.also {
            it.question = question
            it.showNative = showNative
            it.highlighted = highlighted
            it.selected = selected
            it.icNative.setIconText(R.string.ic_gl_ico_native)
            setAmountMore(it)
            // Compact rows hide the label and both magnification views without calling
            // setupPoints.
            if (compact) {
                ViewUtils.hideView(it.labelBinding.label)
                ViewUtils.hideView(it.pointMagnification)
                ViewUtils.hideView(it.pointMagnificationBalloon)
            }
            else {
                setupPoints(it, question)
            }
            it.root.setOnClickListener(ClickDispatcher(this, position, 6))
            // Quick point
            if (UserPref.eligiblePremiumFeatures().not() && it.question?.prior == 1L) {
                it.quickPoint.premiumButton.setOnClickListener(PremiumButtonClickListener(this, 0))
            }
            // Only questions of type ChoiceQuestion get an ask label; every other type gets an
            // empty string.
            it.askLabel = if (question.type == "ChoiceQuestion") it.root.context.getString(R.string.ask_label_choice) else ""
        }
    }
}
