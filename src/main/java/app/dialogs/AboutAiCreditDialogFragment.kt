/*
 * Shows a dialog built from a data-binding layout whose single button gets a ClickHandler, and
 * widens the dialog window to the full display width each time it starts.
 */
package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.campaign.ClickHandler
import androidx.databinding.DataBindingUtil
import com.bratetra.alrovio.R
import databinding.DialogAboutAiCreditBinding

class AboutAiCreditDialogFragment : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        // The layout is inflated with a null parent, so the root's size does not come from the
        // container; the width is set later, in onStart.
        val binding = DataBindingUtil.inflate(inflater, R.layout.dialog_about_ai_credit, null, false) as DialogAboutAiCreditBinding
        binding.button.setOnClickListener(ClickHandler(this, 14))
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val layoutParams = dialog?.window?.attributes
        val dm = resources.displayMetrics
        // This runs after super.onStart(), when the dialog window exists. The attributes are read,
        // given the screen's pixel width, and assigned back so the window applies them. If the
        // dialog or window is null, nothing changes.
        layoutParams?.width = dm.widthPixels.toInt()

        dialog?.window?.attributes = layoutParams
    }

}
