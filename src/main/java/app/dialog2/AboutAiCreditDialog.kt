/*
 * Shows the AI credit layout in a DialogFragment. onCreateView gives the layout's button a
 * ClickDispatcher built with this fragment and code 8. onStart runs after the dialog window exists
 * and widens that window to the screen.
 */
package app.dialog2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import databinding.DialogAboutAiCreditBinding
import com.bratetra.alrovio.R
import typeoption.ClickDispatcher

class AboutAiCreditDialog : DialogFragment() {
  override fun onCreateView(
    inflater: LayoutInflater,
    viewGroup: ViewGroup?,
    bundle: Bundle?
  ): View {
    // Inflated with no parent, so the root gets no layout params from a container.
    val binding: DialogAboutAiCreditBinding =
      DataBindingUtil.inflate(inflater, R.layout.dialog_about_ai_credit, null, false)
    with(binding.button) {
      setOnClickListener(
        ClickDispatcher(
          this@AboutAiCreditDialog,
          8
        )
      )
    }

    return binding.root
  }

  override fun onStart() {
    super.onStart()

    val width = resources.displayMetrics.widthPixels
    val dialog = dialog
    val window = dialog?.window
    val params = window?.attributes
    if (params != null) {
      params.width = width
    }
    // If the dialog or window is null, params is null and nothing is written back.
    dialog?.window?.attributes = params
  }
}
