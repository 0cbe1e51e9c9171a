/*
 * Shows a template example dialog built from its arguments. A Locale under "LOCALE", a
 * TemplateExplainType under "template_explain_type" and an optional "languageId" are bound into
 * the layout's TemplateExampleView. The view's own OK button dismisses the dialog. The type
 * resolved from "questionType" gets a show() call, and the window fades in on start.
 */
package app.dialog

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.BundleCompat
import androidx.fragment.app.DialogFragment
import app.template.TemplateExplainType
import com.bratetra.alrovio.R
import com.bratetra.alrovio.util.customView.TemplateExampleView
import java.util.Locale

class TemplateExplainDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val custom = LayoutInflater.from(activity)
            .inflate(R.layout.dialog_template_explaining, null)
        val builder = AlertDialog.Builder(requireContext(), R.style.ConfirmDialogTheme)
            .setView(custom)

        // Both serializable arguments are required. If one is missing or has the wrong type,
        // BundleCompat returns null and the !! throws.
        val locale = BundleCompat.getSerializable(requireArguments(), "LOCALE", Locale::class.java)!!

        val templateExplainType = BundleCompat.getSerializable(
            requireArguments(),
            "template_explain_type",
            TemplateExplainType::class.java
        )!!

        val contentView =
            custom.findViewById<View>(R.id.template_example_view) as TemplateExampleView

        // Both branches call bind; a missing languageId passes null.
        requireArguments().getString("languageId")?.let { languageId ->
            contentView.bind(activity, locale, templateExplainType, languageId)
        } ?: run {
            contentView.bind(activity, locale, templateExplainType, null)
        }

        contentView.okButton.setOnClickListener { dismiss() }

        // With no questionType, the default empty string is passed to resolve. show() is skipped
        // whenever resolve returns null.
        val questionType = requireArguments().getString("questionType", "")
        TemplateExplainType.resolve(questionType)?.show()

        return builder.create()
    }

    override fun onStart() {
        super.onStart()

        // The cast holds because onCreateDialog returns an AlertDialog. The window's alpha is
        // animated from 0 to 1.
        val window = (dialog as AlertDialog).window
        val animation = ObjectAnimator.ofPropertyValuesHolder(
            window?.decorView,
            PropertyValuesHolder.ofFloat("alpha", 0f, 1f)
        )
        // The duration is set before the animator is started.
        animation.duration = 700
        animation.start()
    }
}
