package app.camera

import android.media.ImageReader
import app.camera.CameraState.STATE_PREVIEW

class ImageAvailableListener(
        val controller: ConfigState
) : ImageReader.OnImageAvailableListener {

    override fun onImageAvailable(
            reader: ImageReader
    ) {
        // The image may be null and is passed on unchecked; state then returns to preview.
        val image = reader.acquireLatestImage()
        controller.imageCallback?.invoke(image)
        controller.state = STATE_PREVIEW
    }
}
