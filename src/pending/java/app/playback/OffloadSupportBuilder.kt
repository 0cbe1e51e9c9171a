/*
 * Gathers offload flags and a format-support value, and turns them into a PlaybackOptions whose
 * remaining fields are fixed defaults. build additionally rejects secondary flags set without the
 * primary one before creating an OffloadSupport.
 */
package app.playback

import config.PlaybackOptions

public class OffloadSupportBuilder() {

    var formatSupport = 0

    var primaryFlag = false

    var secondaryFlag = false

    var tertiaryFlag = false

    public constructor(i: Int) : this() {
        // Only 2 selects -1; every other value, including 0, gives 0.
        when (i) {
            2 -> {
                formatSupport = -1
            }

            else -> {
                formatSupport = 0
            }
        }
    }

    public fun toOffloadSupport(): PlaybackOptions {
        return PlaybackOptions(
            primaryFlag,
            secondaryFlag,
            -1,
            -1,
            false,
            false,
            false,
            formatSupport,
            -1,
            tertiaryFlag,
            false,
            false,
            null
        )
    }

    public fun build(): OffloadSupport {
        // Example: primaryFlag false with tertiaryFlag true throws, while all three false passes.
        if (!primaryFlag && (secondaryFlag || tertiaryFlag)) {
            throw IllegalStateException(
                "Secondary offload attribute fields are true but primary isFormatSupportedForOffload is false"
            )
        }
        return OffloadSupport(this)
    }
}
