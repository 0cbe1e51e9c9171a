/*
 * Gives activities and fragments a way to request a PermissionType's permissions, reporting
 * results through a PermissionCallback. The host context or parent fragment is picked up as the
 * listener on attach. askForPermissions answers at once when nothing needs asking, shows a
 * rationale dialog on the first request or when the system wants one, and otherwise launches the
 * system request. An action stored in pendingAction runs once on the next resume and is then
 * cleared.
 */
package app.permission

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import app.async.DispatchTask
import app.controller.CallbackDispatcher
import app.dialog.PermissionRationaleDialog
import androidx.core.content.ContextCompat

/**
 * A fragment to add feature to ask permissions for Activities and Fragments
 */
class PermissionRequestFragment : Fragment() {

    /**
     * Only replaced in onAttach when the host context or parent fragment implements
     * PermissionCallback; otherwise a value set from outside is kept.
     */
    var listener: PermissionCallback? = null
    var pendingAction: DispatchTask? = null
    /**
     * Starts true so the first request always goes through the rationale dialog; after that the
     * dialog appears only when the system asks for a rationale.
     */
    var shouldShowRationale = true

    @Suppress("UNCHECKED_CAST")
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), CallbackDispatcher(this, 10) as ActivityResultCallback<Map<String, Boolean>>)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parentFragment = parentFragment
        listener = when {
            context is PermissionCallback -> context
            parentFragment is PermissionCallback -> parentFragment
            else -> listener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance, with its listener and flags, across configuration changes instead
        // of recreating it.
        retainInstance = true
    }

    override fun onResume() {
        super.onResume()
        // Cleared right after running, so each stored action runs at most once.
        pendingAction?.invoke()
        pendingAction = null
    }

    fun askForPermissions(type: PermissionType) {
        val permissions = type.permissions
        // If the fragment has no activity, the check yields null rather than true, so the request
        // path is taken instead of reporting success.
        if (permissions.isEmpty() || activity?.let { activity ->
                permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }
            } == true) {
            listener?.onPermissionResult(type, true)
        } else {
            // The rationale dialog is shown on the first request and whenever the system asks for a rationale
            if (permissions.any { shouldShowRequestPermissionRationale(it) } || shouldShowRationale) {
                shouldShowRationale = false
                PermissionRationaleDialog().apply {
                    arguments = Bundle().apply {
                        // The dialog gets the enum name under "key_dialog_type".
                        putString("key_dialog_type", type.name)
                    }
                }.show(childFragmentManager, " PermissionRationaleDialog")
            } else {
                permissionLauncher.launch(arrayOf(*permissions), null)
            }
        }
    }
}
