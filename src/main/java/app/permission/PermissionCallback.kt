package app.permission

/** Told by PermissionRequestFragment whether the permissions of a request were granted. */
interface PermissionCallback {
    fun onPermissionResult(type: PermissionType, granted: Boolean)
}
