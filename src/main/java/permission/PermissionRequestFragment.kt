/*
 * Asks for the permissions an AttachmentOption needs and reports the outcome to a
 * PermissionCallbacks found on the host activity or parent fragment. requestPermissions reports
 * success at once when nothing is missing, otherwise shows a rationale dialog or launches the
 * system request, whose result comes back through permissionLauncher.
 */
package permission

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.activity.result.contract.ActivityResultContracts
import app.dispatch.DispatchTask
import androidx.core.content.ContextCompat
import app.dialog.PermissionRationaleDialog

class PermissionRequestFragment : Fragment() {

    var pendingAction: DispatchTask? = null

    var listener: PermissionCallbacks? = null

    /**
     * A result is reported only when its key set equals some option's permissions; granted means
     * every requested permission was granted.
     */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result: Map<String, Boolean> ->
        // 要求したパーミッションに対応する種別へ結果を通知
        val type = AttachmentOption.values().firstOrNull { it.permissions.toSet() == result.keys }
        if (type != null) {
            listener?.onPermissionResult(type, result.values.all { it })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance, with listener, pendingAction and canShowRationale, across
        // configuration changes.
        retainInstance = true
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // 通知先は Activity を優先し、なければ親 Fragment
        val parent = parentFragment
        when {
            context is PermissionCallbacks -> listener = context
            parent is PermissionCallbacks -> listener = parent
        }
    }


    fun requestPermissions(type: AttachmentOption) {
        val permissions = type.permissions
        // No permissions, or all already granted, reports success without
        // asking; a null activity falls through to the request path.
        if (permissions.isEmpty() || activity?.let { a ->
                permissions.all { p -> ContextCompat.checkSelfPermission(a, p) == PackageManager.PERMISSION_GRANTED }
            } == true) {
            // 該当パーミッションを許可済
            listener?.onPermissionResult(type, true)
        } else {
            // 説明が必要な場合、または初回は説明ダイアログを表示
            if (permissions.any { p -> shouldShowRequestPermissionRationale(p) } || canShowRationale) {
                // Cleared after the first dialog, so later requests show it only when the system
                // asks for a rationale.
                canShowRationale = false

                PermissionRationaleDialog().apply {
                    arguments = Bundle().also {
                        it.putString("key_dialog_type", type.name)
                    }
                }.show(childFragmentManager, " PermissionRationaleDialog")
            } else {
                permissionLauncher.launch(permissions, null)
            }
        }
    }

    var canShowRationale = true

    /**
     * Runs a queued action at most once, then drops it.
     */
    override fun onResume() {
        super.onResume()
        pendingAction?.invoke()
        pendingAction = null
    }




}
