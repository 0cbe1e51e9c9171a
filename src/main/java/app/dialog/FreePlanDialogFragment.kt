/*
 * Shows the free-plan explanation layout as a dialog. While building it, the code calls show() on
 * TemplateExplainType.FREE, and the dialog window fades in when it starts.
 */
package app.dialog

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment
import app.template.TemplateExplainType
import com.bratetra.alrovio.R

class FreePlanDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val custom = LayoutInflater.from(activity)
                .inflate(R.layout.dialog_template_explaining_free, null)
        val builder = AlertDialog.Builder(requireContext())
            .setView(custom)

        // The layout's own button closes the dialog, not an AlertDialog button. The cast fails if
        // R.id.button is not an AppCompatButton.
        val button = custom.findViewById<View>(R.id.button) as AppCompatButton
        button.setOnClickListener { dismiss() }

        // This runs each time the dialog is built, including rebuilds after a configuration
        // change.
        TemplateExplainType.FREE.show()

        return builder.create()
    }

    override fun onStart() {
        super.onStart()

        // The cast holds because onCreateDialog returns an AlertDialog.
        val window = (dialog as AlertDialog).window
        // The alpha goes from 0 to 1 over 700 ms.
        val animation = ObjectAnimator.ofPropertyValuesHolder(
            window?.decorView,
            PropertyValuesHolder.ofFloat("alpha", 0f, 1f)
        )
        animation.duration = 700
        animation.start()
    }
}
