package permission

/** Told by PermissionRequestFragment whether the permissions of an attachment were granted. */
interface PermissionCallbacks {
    fun onPermissionResult(type: AttachmentOption, granted: Boolean)
}
