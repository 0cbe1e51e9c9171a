/*
 * Forwards the surface events of a TextureView to the camera activity: when the surface first
 * becomes available the camera is opened at the surface's width and height, and a size change
 * re-runs the activity's transform for the new size.
 */
package app.camera

import android.graphics.SurfaceTexture
import android.view.TextureView
import com.bratetra.alrovio.ui.camera.CameraActivity

class CameraTextureListener(
        val activity: CameraActivity
) : TextureView.SurfaceTextureListener {

    override fun onSurfaceTextureAvailable(
            texture: SurfaceTexture,
            width: Int,
            height: Int
    ) {
        activity.openCamera2(width, height)
    }

    override fun onSurfaceTextureSizeChanged(
            texture: SurfaceTexture,
            width: Int,
            height: Int
    ) {
        activity.configureTransform(width, height)
    }

    /**
     * Returning true tells the TextureView to release the SurfaceTexture itself once it is
     * destroyed.
     */
    override fun onSurfaceTextureDestroyed(
            surfaceTexture: SurfaceTexture
    ) = true


    override fun onSurfaceTextureUpdated(
            surfaceTexture: SurfaceTexture
    ) = Unit
}
