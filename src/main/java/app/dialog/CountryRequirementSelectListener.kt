/*
 * Click handler for the compose-type dialog's buttons. Kind 0 asks the target fragment, if set, to
 * open profile editing with request code 30 and then dismisses; any other kind only dismisses.
 */
package app.dialog

import android.view.View
import app.chooser.Tag

class CountryRequirementSelectListener(val thisRef: ComposeTypeSelectDialog, val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                thisRef.targetFragment?.let { fragment ->
                    fragment.startActivityForResult(Tag.createProfileEditIntent(thisRef.requireContext(), "CountryRequirementDialogComposeTypeSelect", false), 30)
                }
                thisRef.dismissAllowingStateLoss()
            }
            else -> thisRef.dismissAllowingStateLoss()
        }
    }

}
