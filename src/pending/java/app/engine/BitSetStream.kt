package app.engine

import extractor.ExtractorInput
import extractor.ExtractorOutput
import extractor.MatchedSelectorCache
import extractor.SeekMap
import extractor.TrackOutput
import geometry.PackedSize
import stream.ByteSource
import util.Assertions

/**
 * Holder whose role depends on [kind]: 0 accumulates a drag delta along an [Orientation],
 * 1 is a chained 64-bit set, 2 wraps an [ExtractorInput] shifted by [bits], 4 holds a [ByteSource].
 */
class BitSetStream : ExtractorInput, ExtractorOutput {
    @JvmField var kind: Int = 0
    @JvmField var bits: Long = 0L        // bit word, accumulated delta or position offset
    @JvmField var inner: Any? = null     // next BitSetStream, orientation, wrapped input or source

    constructor(kind: Int, bits: Long, inner: Any?) {
        this.kind = kind
        this.bits = bits
        this.inner = inner
    }

    constructor(source: ByteSource) {
        this.kind = 4
        this.inner = source
        // A byte source starts with 262144 held in bits.
        this.bits = 262144L
    }

    constructor(p: ExtractorInput, e: Long) {
        this.kind = 2
        this.inner = p
        // The offset may not exceed the wrapped input's current position, so the shifted position
        // is never negative.
        Assertions.checkArgument(p.getPosition() >= e)
        this.bits = e
    }

    constructor() {
        this.kind = 1
        this.bits = 0L
    }

    constructor(p: Orientation) : this(p, 0L)

    constructor(p: Orientation, e: Long) {
        this.kind = 0
        this.inner = p
        this.bits = e
    }

    /**
     * Returns whether bit [i] is set; indices from 64 on are read from the chained set,
     * which is created when missing.
     */
    fun getBit(i: Int): Boolean {
        // Each BitSetStream holds 64 bits; higher indices recurse with the index reduced by 64, so
        // index 130 lands at bit 2 of the third set.
        if (i >= 64) {
            ensureInner()
            return (inner as BitSetStream).getBit(i - 64)
        }
        return (bits and (1L shl i)) != 0L
    }

    /**
     * Sets bit [i]; indices from 64 on go to the chained set, which is created when missing.
     */
    fun setBit(i: Int) {
        if (i >= 64) {
            ensureInner()
            (inner as BitSetStream).setBit(i - 64)
            return
        }
        bits = bits or (1L shl i)
    }

    /**
     * Clears bit [i]; indices from 64 on go to the chained set if there is one.
     */
    fun clearBit(i: Int) {
        // Clearing beyond the chain is a no-op, since a missing set already reads as all zeros.
        if (i >= 64) {
            val next = inner as BitSetStream?
            next?.clearBit(i - 64)
            return
        }
        bits = bits and (1L shl i).inv()
    }

    /**
     * Inserts [z] at index [i], shifting the bits at and above [i] up by one; the bit pushed
     * out of this word is carried into the chained set.
     */
    fun insertBit(i: Int, z: Boolean) {
        if (i >= 64) {
            ensureInner()
            (inner as BitSetStream).insertBit(i - 64, z)
            return
        }
        val current = bits
        // The top bit is saved before the shift, because shifting left discards it.
        val sign = (current and Long.MIN_VALUE) != 0L
        val mask = (1L shl i) - 1L
        // Bits below i stay in place; bits at i and above move up one, e.g. inserting at 1 into
        // 0b101 gives 0b1001 before the new bit is written.
        bits = ((current and mask.inv()) shl 1) or (current and mask)
        if (z) setBit(i) else clearBit(i)
        // A chained set is created only when a set bit must be carried into it.
        if (!sign && (inner as BitSetStream?) == null) {
            return
        }
        ensureInner()
        (inner as BitSetStream).insertBit(0, sign)
    }

