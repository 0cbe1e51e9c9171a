/*
 * Inflates the dialog's layout through data binding and wires its close button to dismiss, keeping
 * no state between calls.
 */
package app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.bratetra.alrovio.R
import databinding.DialogResponseRateDescriptionBinding

/**
 * The description of the response rate that profiles show; its button closes it.
 */
class ResponseRateDescriptionDialog : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passing false leaves attaching the returned root to the fragment itself.
        val binding: DialogResponseRateDescriptionBinding =
            DataBindingUtil.inflate(inflater, R.layout.dialog_response_rate_description, container, false)
        binding.closeButton.setOnClickListener { dismiss() }
        return binding.root
    }
}
