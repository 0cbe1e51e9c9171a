/*
 * Shows a dialog telling the user they cannot answer yet, how many quality points they still need,
 * and which native language they could help with. onCreate reads the arguments and onCreateDialog
 * sets up the window. onCreateView inflates the layout into binding, so binding exists before
 * onViewCreated fills the labels and wires the three buttons. Each button hands this fragment and
 * its own index to QualityPointDialogClickListener.
 */
package app.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import app.analytics.ScreenLogs
import app.binding.AbstractThreeButtonBinding
import app.country.LanguageRegistry
import com.bratetra.alrovio.R
import androidx.databinding.DataBindingUtil
import tracking.Analytics

class NotPermittedAnswerDialog : DialogFragment() {

    private var targetLanguage: Int = 0

    var nativeLanguage: Int = 0

    private var qualityPoint: Int = 0

    private var borderLine: Int = 15

    private lateinit var binding: AbstractThreeButtonBinding

    /**
     * With no arguments bundle, every field keeps its initial value: 0 for the ids and points, and
     * 15 for borderLine.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        bundle?.let {
            targetLanguage = it.getInt("targetLanguageId", 0)
            nativeLanguage = it.getInt("nativeLanguageId", 0)
            qualityPoint = it.getInt("currentQualityPoint", 0)
            borderLine = it.getInt("borderLine", 15)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.window?.apply {
            requestFeature(Window.FEATURE_NO_TITLE)
            // A transparent window background means only the inflated layout is drawn, with no
            // default dialog frame.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // Tapping outside the dialog does not dismiss it.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.dialog_not_permitted_answer,
            container,
            false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Logs the screen view with the target language id widened to a long, before any label is
        // filled in.
        Analytics.log(
            ScreenLogs(
                ScreenLogs.ScreenParams(NotPermittedAnswerDialog::class.java.simpleName, targetLanguage.toLong())
            )
        )
        super.onViewCreated(view, savedInstanceState)

        // If either lookup returns null, the !! below throws when the label is built.
        val targetLanguageObj = LanguageRegistry.getLanguageByLong(targetLanguage.toLong())
        val nativeLanguageObj = LanguageRegistry.getLanguageByLong(nativeLanguage.toLong())
        // The remaining count is borderLine minus qualityPoint; for example, 15 and 9 give "6".
        // The formatted string goes through Html.fromHtml, so markup in the resource is rendered
        // as styled text.
        binding.firstLabel.text =
            Html.fromHtml(
                getString(
                    R.string.user_restrictions_details,
                    getString(targetLanguageObj!!.resourceId),
                    (borderLine - qualityPoint).toString()
                )
            )
        binding.secondLabel.text =
            getString(R.string.user_restrictions_letshelp, getString(nativeLanguageObj!!.resourceId))
        // Indices do not follow button order: secondButton maps to 0, firstButton to 1 and
        // thirdButton to 2.
        binding.secondButton.setOnClickListener(QualityPointDialogClickListener(this, 0))
        binding.firstButton.setOnClickListener(QualityPointDialogClickListener(this, 1))
        binding.thirdButton.setOnClickListener(QualityPointDialogClickListener(this, 2))
    }
}
