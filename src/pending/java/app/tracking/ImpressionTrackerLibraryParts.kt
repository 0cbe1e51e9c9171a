/*
 * Decodes an enabled flag from at most the first four bytes of a frame header's buffer, reading
 * bits in a fixed order and throwing ConfigState when the configuration's flags fail checks set at
 * points along the read. The secondary constructor runs decodeEnabled before delegating, so a
 * thrown ConfigState means no instance is built.
 */
package app.tracking

import app.analytics.SessionController
import app.codec.BitReader
import app.util5.AppUtils
import app.stream.ConfigState
import app.stream.FrameHeader
import app.stream.PairState
import app.util.DialogHelper
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.remoteconfig.QuestionDetailKonfig

// The part of app.tracking.ImpressionTracker that only library code reaches (Media3's frame-header
// decoding, merged in by R8). Moved here as it stands; this file stays out of the build.
class ImpressionTrackerLibraryParts(@JvmField var enabled: Boolean) {

    @Throws(ConfigState::class)
    constructor(config: PairState, header: FrameHeader) : this(decodeEnabled(config, header))
}

// Reads the leading bits of the frame to decide the initial state.
private fun decodeEnabled(config: PairState, header: FrameHeader): Boolean {
    val frameType = header.type
    val buffer = header.buffer
    // Only frame types 6 and 3 pass this check.
    DialogHelper.checkArgument(frameType == 6 || frameType == 3)
    // The copy is capped at four bytes; a buffer with 2 bytes remaining gives a 2-byte array.
    // Copying through a read-only view leaves the original buffer's position where it was.
    val length = Math.min(4, buffer.remaining())
    val bytes = ByteArray(length)
    buffer.asReadOnlyBuffer().get(bytes)
    val reader = BitReader(length, bytes)
    if (config.forbidden) {
        throw ConfigState()
    }
    // A set first bit ends decoding with false before any later check runs.
    val disabledFlag = reader.readBit()
    if (disabledFlag) {
        return false
    }
    // A two-bit field, so type is 0 to 3 and picks which of the later fields are present.
    val type = reader.readBits(2)
    val hasConfig = reader.readBit()
    if (config.requireTrailing) {
        throw ConfigState()
    }
    if (!hasConfig) {
        return true
    }
    var secondFlag = true
    // Only types 1 and 2 carry this flag; types 0 and 3 keep it true.
    if (type != 3 && type != 0) {
        secondFlag = reader.readBit()
    }
    reader.skip()
    if (!config.requireSecond) {
        throw ConfigState()
    }
    val hasExtension = reader.readBit()
    if (hasExtension) {
        if (!config.requireThird) {
            throw ConfigState()
        }
        reader.skip()
    }
    if (config.rejectExtended) {
        throw ConfigState()
    }
    if (type != 3) {
        reader.skip()
    }
    reader.skipBits(config.skipBits)
    // Types 0 and 2 are excluded and type 3 always has the flag true, so these three bits are
    // skipped only for type 1 with the flag read as false.
    if (type != 2 && type != 0 && !secondFlag) {
        reader.skipBits(3)
    }
    // Types 0 and 3 use 255 and so return true; a type 2 frame whose 8-bit value reads 0 returns
    // false.
    val value = if (type != 3 && type != 0) {
        reader.readBits(8)
    } else {
        255
    }
    return value != 0
}
