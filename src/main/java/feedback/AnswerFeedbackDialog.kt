/*
 * Bottom sheet that asks for, or thanks the user for, feedback on one answer, reading the answer
 * id, the answering user and an already-given flag from its arguments. It loads the user's picture
 * and picks the title from that flag. It also uses the flag to decide whether the voting buttons
 * show. It wires the disagree, like and done buttons to FeedbackClickListener with types 0, 1 and
 * 2. While the view lives, it collects the view model's voting events to set those buttons'
 * selected and enabled states. FeedbackClickListener reads selectedAnswer, which this class only
 * ever clears, on dismissal.
 */
package feedback

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.analytics.FeedbackLeadGiftLogs
import app.answer2.TaggedHolder
import app.util5.AppUtils
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.AnsweredUserEntity
import databinding.DialogBottomSheetAnswerFeedbackBinding
import com.squareup.picasso.Picasso
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.fragment.app.createViewModelLazy
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ui.listeners.ClickHandler

class AnswerFeedbackDialog : BottomSheetDialogFragment() {

    /**
     * The lambdas pass this fragment's own store and factory, so the view model is scoped to the
     * dialog, not to its host.
     */
    val viewModel: FeedbackViewModel by createViewModelLazy(
        FeedbackViewModel::class,
        { viewModelStore },
        { defaultViewModelCreationExtras },
        { defaultViewModelProviderFactory }
    )
    /**
     * requireArguments throws if no bundle was set; a missing key reads as 0.
     */
    val answerId: Long by lazy { requireArguments().getLong("answer_id") }
    /**
     * The !! makes first access throw when "answer_user" is absent.
     */
    val answeredUser by lazy { requireArguments().getParcelable<AnsweredUserEntity>("answer_user")!! }
    /**
     * A missing key reads as false, so the voting buttons are shown.
     */
    val isFeedbackProvided: Boolean by lazy { requireArguments().getBoolean("is_feedback_provided") }
    /**
     * FeedbackClickListener casts its first value to QuestionDetailFragment and its second to
     * AnswerEntity; while null, vote clicks only show the progress indicator.
     */
    var selectedAnswer: TaggedHolder? = null
    var binding: DialogBottomSheetAnswerFeedbackBinding? = null

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogDarkTheme
    }

    /**
     * Uses the same dark theme as getTheme; the show listener does nothing.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.BottomSheetDialogDarkTheme).apply {
            setOnShowListener(object : DialogInterface.OnShowListener {
                override fun onShow(dialog: DialogInterface) {
                }
            })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the root is returned below and attached by the fragment.
        val binding = DialogBottomSheetAnswerFeedbackBinding.inflate(inflater, null, false)
        // fit scales to the ImageView's measured size, the placeholder shows until loading ends,
        // and noFade skips the fade-in; no callback is passed.
        val request = Picasso.get().load(answeredUser.imageUrl)
        request.fit()
        request.placeholder(R.drawable.user_image_placeholder)
        request.noFade()
        request.into(
            binding.userImage,
            null
        )
        // A null user name is formatted as an empty string.
        binding.title.text =
            getString(if (isFeedbackProvided) R.string.appeal_gift_thankyou_feedback else R.string.appeal_gift_how_was_answer, answeredUser.name ?: "")

        // With feedback already given, only the done button remains to close the sheet.
        binding.votingButtonGroup.setVisibility(if (isFeedbackProvided) View.GONE else View.VISIBLE)
        // The third argument selects the action in FeedbackClickListener: 0 disagree, 1 like,
        // anything else done.
        binding.disagreeButton.setOnClickListener(FeedbackClickListener(this, binding, 0))
        binding.likeButton.setOnClickListener(FeedbackClickListener(this, binding, 1))
        binding.doneButton.setOnClickListener(FeedbackClickListener(this, binding, 2))
        binding.closeButton.setOnClickListener(ClickHandler(this, 10))
        // Each vote result sets the like and disagree buttons; every event, the dialog's own included,
        // hides the progress indicator.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.votingEventsFlow.collect { event ->
                when (event) {
                    FeedbackVote.YES_VOTE -> {
                        binding.likeButton.isSelected = true
                        binding.likeButton.isEnabled = true
                        binding.disagreeButton.isSelected = false
                        binding.disagreeButton.isEnabled = false
                    }
                    FeedbackVote.NO_VOTE, FeedbackVote.NO_DISAGREE -> {
                        binding.likeButton.isSelected = false
                        binding.likeButton.isEnabled = true
                        binding.disagreeButton.isSelected = false
                        binding.disagreeButton.isEnabled = true
                    }
                    FeedbackVote.YES_DISAGREE -> {
                        binding.likeButton.isSelected = false
                        binding.likeButton.isEnabled = false
                        binding.disagreeButton.isSelected = true
                        binding.disagreeButton.isEnabled = true
                    }
                    // A failure only clears the selection and leaves each button's enabled state
                    // as it was.
                    FeedbackVote.FAILED -> {
                        binding.likeButton.isSelected = false
                        binding.disagreeButton.isSelected = false
                    }
                }
                binding.progressContainer.visibility = View.GONE
            }
        }
        // Kept in the field only after every listener and the collector are set up.
        this.binding = binding
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Cleared before the base dismissal runs, so no answer stays attached to a dismissed
        // sheet.
        selectedAnswer = null
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posted each time the view is created; the first value is "like" only when feedback was
        // already provided.
        AppUtils.postEvent(
            FeedbackLeadGiftLogs(
                FeedbackLeadGiftLogs.FeedbackLeadGiftParams(
                    if (isFeedbackProvided) "like" else "no",
                    "no",
                    false,
                    answerId
                )
            )
        )
    }
}
