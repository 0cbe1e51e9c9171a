/*
 * Shows a dialog with no title bar and a transparent window background, inflates its content
 * layout, and wires an OK button and a cancel button to CountryRequirementSelectListener with
 * action codes 0 and 1. The button properties resolve lazily from rootView, so they may only be
 * read after onCreateView has assigned it.
 */
package app.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import androidx.fragment.app.DialogFragment
import com.bratetra.alrovio.R

class ComposeTypeSelectDialog : DialogFragment() {

  /**
   * Reading either button before rootView is assigned throws UninitializedPropertyAccessException,
   * because the lazy initializer reads the lateinit field.
   */
  private val okButton by lazy { rootView.findViewById<Button>(R.id.ok_button) }
  private val cancelButton by lazy { rootView.findViewById<Button>(R.id.cancel_button) }
  lateinit var rootView: View

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = Dialog(requireActivity())
    dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
    dialog.window?.setBackgroundDrawable(
      ColorDrawable(Color.TRANSPARENT)
    )
    return dialog
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    rootView = inflater.inflate(
      R.layout.dialog_country_requirement_dialog_compose_type_select,
      container,
      false
    )

    okButton.setOnClickListener(CountryRequirementSelectListener(this, 0))

    cancelButton.setOnClickListener(CountryRequirementSelectListener(this, 1))

    return rootView
  }
}
