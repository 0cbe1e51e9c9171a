/*
 * Builds an alert dialog from the country explanation layout and fades its window in over 700 ms
 * each time the fragment starts. onCreateDialog inflates the layout, gives its button a
 * ComposeTypeClickListener and calls TemplateExplainType.COUNTRY.explain() before creating the
 * dialog. onStart then animates the window's decor view.
 */
package app.dialog

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment
import app.template.TemplateExplainType
import com.bratetra.alrovio.R
import gift.ComposeTypeClickListener

class CountryExplanationDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The null parent means the root view's layout params are not resolved against any
        // container here; setView supplies the dialog's own container.
        val dialogView =
            LayoutInflater.from(this.activity).inflate(R.layout.dialog_template_explaining_country, null as ViewGroup?)

        val dialog = AlertDialog.Builder(requireContext())
            .setView(dialogView)

        dialogView.findViewById<AppCompatButton>(R.id.button)
            .setOnClickListener(ComposeTypeClickListener(this, 6))

        TemplateExplainType.COUNTRY.explain()

        return dialog.create()
    }

    override fun onStart() {
        super.onStart()
        // The cast holds because onCreateDialog returns an AlertDialog. getWindow may return null,
        // so decorView is read through a safe call.
        val window = ((this.dialog as AlertDialog).getWindow())

        // Fade-in animator for the dialog window
        val decorViewObjectPropertyValuesHolders =
            ObjectAnimator.ofPropertyValuesHolder(
                window?.decorView,
                PropertyValuesHolder.ofFloat("alpha", 0f, 1f)
            )
        // The fade runs alpha from 0 to 1 and starts after super.onStart has shown the dialog.
        decorViewObjectPropertyValuesHolders.setDuration(700L)
        decorViewObjectPropertyValuesHolders.start()
    }
}
