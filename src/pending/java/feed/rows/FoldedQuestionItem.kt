/*
 * Binds a folded card of one user's questions. The first question fills the first slot. With two
 * or more questions, the last one fills the second slot, and more than two also sets up an unfold
 * button. Each slot sends user, premium and question taps to FeedItemStyle. It shows a quick-point
 * label unless the question is emphasized (prior above zero), in which case the label is hidden. A
 * quick-point label appears only when the feature is on, the card isn't the signed-in user's and
 * points were earned; a magnification above 1 adds a styled balloon.
 */
package feed.rows

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.LinearLayout
import android.widget.TextView
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.entity.UserEntity
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.data.preference.UserPrefEntity
import com.bratetra.alrovio.data.remoteconfig.FeedKonfig
import databinding.IncludedUserBinding
import databinding.QuestionItemBinding
import items.BindableItem
import views.hide
import views.show
import widgets.setNativeIcon
import kotlin.math.roundToInt

class FoldedQuestionItem(
    questionList: ArrayList<QuestionEntity>,
    private val user: UserEntity?,
    private val listener: FeedItemStyle?,
    private val hasQuickPointFeature: Boolean
) : BindableItem<QuestionItemBinding>() {
    companion object {
        const val EMPTY_TEXT = ""
        /**
         * A shared blank entity bound as translatedQuestion on single-question cards, so a
         * recycled binding drops the earlier second question.
         */
        val EMPTY_QUESTION = QuestionEntity()

        /**
         * Only ChoiceQuestion gets a label; every other type gets EMPTY_TEXT.
         */
        fun QuestionItemBinding.setQuestionLabel(question: QuestionEntity) {
            questionLabel = when (question.type) {
                "ChoiceQuestion" -> root.context.getString(R.string.ask_label_choice)
                else -> EMPTY_TEXT
            }
        }
    }

    /**
     * A new mutable copy, so later changes to the caller's list don't reach this item.
     */
    private val questions: MutableList<QuestionEntity> = questionList.toMutableList()
    /**
     * Read once when the item is built; bindQuickPoint compares the card's user against this
     * value.
     */
    private val currentUser: UserPrefEntity = UserPref.user

    override fun getLayoutId(): Int = R.layout.row_folded_feed_question

    override fun bind(viewBinding: QuestionItemBinding, position: Int) {
        val count = questions.size
        // An empty card returns before touching the binding, so whatever it last showed stays.
        if (count == 0) {
            return
        }
        viewBinding.questionsCount = count
        viewBinding.asQuestionCard = false
        if (count == 1) {
            val question = questions.first()
            viewBinding.question = question
            viewBinding.translatedQuestion = EMPTY_QUESTION
            viewBinding.title = EMPTY_TEXT
            viewBinding.setQuestionLabel(question)
            bindFirst(viewBinding, position, question)
        } else if (count >= 2) {
            val question = questions.first()
            // With two or more questions, only the first and last are bound here; any questions in
            // between are not.
            val translatedQuestion = questions.last()
            viewBinding.question = question
            viewBinding.translatedQuestion = translatedQuestion
            viewBinding.setQuestionLabel(question)
            val title = when (translatedQuestion.type) {
                "ChoiceQuestion" -> viewBinding.root.context.getString(R.string.ask_label_choice)
                else -> ""
            }
            viewBinding.title = title
            bindFirst(viewBinding, position, question)
            // Same rule as bindFirst: a prior above zero hides the quick-point label and is passed
            // on to onQuestionClick.
            val emphasized = translatedQuestion.prior > 0L
            viewBinding.lastIcNative.setNativeIcon(R.string.ic_gl_ico_native)
            viewBinding.lastUserImage.setOnClickListener { listener?.onUserClick(user?.id) }
            if (!emphasized) {
                viewBinding.lastAnswerLabelQuickPoint.bindQuickPoint(
                    viewBinding.lastPointMagnification,
                    viewBinding.lastPointMagnificationText,
                    viewBinding.lastPointMagnificationBalloon,
                    viewBinding.lastPointMagnificationBalloonText,
                    translatedQuestion
                )
            } else {
                viewBinding.lastAnswerLabelQuickPoint.label.hide()
            }
            // Only a prior of exactly 1 makes the name tap ask for premium, and only for users
            // without premium eligibility.
            if (!UserPref.eligiblePremiumFeatures() && translatedQuestion.prior == 1L) {
                viewBinding.replyBinding.userName.setOnClickListener {
                    listener?.onRequirePremium()
                }
            }

            viewBinding.lastQuestionLayout.setOnClickListener {
                listener?.onQuestionClick(
                    position,
                    translatedQuestion,
                    emphasized
                )
            }
            // With 3 questions, the button shows the first question's user name. With exactly 2,
            // its text and listener are not set here.
            if (count > 2) {
                val name = question.user?.name
                viewBinding.unfoldButton.text =
                    viewBinding.root.context.getString(R.string.questions_list_unfold_button_title, name)
                viewBinding.unfoldButton.setOnClickListener {
                    listener?.onBindCard(this)
                }
            }
        }
    }

    /**
     * Sets up the first slot the same way bind sets up the second. Every non-empty card calls it
     * before anything else is done for the second slot.
     */
    private fun bindFirst(binding: QuestionItemBinding, position: Int, question: QuestionEntity) {
        val emphasized = question.prior > 0L
        binding.firstIcNative.setNativeIcon(R.string.ic_gl_ico_native)
        binding.firstUserImage.setOnClickListener {
            listener?.onUserClick(
                user?.id
            )
        }
        if (!emphasized) {
            binding.firstAnswerLabelQuickPoint.bindQuickPoint(
                binding.firstPointMagnification,
                binding.firstPointMagnificationText,
                binding.firstPointMagnificationBalloon,
                binding.firstPointMagnificationBalloonText,
                question
            )
        } else {
            binding.firstAnswerLabelQuickPoint.label.hide()
        }
        if (!UserPref.eligiblePremiumFeatures() && question.prior == 1L) {
            binding.headerBinding.userName.setOnClickListener {
                listener?.onRequirePremium()
            }
        }
        // position is captured when bound, so the click reports the position from the latest bind.
        binding.firstQuestionLayout.setOnClickListener {
            listener?.onQuestionClick(
                position,
                question,
                emphasized
            )
        }
    }

    /**
     * Hides the label and both balloons first, so a rebound view starts with none of them. It then
     * shows only what the current question qualifies for.
     */
    private fun IncludedUserBinding.bindQuickPoint(
        quickpointLeft: LinearLayout,
        pointText1: TextView,
        quickpointRight: LinearLayout,
        pointText2: TextView,
        question: QuestionEntity
    ) {
        label.hide()
        quickpointLeft.hide()
        quickpointRight.hide()
        if (hasQuickPointFeature) {
            label.setOnClickListener { listener?.onQuickPointClick() }
            // user is the card's author. Nothing shows on the signed-in user's own card or when
            // earnedPoints is zero or less.
            if ((user == null || user.id != currentUser.id) && question.earnedPoints > 0) {
                points = question.earnedPoints
                // Example: a magnification of 2.6 is shown as 3. At 1.0 or below, no balloon
                // appears, only the label.
                if (question.magnification > 1.0) {
                    val mag = question.magnification.roundToInt()
                    val labelFormat = root.context.getString(R.string.feed_question_label_quickpoint,mag )

                    // The bold part of the label is marked with {b}...{/b}
                    val begin = labelFormat.indexOf("{b}", 0)
                    // begin is found before any marker is removed and end after {b} is gone, so
                    // both index the final text. Example: "x{b}3x{/b} pts" gives begin 1 and end 3
                    // in "x3x pts", which makes "3x" bold.
                    val labelStr = labelFormat.replace("{b}", "")

                    val end = labelStr.indexOf("{/b}", 0)
                    val label = labelStr.replace("{/b}", "")

                    val resources = root.context.resources
                    val textRegular = resources.getDimensionPixelSize(R.dimen.text)
                    val textSmall = resources.getDimensionPixelSize(R.dimen.text_small)

                    // The whole text gets the configured color and small size. The bold range then
                    // gets the regular size and bold style on top.
                    val string = SpannableString(label).apply {
                        setSpan(ForegroundColorSpan(Color.parseColor(FeedKonfig.quickPointLabelColor.text)), 0, label.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                        setSpan(AbsoluteSizeSpan(textSmall), 0, label.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

                        setSpan(AbsoluteSizeSpan(textRegular), begin, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                        setSpan(StyleSpan(Typeface.BOLD), begin, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                    }

                    // The value "top" uses the left balloon views; any other value uses the right
                    // ones.
                    if (FeedKonfig.quickPointLabelPosition == "top") {
                        quickpointLeft.show()
                        pointText1.text = string
                    } else {
                        quickpointRight.show()
                        pointText2.text = string
                    }
                }
                // The local label string exists only inside the block above; this.label is the
                // binding's view.
                this.label.show()
            }
        }
    }
}
