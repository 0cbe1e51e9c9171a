/*
 * Passes camera2 device events to the shared CameraController: an opened device is stored,
 * previewed and reported to photoState as true, while a lost or failed device is closed and
 * cleared, and only an error also fires videoState.
 */
package app.camera

import android.hardware.camera2.CameraDevice

class CameraDeviceCallback(private val helper: CameraController) : CameraDevice.StateCallback() {
    override fun onOpened(cameraDevice: CameraDevice) {
        with(helper) {
            // Each callback releases the lock first, so a thread waiting on it while opening can
            // continue.
            cameraOpenCloseLock.release()
            this.cameraDevice = cameraDevice
            startPreview()
            photoState?.invoke(true)
        }
    }

    override fun onDisconnected(cameraDevice: CameraDevice) {
        with(helper) {
            cameraOpenCloseLock.release()
            cameraDevice.close()
            this.cameraDevice = null
        }
    }

    override fun onError(cameraDevice: CameraDevice, error: Int) {
        with(helper) {
            cameraOpenCloseLock.release()
            cameraDevice.close()
            this.cameraDevice = null
            videoState?.invoke()
        }
    }
}
