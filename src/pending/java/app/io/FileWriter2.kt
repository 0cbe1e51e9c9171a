/*
 * Serializes one value into the file from the inherited scope through a buffered sink over a
 * handle opened from the capture states, and refuses to run once that scope is closed.
 */
package app.io

import app.buffers.Buffers
import app.files.CaptureStates
import app.files.FileHandle
import app.files.FileRef
import app.serializers.ValueSerializer

class FileWriter2(
        captureStates: CaptureStates,
        file: FileRef
) : ScopedFileOperation(captureStates, file) {

    suspend fun write(value: Any?) {
        // The check runs before opening, so a closed scope never opens the file.
        if (scope.closed.get()) { error("This scope has already been closed.") }
        val handle = captureStates.open(file)
        handle.use { _ ->
            Buffers.buffer(FileHandle.sink(handle)).use { bufferedSink ->
                ValueSerializer.writeTo(value, bufferedSink)
                handle.flush()
            }
        }
    }
}
