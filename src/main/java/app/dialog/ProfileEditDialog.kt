/*
 * A transparent dialog with no title bar that may only be attached to ProfileEditActivity, which
 * it keeps as listener. A tap outside or a back press closes it, and its single OK button passes
 * clicks to ComposeTypeClickListener with action code 1.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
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
import com.bratetra.alrovio.ui.profileedit.ProfileEditActivity
import gift.ComposeTypeClickListener

class ProfileEditDialog : DialogFragment() {
  lateinit var listener: ProfileEditActivity

  override fun onAttach(context: Context) {
    super.onAttach(context)

    // Attaching to any other host fails at once with ClassCastException, so listener is always set
    // once onAttach returns.
    if (context !is ProfileEditActivity) {
      throw ClassCastException("This dialog does not attach to ProfileEditActivity")
    }

    listener = context
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = Dialog(requireActivity())
    dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
    dialog.window?.setBackgroundDrawable(
      ColorDrawable(Color.TRANSPARENT)
    )
    dialog.setCanceledOnTouchOutside(true)
    isCancelable = true
    return dialog
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val rootView: View? = inflater.inflate(R.layout.dialog_country_requirement_profile_edit, container, false)

    // The cast to a non-null Button throws if the layout has no ok_button or if inflation returned
    // null.
    val okButton = rootView?.findViewById<Button>(R.id.ok_button) as Button

    okButton.setOnClickListener(ComposeTypeClickListener(this, 1))
    return rootView
  }
}
