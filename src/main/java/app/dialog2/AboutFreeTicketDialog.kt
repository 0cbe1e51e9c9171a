/*
 * Shows the free ticket layout in a DialogFragment. Its button gets a ClickDispatcher holding this
 * fragment and code 9, and onStart sets the dialog window to the full display width.
 */
package app.dialog2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import databinding.DialogAboutFreeTicketBinding
import com.bratetra.alrovio.R
import typeoption.ClickDispatcher

class AboutFreeTicketDialog : DialogFragment() {
  override fun onCreateView(
    inflater: LayoutInflater,
    viewGroup: ViewGroup?,
    bundle: Bundle?
  ): View {
    val binding: DialogAboutFreeTicketBinding =
      DataBindingUtil
        .inflate(inflater, R.layout.dialog_about_free_ticket, null, false)
    with(binding.button) {
      setOnClickListener(ClickDispatcher(this@AboutFreeTicketDialog, 9))
    }

    return binding.root
  }

  override fun onStart() {
    super.onStart()

    // Pixel width of the display, for example 1080 on a screen 1080 pixels wide, copied into the
    // window attributes when they are present.
    val width = resources.displayMetrics.widthPixels
    val dialog = dialog
    val window = dialog?.window
    val params = window?.attributes
    if (params != null) {
      params.width = width
    }
    dialog?.window?.attributes = params
  }
}
