package app.camera

/**
 * The still-capture steps of the camera screen: showing the preview, waiting for the focus lock,
 * waiting for the exposure precapture to start and then to end, and the picture taken.
 */
enum class CaptureState {
    STATE_PREVIEW,
    STATE_WAITING_LOCK,
    STATE_WAITING_PRECAPTURE,
    STATE_WAITING_NON_PRECAPTURE,
    STATE_PICTURE_TAKEN,
}
