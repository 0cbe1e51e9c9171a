package app.permission

import android.Manifest

/**
 * What a screen asks the user to allow, with the runtime permissions it needs. The permission
 * result is mapped back to its type by the permission set, so no two types share one.
 */
enum class PermissionType(vararg val permissions: String) {
    PickPhoto(Manifest.permission.READ_EXTERNAL_STORAGE),
    TakePhoto(Manifest.permission.CAMERA),
    TakeVideo(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO),
    RecordAudio(Manifest.permission.RECORD_AUDIO)
}
