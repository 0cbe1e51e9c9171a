package permission

import android.Manifest

/**
 * What the user wants to attach, with the runtime permissions that it needs: the camera for a
 * photo, the camera and microphone for a video, the microphone for a voice recording, and storage
 * to keep or read the file. Its name travels in the rationale dialog's arguments.
 */
enum class AttachmentOption(val permissions: Array<String>) {
    TakePhoto(arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)),
    TakeVideo(arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)),
    PickPhoto(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)),
    RecordAudio(arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)),
}
