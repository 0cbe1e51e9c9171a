/*
 * Collects offload flags and a level, then either checks them and builds a CameraHelper or packs
 * them into a CachePolicy whose other arguments are fixed.
 */
package app.player

import http.CachePolicy

class OffloadSupportBuilder {
    var offloadLevel: Int = 0
    var primaryOffloadSupported: Boolean = false
    var gaplessOffload: Boolean = false
    var spatialOffload: Boolean = false

    constructor() {
        offloadLevel = 0
    }

    constructor(i: Int) {
        // Only an argument of 2 gives -1; any other value, such as 0 or 5, gives 0, the same as
        // the no-argument constructor.
        offloadLevel = if (i != 2) 0 else -1
    }

    fun build(): app.player.CameraHelper {
        // The secondary flags require the primary one, so gaplessOffload true with
        // primaryOffloadSupported false throws.
        if (!primaryOffloadSupported && (gaplessOffload || spatialOffload)) {
            throw IllegalStateException(
                "Secondary offload attribute fields are true but primary isFormatSupportedForOffload is false"
            )
        }
        return app.player.CameraHelper(this)
    }

    fun toFormat(): CachePolicy {
        return CachePolicy(
            primaryOffloadSupported,
            gaplessOffload,
            -1,
            -1,
            false,
            false,
            false,
            offloadLevel,
            -1,
            spatialOffload,
            false,
            false,
            null
        )
    }
}
