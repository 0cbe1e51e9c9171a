/*
 * Base for dialogs whose window has no title bar, has a transparent background and is stretched to
 * the full display width on every start.
 */
package app.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import androidx.fragment.app.DialogFragment

open class FullWidthDialog : DialogFragment() {

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = Dialog(requireContext())
    dialog.window?.run {
      requestFeature(Window.FEATURE_NO_TITLE)
      setBackgroundDrawable(
        ColorDrawable(Color.TRANSPARENT)
      )
    }
    return dialog
  }

  final override fun onStart() {
    super.onStart()
    val params = dialog?.window?.attributes
    val displayMetrics = this.resources.displayMetrics
    // A display 1080 pixels wide gives the window a width of 1080, and the attributes are assigned
    // back so that the window applies the change.
    params?.width = displayMetrics.widthPixels
    dialog?.window?.attributes = params
    dialog?.setCanceledOnTouchOutside(true)
  }
}
