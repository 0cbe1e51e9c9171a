/*
 * Wraps a File so it can be used as a CameraStateBase value.
 */
package app.camera

import java.io.File

internal class FileResult(image: File) : CameraStateBase() {
  val file: File = image
}
