/*
 * Lets the user set question filter toggles in a title-less dialog and hands the chosen filter
 * back to the target fragment. newInstance stores the starting filter and the country flag as
 * arguments. onCreate reads the filter, and onCreateView seeds the toggles and wires Cancel and
 * OK. onStart widens the window once the dialog exists.
 */
package app.feed

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.core.os.BundleCompat
import com.bratetra.alrovio.ui.home.feed.domain.model.QuestionFilter
import app.binding.FeedFilterBinding
import executors.ViewUtils
import kotlin.properties.Delegates

class FilterSelectDialog : DialogFragment() {
    /**
     * Delegates.notNull throws if this is read before onCreate assigns it, so onCreateView depends
     * on onCreate running first.
     */
    private var param by Delegates.notNull<QuestionFilter>()
    private lateinit var binding: FeedFilterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The non-null assertion crashes here if the "filter" argument is missing, and newInstance
        // is what supplies it.
        param =
            BundleCompat.getParcelable(requireArguments(), ARG_PARAM1, QuestionFilter::class.java)!!
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity())
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // Touches outside the window don't close it, so the buttons are the on-screen way out.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent because the DialogFragment attaches the view as the dialog's
        // content.
        binding = FeedFilterBinding.inflate(inflater, null, false)

        binding.filterDetailView.setFilterStatus(param)
        binding.filterDetailView.cancelButton.setOnClickListener {
            dismiss()
        }
        binding.filterDetailView.okButton.setOnClickListener {
            // The target's onActivityResult gets the toggles' filter under "filter", with the
            // target's request code; without a target nothing is delivered.
            val icons = binding.filterDetailView.binding
            // Each icon's tag is cast to Boolean, so a tag that isn't a Boolean throws. The values
            // go to QuestionFilter in the order not answered, interesting, audios, audio answers.
            targetFragment?.onActivityResult(
                targetRequestCode,
                Activity.RESULT_OK,
                Intent().putExtra(
                    ARG_PARAM1,
                    QuestionFilter(icons.questionsNotAnsweredIcon.tag as Boolean, icons.interestingIcon.tag as Boolean, icons.audiosIcon.tag as Boolean, icons.audioAnswersIcon.tag as Boolean)
                )
            )
            // Runs whether or not a target exists, so OK always closes the dialog.
            dismiss()
        }
        // A missing key reads as false, which leaves interestingButton as the layout has it.
        if (requireArguments().getBoolean(ARG_IS_COUNTRY)) {
            ViewUtils.show(binding.filterDetailView.binding.interestingButton)
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The window attributes must be assigned back for the new width to apply.
        val dialog = getDialog()!!
        val params = dialog.window?.attributes
        // For example, a 1080 px wide screen gives 1080 × 0.99 = 1069.2, truncated to 1069.
        val width = (resources.displayMetrics.widthPixels * DIALOG_PERCENT).toInt()
        params?.width = width
        dialog.window?.attributes = params
    }

    companion object {
        private const val DIALOG_PERCENT = 0.99
        private const val ARG_PARAM1 = "filter"
        private const val ARG_IS_COUNTRY = "isCountry"

        @JvmStatic
        fun newInstance(
            filter: QuestionFilter,
            isCountry: Boolean
        ) =
            FilterSelectDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_PARAM1, filter)
                    putBoolean(ARG_IS_COUNTRY, isCountry)
                }
            }
    }
}
