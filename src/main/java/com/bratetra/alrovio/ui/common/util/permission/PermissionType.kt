package com.bratetra.alrovio.ui.common.util.permission

import android.Manifest

/** What a screen asks the user to allow, with the runtime permissions it needs. */
enum class PermissionType(vararg val permissions: String) {
    Camera(Manifest.permission.CAMERA),
    Storage(Manifest.permission.READ_EXTERNAL_STORAGE),
    RecordAudio(Manifest.permission.RECORD_AUDIO)
}