    /**
     * Removes bit [i], shifting the bits above it down by one and pulling the lowest bit of the
     * chained set into the top position. Returns whether the removed bit was set.
     */
    fun removeBit(i: Int): Boolean {
        if (i >= 64) {
            ensureInner()
            return (inner as BitSetStream).removeBit(i - 64)
        }
        val s = 1L shl i
        val current = bits
        val wasSet = (current and s) != 0L
        val cleared = current and s.inv()
        bits = cleared
        val lowerMask = s - 1L
        // With bit i already cleared, rotating the upper part right by one moves it down one and
        // lands the zero at bit 63.
        bits = (cleared and lowerMask) or java.lang.Long.rotateRight(lowerMask.inv() and cleared, 1)
        val next = inner as BitSetStream?
        if (next != null) {
            // The lowest bit of the chained set becomes bit 63 here before being removed there,
            // keeping the sequence contiguous.
            if (next.getBit(0)) setBit(63)
            (inner as BitSetStream).removeBit(0)
        }
        return wasSet
    }

    /**
     * Returns the number of set bits below index [i], including the chained sets.
     */
    fun countBitsBefore(i: Int): Int {
        val next = inner as BitSetStream?
        if (next == null) {
            // Without a chained set, indices of 64 or more count every bit here, since 1L shl i
            // would wrap for large i.
            if (i >= 64) {
                return java.lang.Long.bitCount(bits)
            }
            return java.lang.Long.bitCount(bits and ((1L shl i) - 1L))
        }
        if (i < 64) {
            return java.lang.Long.bitCount(bits and ((1L shl i) - 1L))
        }
        val rest = next.countBitsBefore(i - 64)
        return java.lang.Long.bitCount(bits) + rest
    }

    /**
     * Clears the bits from the set and from the chained sets.
     */
    fun clearAll() {
        bits = 0L
        val next = inner as BitSetStream?
        next?.clearAll()
    }

    /** Creates the chained set when there is none yet. */
    fun ensureInner() {
        if ((inner as BitSetStream?) == null) {
            inner = BitSetStream()
        }
    }

    /**
     * Adds [delta] to the running total (kept only when [isChanged]). Once the total reaches
     * [threshold] (its length without orientation, else its main-axis part), returns the stored
     * total reduced by the threshold; otherwise returns the unspecified offset value.
     */
    fun clampedDelta(threshold: Float, delta: Long, isChanged: Boolean): Long {
        val total: Long
        // When isChanged is false the total is computed but not stored, so the next call starts
        // from the old value.
        if (isChanged) {
            total = PackedSize.plus(bits, delta)
            bits = total
        } else {
            total = PackedSize.plus(bits, delta)
        }
        // Without an orientation the test uses the length of both axes; with one, only the
        // absolute main-axis part.
        val reached = if ((inner as Orientation?) == null) PackedSize.getDistance(total)
        else Math.abs(unpackCurrentValueInto32Bits(total))
        if (reached >= threshold) {
            if ((inner as Orientation?) == null) {
                // Here the stored total is scaled by its unit direction times threshold and
                // subtracted, which shortens it by threshold along its own direction.
                val packed = bits
                val distance = PackedSize.getDistance(packed)
                val x = Float.fromBits((packed shr 32).toInt()) / distance
                val y = Float.fromBits((packed and 0xffffffffL).toInt()) / distance
                val direction = (y.toRawBits().toLong() and 0xffffffffL) or (x.toRawBits().toLong() shl 32)
                val scaled = PackedSize.times(direction, threshold)
                return PackedSize.minus(bits, scaled)
            }
            // Only the main axis is moved toward zero by threshold; the cross-axis part is kept
            // unchanged.
            val updated = unpackCurrentValueInto32Bits(bits) -
                    Math.signum(unpackCurrentValueInto32Bits(bits)) * threshold
            val packed = bits
            val orientation = inner as Orientation?
            val otherOrientationDelta = Float.fromBits(
                (if (orientation == Orientation.Horizontal) packed and 0xffffffffL else packed shr 32).toInt()
            )
            // Horizontal keeps the main axis in the high 32 bits and the cross axis in the low 32
            // bits; otherwise the halves swap.
            if ((inner as Orientation?) == Orientation.Horizontal) {
                return (otherOrientationDelta.toRawBits().toLong() and 0xffffffffL) or
                        (updated.toRawBits().toLong() shl 32)
            }
            return (updated.toRawBits().toLong() and 0xffffffffL) or
                    (otherOrientationDelta.toRawBits().toLong() shl 32)
        }
        // Returned when the threshold is not reached.
        return 9205357640488583168L
    }

