/*
 * Wraps a Bitmap so it can be used as a CameraStateBase value.
 */
package app.camera

import android.graphics.Bitmap

internal class BitmapResult(image: Bitmap) : CameraStateBase() {
  val bitmap: Bitmap = image
}
