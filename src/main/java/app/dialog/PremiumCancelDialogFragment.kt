/*
 * A dialog with a two-button layout and a height ratio of 1.0. Through PremiumCancelClickListener,
 * the left button closes the dialog and the right button opens the store page.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.TwoButtonBinding3
import com.bratetra.alrovio.R

class PremiumCancelDialogFragment : ProportionalDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        heightRatio = 1.0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is inflated with no parent, and the returned root becomes the dialog's content.
        val binding = TwoButtonBinding3.inflate(inflater, null, false)
        binding.leftButton.setOnClickListener(PremiumCancelClickListener(this, 0))
        binding.rightButton.setOnClickListener(PremiumCancelClickListener(this, 1))
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // This is set in onStart, once the dialog exists, so touches outside it do not close it.
        dialog!!.setCanceledOnTouchOutside(false)
    }
}
