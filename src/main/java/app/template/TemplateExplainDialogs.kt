package app.template

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.dialog.CountryExplanationDialog
import app.dialog.FreePlanDialogFragment
import app.dialog.TemplateExplainDialogFragment
import java.util.Locale

/**
 * Opens this template's explanation over [fragment] (the composer's and the editor's help button):
 * COUNTRY and FREE have their own dialogs; the others show the example sentence in [locale], the
 * language the question is asked in, with [languageId] for the what-say template. Waits in
 * src/pending/java because CountryExplanationDialog does.
 */
fun TemplateExplainType.showDialog(fragment: Fragment, locale: Locale?, languageId: String?) {
    val dialog: DialogFragment = when (this) {
        TemplateExplainType.COUNTRY -> CountryExplanationDialog()
        TemplateExplainType.FREE -> FreePlanDialogFragment()
        else -> TemplateExplainDialogFragment().apply {
            arguments = bundleOf(
                "LOCALE" to locale,
                "template_explain_type" to this@showDialog,
                "languageId" to languageId,
                "questionType" to code
            )
        }
    }
    dialog.show(fragment.parentFragmentManager, dialog::class.java.simpleName)
}
