package threading

import android.os.Handler
import android.os.HandlerThread

/**
 * Holder by kind; kind 3 is the camera screen's background thread with its handler, made on
 * resume and cleared on pause.
 */
class BackgroundThread(val kind: Int, val flag: Boolean) {
    var thread: HandlerThread? = null
    var handler: Handler? = null
}
