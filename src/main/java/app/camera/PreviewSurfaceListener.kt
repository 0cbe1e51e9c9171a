/*
 * Ties the preview surface's lifecycle to the camera activity: the camera opens once the surface
 * exists, and a size change recomputes the view transform.
 */
package app.camera

import android.graphics.SurfaceTexture
import android.view.TextureView
import com.bratetra.alrovio.ui.camera.CameraActivity

class PreviewSurfaceListener(private val activity: CameraActivity) : TextureView.SurfaceTextureListener {
    override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) = activity.openCamera2(width, height)

    /**
     * Returning true lets the TextureView release the SurfaceTexture itself.
     */
    override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean = true

    override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) {
        activity.configureTransform(width, height)
    }

    override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) = Unit
}