    /** Returns the main-axis component of [offset] for the stored orientation. */
    fun unpackCurrentValueInto32Bits(offset: Long): Float {
        // The high 32 bits hold the horizontal float and the low 32 bits the vertical one.
        return Float.fromBits(
            (if ((inner as Orientation?) == Orientation.Horizontal) offset shr 32
            else offset and 0xffffffffL).toInt()
        )
    }

    override fun track(id: Int, type: Int): TrackOutput {
        return (inner as ExtractorOutput).track(id, type)
    }

    /**
     * The seek map is wrapped together with this object before it is passed on.
     */
    override fun seekMap(seekMap: SeekMap) {
        (inner as ExtractorOutput).seekMap(
            MatchedSelectorCache(this, seekMap, seekMap)
        )
    }

    override fun endTracks() {
        (inner as ExtractorOutput).endTracks()
    }

    override fun getPeekPosition(): Long {
        // Positions and the length are reported relative to the offset stored in bits.
        return (inner as ExtractorInput).getPeekPosition() - bits
    }

    override fun read(bs: ByteArray, i1: Int, i2: Int): Int {
        return (inner as ExtractorInput).read(bs, i1, i2)
    }

    override fun advancePeekPosition(i: Int, r: Boolean): Boolean {
        // The wrapped input is asked with the same r.
        return (inner as ExtractorInput).advancePeekPosition(i, r)
    }

    override fun peekFully(bs: ByteArray, i1: Int, i2: Int, r: Boolean): Boolean {
        // The copy starts at index i1 of bs.
        return (inner as ExtractorInput).peekFully(
            bs,
            i1,
            i2,
            r
        )
    }

    override fun readFully(bs: ByteArray, i: Int, i2: Int, this1: Boolean): Boolean {
        return (inner as ExtractorInput).readFully(bs, i, i2, this1)
    }

    override fun skip(i: Int): Int {
        return (inner as ExtractorInput).skip(i)
    }

    override fun skipFully(i: Int) {
        (inner as ExtractorInput).skipFully(i)
    }

    override fun peekFully(bs: ByteArray, i1: Int, i: Int) {
        (inner as ExtractorInput).peekFully(bs, i1, i)
    }

    override fun resetPeekPosition() {
        (inner as ExtractorInput).resetPeekPosition()
    }

    override fun advancePeekPosition(i: Int) {
        (inner as ExtractorInput).advancePeekPosition(i)
    }

    override fun peek(bs: ByteArray, i: Int, i1: Int): Int {
        return (inner as ExtractorInput).peek(bs, i, i1)
    }

    override fun getPosition(): Long {
        return (inner as ExtractorInput).getPosition() - bits
    }

    override fun getLength(): Long {
        return (inner as ExtractorInput).getLength() - bits
    }

    override fun readFully(bs: ByteArray, i: Int, i1: Int) {
        (inner as ExtractorInput).readFully(bs, i, i1)
    }

    override fun toString(): String = when (kind) {
        // A chained set prints first, then "xx", then this word in binary without leading zeros.
        1 -> if ((inner as BitSetStream?) == null) java.lang.Long.toBinaryString(bits)
        else (inner as BitSetStream).toString() + "xx" + java.lang.Long.toBinaryString(bits)

        else -> super.toString()
    }
}
