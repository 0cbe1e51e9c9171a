/*
 * Hands each newly available camera image to the controller's pending photo callback, then returns
 * the controller to preview.
 */
package app.camera

import android.media.ImageReader

class ImageAvailableListener(
        val controller: CameraController
) : ImageReader.OnImageAvailableListener {

    override fun onImageAvailable(
            reader: ImageReader
    ) {
        // acquireLatestImage drops older queued images and can return null, which is passed on to
        // the callback unchanged.
        val image = reader.acquireLatestImage()
        controller.lastPhotoState?.invoke(image)
        controller.state = CaptureState.STATE_PREVIEW
    }
}
