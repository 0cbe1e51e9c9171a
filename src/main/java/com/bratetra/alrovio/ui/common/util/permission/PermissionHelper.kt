package com.bratetra.alrovio.ui.common.util.permission

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * A fragment without a view, added to a screen's child fragment manager, that asks for the
 * permissions of a PermissionType and tells the screen (its parent fragment, else its activity)
 * whether they were granted.
 */
class PermissionHelper : Fragment() {

    interface Callback {
        fun onPermissionRequestResult(type: PermissionType, grant: Boolean)
    }

    private val callback: Callback?
        get() = parentFragment as? Callback ?: activity as? Callback

    /** Answers at once when every permission is granted; else the system asks the user. */
    fun checkPermissions(type: PermissionType) {
        val context = requireContext()
        if (type.permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }) {
            callback?.onPermissionRequestResult(type, true)
        } else {
            @Suppress("DEPRECATION")
            requestPermissions(arrayOf(*type.permissions), type.ordinal)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        val type = PermissionType.values().getOrNull(requestCode) ?: return
        val granted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        callback?.onPermissionRequestResult(type, granted)
    }
}
