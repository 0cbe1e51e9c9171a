package app.async

import android.os.Bundle
import app.dialog.PermissionDeniedDialog
import app.permission.PermissionRequestFragment
import app.permission.PermissionType

/**
 * Runs one of several small actions on two captured values; [kind] selects the action.
 */
class DispatchTask(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            // A permission refused for good, run at the permission fragment's next resume
            // (CallbackDispatcher kind 10): the dialog that leads to the app's settings page.
            7 -> {
                val type = first as PermissionType
                val fragment = second as PermissionRequestFragment
                val dialog = PermissionDeniedDialog()
                val bundle = Bundle()
                bundle.putString("key_dialog_type", type.name)
                dialog.arguments = bundle
                dialog.show(fragment.childFragmentManager, "PermissionNeverAskAgainDialog")
                Unit
            }
            // The other kinds, which no own file passes, stand in DispatchTaskLibraryParts.kt.
            else -> throw IllegalArgumentException("DispatchTask has no case $kind")
        }
    }
}
