/*
 * Bundles several unrelated jobs in one class: the constructor picks a mode and fills the four
 * untyped slots, and each method casts those slots to the types that mode stored. Calling a method
 * from another mode fails on a cast or misreads the slots. In mode 1 every field is written as
 * writeTag followed by a payload routine, each advancing position. The timestamp queue runs
 * through addElement, ensureCapacity and removeHead, and its public entry points are synchronized.
 * The text-editing mode keeps the original string in source and a buffer covering only the edited
 * span, joined back together by toString.
 */
package app.codec

import android.content.res.TypedArray
import android.graphics.Bitmap
import android.util.SparseArray
import androidx.datastore.preferences.protobuf.k_2
import androidx.datastore.preferences.protobuf.l
import app.libraries.SymbolLookup
import app.notification.settings.NotificationSettingsScreen
import app.util.DialogHelper
import app.util5.AppUtils
import com.google.protobuf.e_2
import com.google.protobuf.x0_2
import com.bratetra.alrovio.data.entity.PushNotificationSettingsEntity
import entries.Entry
import logging.ErrorReporter
import formatting.Formatting
import functions.ConsumerCallback
import iterators.CharSequenceIterator
import layouts.IconLayout
import messages.Messages
import streams.DataSource
import styling.StyledAttributes
import java.text.BreakIterator
import java.util.Arrays
import java.util.Locale

/**
 * Holder whose fields are read differently depending on [mode]:
 * 1 writes protobuf data into a byte array, 2 finds word boundaries, 3 edits a string through a gap buffer,
 * 4 colours the notification settings labels, 5 holds an array of entries, 6 places codewords into a
 * module matrix, 7 carries a loaded bitmap or data source, 8 and 9 hold vertex data and 10 keeps resource
 * ids for an icon layout. Created with a mode and a marker byte, any mode but 3 keeps a queue of values
 * ordered by timestamp.
 */
class CodedWriter : ConsumerCallback {
    /**
     * Set once by the chosen constructor and read back only by toString, which applies its
     * gap-buffer logic solely when this is 3.
     */
    @JvmField
    var mode: Int = 0
    /**
     * Mode 1 leaves this null; the other modes store their main input here: the text, codeword
     * string, bitmap, vertex data, entry array, sparse array or the queue's timestamp array.
     */
    @JvmField
    var source: Any? = null
    /**
     * Mode 1 keeps the output byte array here, mode 2 the BreakIterator, mode 3 the gap buffer
     * (null until the first edit), mode 6 the module bytes, and the queue its value array.
     */
    @JvmField
    var buffer: Any? = null
    /**
     * Mode 1 uses this as the write limit, quoted only in errors. The queue uses it as the head
     * index, mode 3 as the start of the buffered source range, mode 2 as the window start, mode 6
     * as the row count and mode 4 as the highlighted colour.
     */
    @JvmField
    var limit: Int = 0
    /**
     * Mode 1 uses this as the next write index, the queue as its element count, mode 3 as the end
     * of the buffered source range, mode 2 as the window end, mode 6 as the column count and mode
     * 4 as the default colour.
     */
    @JvmField
    var position: Int = 0

    /**
     * Writes always start at index 0 of buffer, and length becomes limit.
     */
    constructor(length: Int, buffer: ByteArray) {
        this.mode = 1
        // The OR of the two values is negative when either one is negative. For example, a size of
        // 10 with length 12 gives -2 OR 12, which is negative, so the constructor throws.
        if (buffer.size - length or length < 0) {
            throw IllegalArgumentException(
                Formatting.concat(
                    buffer.size,
                    length,
                    "Array range is invalid. Buffer.length=",
                    ", offset=0, length="
                )
            )
        }
        this.buffer = buffer
        this.position = 0
        this.limit = length
    }

    /**
     * Only accept reads these slots, and it reads the two colours back from limit and position.
     */
    constructor(screen: NotificationSettingsScreen, highlightedColor: Int, defaultColor: Int, settings: PushNotificationSettingsEntity) {
        mode = 4
        source = screen
        limit = highlightedColor
        position = defaultColor
        buffer = settings
    }

    /**
     * A null data source throws here, before the mode-7 constructor runs. The bitmap is always
     * null on this path, so the exactly-one assertion passes.
     */
    constructor(dataSource: DataSource?, loadedFrom: Int) : this(
        null,
        dataSource ?: throw NullPointerException("source == null"),
        loadedFrom,
        0
    )

    constructor(bitmap: Bitmap?, dataSource: DataSource?, loadedFrom: Int, extra: Int) {
        mode = 7
        // Exactly one of the bitmap and the data source must be given.
        if ((bitmap != null) == (dataSource != null)) {
            throw AssertionError()
        }
        source = bitmap
        buffer = dataSource
        // This check runs after source and buffer are already assigned, but a zero value still
        // aborts construction.
        if (loadedFrom == 0) {
            throw NullPointerException("loadedFrom == null")
        }
        limit = loadedFrom
        position = extra
    }

    constructor(vertexCount: Int, drawMode: Int, vertices: FloatArray, uvs: FloatArray) {
        mode = 8
        limit = vertexCount
        // Three floats per vertex against two per texture coordinate: 4 vertices give 12 and 8
        // floats, and 12*2 == 8*3. Longs keep the products from overflowing.
        DialogHelper.checkArgument(vertices.size * 2L == uvs.size * 3L)
        source = vertices
        buffer = uvs
        position = drawMode
    }

    /**
     * Takes over a mode-8 holder, reading its vertex and coordinate arrays and its draw mode.
     */
    constructor(incoming: CodedWriter) {
        mode = 9
        val inVertices = incoming.source as FloatArray
        // The vertex count comes from the float count, so 12 vertex floats give 4.
        limit = inVertices.size / 3
        source = DeleteStripesTask.createBuffer(inVertices)
        buffer = DeleteStripesTask.createBuffer(incoming.buffer as FloatArray)
        // Only draw modes 1 and 2 map to distinct values; every other value maps to 4.
        position = when (incoming.position) {
            1 -> 5
            2 -> 6
            else -> 4
        }
    }

    /**
     * Both resource ids default to 0 when the attribute is absent.
     */
    constructor(layout: IconLayout, attributes: StyledAttributes) {
        mode = 10
        source = SparseArray<Any>()
        buffer = layout
        val obtainStyledAttributes = attributes.typedArray as TypedArray
        limit = obtainStyledAttributes.getResourceId(28, 0)
        position = obtainStyledAttributes.getResourceId(53, 0)
    }

    /**
     * Every slot starts null, and position counts the entries filled so far.
     */
    constructor(capacity: Int) {
        mode = 5
        source = arrayOfNulls<Entry>(capacity)
        position = 0
    }

    /**
     * Offsets accepted later by checkOffset must fall in the window [limit, position].
     */
    constructor(text: CharSequence, end: Int, locale: Locale) {
        mode = 2
        source = text
        if (text.length < 0) {
            ErrorReporter.throwIllegalArgument("input start index is outside the CharSequence")
        }
        if (end < 0 || end > text.length) {
            ErrorReporter.throwIllegalArgument("input end index is outside the CharSequence")
        }
        val b = BreakIterator.getWordInstance(locale)
        buffer = b
        limit = maxOf(0, -50)
        // Caps the window end at 50 past end. With a 30-character text and end 10, 10 + 50 = 60 is
        // clamped to 30.
        position = minOf(text.length, end + 50)
        b.setText(CharSequenceIterator(end, text))
    }

    /**
     * The matrix is stored row by row with columns cells per row, so cell (r, c) lives at r *
     * columns + c.
     */
    constructor(codewords: String, columns: Int, rows: Int) {
        mode = 6
        source = codewords
        position = columns
        limit = rows
        val bits = ByteArray(columns * rows)
        buffer = bits
        // All cells start at -1, so cells that fillCell never sets stay distinguishable from the 0
        // and 1 it writes.
        Arrays.fill(bits, (-1).toByte())
    }

    /**
     * Any mode other than 3 gets an empty timestamp queue with room for 10 entries. limit (head)
     * and position (size) start at 0, and marker is not stored.
     */
    constructor(mode: Int, marker: Byte) {
        this.mode = mode
        if (mode != 3) {
            source = LongArray(10)
            this.buffer = arrayOfNulls<Any>(10)
        }
    }

    /**
     * position advances only after the store succeeds, so a failed write leaves the cursor where
     * it was.
     */
    fun writeRawByte(value: Byte) {
        var p1 = position
        try {
            val bArr = buffer as ByteArray
            bArr[p1++] = value
        } catch (e: IndexOutOfBoundsException) {
            throw l(p1, limit, 1, e)
        }
        position = p1
    }

    /**
     * Bounds are enforced by System.arraycopy against the array size, not against limit. limit
     * appears only in the rethrown error.
     */
    fun writeRawBytes(value: ByteArray, offset: Int, length: Int) {
        try {
            System.arraycopy(value, offset, buffer as ByteArray, position, length)
            position += length
        } catch (e: IndexOutOfBoundsException) {
            throw l(position, limit, length, e)
        }
    }

    /**
     * Wire type 5 marks a 4-byte field. writeFixed32(1, 0x12345678) writes tag 13 and then the
     * bytes 78 56 34 12.
     */
    fun writeFixed32(fieldNumber: Int, value: Int) {
        writeTag(fieldNumber, 5)
        writeRawLittleEndian32(value)
    }

    /**
     * Writes the low byte first. The cursor moves only after all four stores succeed.
     */
    fun writeRawLittleEndian32(value: Int) {
        val p1 = position
        try {
            val p2 = buffer as ByteArray
            p2[p1] = value.toByte()
            p2[p1 + 1] = (value shr 8).toByte()
            p2[p1 + 2] = (value shr 16).toByte()
            p2[p1 + 3] = (value shr 24).toByte()
            position = p1 + 4
        } catch (e: IndexOutOfBoundsException) {
            throw l(p1, limit, 4, e)
        }
    }

    /**
     * Wire type 1 marks an 8-byte field, written low byte first by writeRawLittleEndian64.
     */
    fun writeFixed64(fieldNumber: Int, value: Long) {
        writeTag(fieldNumber, 1)
        writeRawLittleEndian64(value)
    }

    fun writeRawLittleEndian64(value: Long) {
        val p1 = position
        try {
            val p2 = buffer as ByteArray
            p2[p1] = value.toInt().toByte()
            p2[p1 + 1] = (value shr 8).toInt().toByte()
            p2[p1 + 2] = (value shr 16).toInt().toByte()
            p2[p1 + 3] = (value shr 24).toInt().toByte()
            p2[p1 + 4] = (value shr 32).toInt().toByte()
            p2[p1 + 5] = (value shr 40).toInt().toByte()
            p2[p1 + 6] = (value shr 48).toInt().toByte()
            p2[p1 + 7] = (value shr 56).toInt().toByte()
            position = p1 + 8
        } catch (e: IndexOutOfBoundsException) {
            throw l(p1, limit, 8, e)
        }
    }

    fun writeUInt32(fieldNumber: Int, value: Int) {
        writeTag(fieldNumber, 0)
        writeUInt32NoTag(value)
    }

    /**
     * Non-negative values take the short varint path. Writing a negative value through
     * writeRawVarint32 would produce only five bytes, because ushr zero-fills.
     */
    fun writeUInt32NoTag(value: Int) {
        if (value >= 0) {
            writeRawVarint32(value)
            return
        }
        // Negative values are sign-extended to 64 bits and always take ten bytes.
        val extended = value.toLong()
        val bytes = buffer as ByteArray
        var p1 = position
        try {
            bytes[p1++] = (extended.toInt() or 0x80).toByte()
            bytes[p1++] = ((extended ushr 7).toInt() or 0x80).toByte()
            bytes[p1++] = ((extended ushr 14).toInt() or 0x80).toByte()
            bytes[p1++] = ((extended ushr 21).toInt() or 0x80).toByte()
            bytes[p1++] = ((extended ushr 28).toInt() or 0x80).toByte()
            // After sign extension bits 35 to 63 are all set, so bytes 6 to 9 are 0xFF
            // continuation bytes and the tenth byte holds only bit 63, which is 1.
            bytes[p1++] = -1
            bytes[p1++] = -1
            bytes[p1++] = -1
            bytes[p1++] = -1
            bytes[p1++] = 1
        } catch (e: IndexOutOfBoundsException) {
            throw l(p1, limit, 10, e)
        }
        position = p1
    }

    /**
     * Writes a length prefix and then the encoded characters. The encoder's return value is taken
     * as the new end position.
     */
    fun writeStringNoTag(value: String) {
        try {
            val byteArray = buffer as ByteArray
            val startPos = position
            val maxLengthVarintSize = computeVarint32Size(value.length * 3)
            val minLengthVarintSize = computeVarint32Size(value.length)
            // When the size for length and the size for three times length agree, the prefix width
            // is fixed before encoding. The bytes are encoded after a reserved gap, and the real
            // byte count is then written back into that gap. With 40 characters, 40 and 120 are
            // both below 128, so one byte is reserved.
            if (minLengthVarintSize == maxLengthVarintSize) {
                position = startPos + minLengthVarintSize
                val endPos = x0_2.a.a(value, byteArray, position, byteArray.size - position)
                position = startPos
                writeRawVarint32(endPos - startPos - minLengthVarintSize)
                position = endPos
                return
            }
            // Otherwise the prefix is written first from encoder.c, and the bytes follow at the
            // new cursor. For example, 50 characters take this path, because 150 needs a two-byte
            // varint while 50 needs one.
            val encoder = x0_2.a
            writeRawVarint32(encoder.c(value))
            val p1 = position
            position = encoder.a(value, byteArray, p1, byteArray.size - p1)
        } catch (e5: IndexOutOfBoundsException) {
            throw l(
                "CodedOutputStream was writing to a flat byte array and ran out of space.",
                e5
            )
        }
    }

    /**
     * The field number fills the bits above the three low wire-type bits. Field 2 with wire type 0
     * gives tag 16.
     */
    fun writeTag(fieldNumber: Int, wireType: Int) {
        writeRawVarint32((fieldNumber shl 3) or wireType)
    }

    /**
     * Negative enum values go through writeRawVarint32, which writes five bytes for them.
     */
    fun writeEnum(fieldNumber: Int, value: Int) {
        writeTag(fieldNumber, 0)
        writeRawVarint32(value)
    }

    /**
     * Writes 7 bits per byte, low group first, with 0x80 marking that more bytes follow. For 300
     * this writes 0xAC and then 0x02.
     */
    fun writeRawVarint32(value: Int) {
        var value = value
        val p1 = buffer as ByteArray
        var p0 = position
        try {
            while (true) {
                // The loop ends once no bits above the low seven remain. Because ushr zero-fills,
                // a negative value ends after five bytes.
                if ((value and 0x7f.inv()) == 0) {
                    p1[p0++] = value.toByte()
                    position = p0
                    return
                } else {
                    p1[p0++] = (value and 0x7F or 0x80).toByte()
                    value = value ushr 7
                }
            }
        } catch (e: IndexOutOfBoundsException) {
            throw l(p0, limit, 1, e)
        }
    }

    fun writeUInt64(fieldNumber: Int, value: Long) {
        writeTag(fieldNumber, 0)
        writeRawVarint64(value)
    }

    /**
     * Same 7-bit scheme as writeRawVarint32 but over 64 bits. A negative long needs ten bytes.
     */
    fun writeRawVarint64(value: Long) {
        var value = value
        val p1 = buffer as ByteArray
        try {
            val p0 = position
            var i2 = p0
            while (true) {
                if ((value and 0x7fL.inv()) == 0L) {
                    p1[i2] = value.toInt().toByte()
                    position = i2 + 1
                    return
                } else {
                    p1[i2] = (value.toInt() and 0x7F or 0x80).toByte()
                    i2++
                    value = value ushr 7
                }
            }
        } catch (e: IndexOutOfBoundsException) {
            // position is updated only on success, so the error reports where this value started.
            throw l(position, limit, 1, e)
        }
    }

    /**
     * Characters outside [limit, position) are counted from source, and the rest come from the
     * buffer.
     */
    fun length(): Int {
        val gapBuffer = buffer as k_2?
        if (gapBuffer == null) {
            return (source as String).length
        }
        val runLength = (source as String).length - (position - limit)
        return gapBuffer.b - gapBuffer.f() + runLength
    }

    /**
     * In the queue this is the element count, not the capacity.
     */
    @Synchronized
    fun size(): Int {
        return position
    }

    /**
     * Head and count reset and values are nulled, but the timestamps are not cleared. They are
     * overwritten by later adds.
     */
    @Synchronized
    fun clear() {
        limit = 0
        position = 0
        Arrays.fill(buffer as Array<Any?>, null)
    }

    /**
     * Returns null on an empty queue instead of failing the checkState in removeHead.
     */
    @Synchronized
    fun removeFirst(): Any? {
        return if (position == 0) null else removeHead()
    }

    /**
     * Pops entries from the head and returns the last one popped, or null when nothing is popped.
     * With timestamps 10, 20, 30 and target 22, it pops 10 and 20, returns 20 and keeps 30. With
     * target 28 and first false, 30 is only 2 away against 8 for 20, so 30 is popped and returned.
     */
    fun findElement(timestamp: Long, first: Boolean): Any? {
        var remove: Any? = null
        var previousSpan = Long.MAX_VALUE
        while (position > 0) {
            val timespan = timestamp - (source as LongArray)[limit]
            // Entries at or before the target are always popped. A later entry is popped only when
            // first is false and it lies strictly closer than the previous one. The initial
            // Long.MAX_VALUE lets the first later entry through in that case.
            if (timespan < 0L && (first || -timespan >= previousSpan)) {
                break
            }
            remove = removeHead()
            previousSpan = timespan
        }
        return remove
    }

    /**
     * Accepts offsets inside the closed window [limit, position] and otherwise throws.
     */
    fun checkOffset(offset: Int) {
        val start = limit
        val end = position
        if (!(offset <= end && start <= offset)) {
            ErrorReporter.throwIllegalArgument(
                Messages.builder("Invalid offset: ", offset, start, ". Valid range is [", " , ")
                    .append(end)
                    .append(']')
                    .toString()
            )
        }
    }

    /**
     * A boundary needs the iterator's boundary and at least one non-word code point among
     * offset-1, offset and offset+1. It must also not sit at a hiragana/katakana pair. The
     * first-or-last check keeps the pair tests from reading outside the text.
     */
    fun isBoundary2(offset: Int): Boolean {
        checkOffset(offset)
        return (buffer as BreakIterator).isBoundary(offset)
                && (!isWordCodePointAt(offset) || !isWordCodePointAt(offset - 1) || !isWordCodePointAt(offset + 1))
                && (offset <= 0
                || offset >= (source as CharSequence).length - 1
                || !isHiraganaKatakanaPair(offset) && !isHiraganaKatakanaPair(offset + 1))
    }

    /**
     * Skips iterator breaks that fall between two word code points, unless a hiragana/katakana
     * pair meets there, by recursing from that break. BreakIterator.DONE (-1) fails the word test
     * and is returned as is.
     */
    fun following2(offset: Int): Int {
        checkOffset(offset)
        val offset2 = (buffer as BreakIterator).following(offset)
        if (isWordCodePointAt(offset2 - 1) && isWordCodePointAt(offset2) && !isHiraganaKatakanaPair(
                offset2
            )
        ) {
            return following2(offset2)
        }
        return offset2
    }

    /**
     * Mirrors following2, walking backwards. A break whose code point and preceding code point are
     * both word characters is skipped by recursing. DONE, or 0 at the window start, stops the
     * recursion.
     */
    fun preceding2(offset: Int): Int {
        checkOffset(offset)
        val preceding2 = (buffer as BreakIterator).preceding(offset)
        if (isWordCodePointAt(preceding2) && isWordStart(preceding2) && !isHiraganaKatakanaPair(
                preceding2
            )
        ) {
            return preceding2(preceding2)
        }
        return preceding2
    }

    /**
     * Throws through checkState when the queue is empty. The emptied slot is nulled so the queue
     * holds no reference to the removed value.
     */
    fun removeHead(): Any? {
        DialogHelper.checkState(position > 0)
        val array = (buffer as Array<Any?>)
        val oldHead = limit
        val head = array[oldHead]
        array[oldHead] = null
        // With capacity 10 and head 9, the next head is 0.
        limit = (oldHead + 1) % array.size
        position = position - 1
        return head
    }

    /**
     * Only a full queue grows. The wrapped contents are unrolled to start at index 0, so with
     * capacity 10 and head 7, slots 7 to 9 move to 0 to 2 and slots 0 to 6 move to 3 to 9.
     */
    fun ensureCapacity() {
        val objectBuffer = (buffer as Array<Any?>)
        val capacity = objectBuffer.size
        val size = position
        if (size >= capacity) {
            val doubledCapacity = capacity * 2
            val longDestination = LongArray(doubledCapacity)
            val objectDestination = arrayOfNulls<Any>(doubledCapacity)
            val front = capacity - limit
            System.arraycopy(source as LongArray, limit, longDestination, 0, front)
            System.arraycopy(buffer as Array<Any?>, limit, objectDestination, 0, front)
            if (limit > 0) {
                System.arraycopy(source as LongArray, 0, longDestination, front, limit)
                System.arraycopy(buffer as Array<Any?>, 0, objectDestination, front, limit)
            }
            source = longDestination
            buffer = objectDestination
            limit = 0
        }
    }

    /**
     * Offsets outside [limit, position) are never word code points. Letters, digits and surrogates
     * always count. Other characters count only when SymbolLookup is configured, reports load
     * state 1, and finds a symbol start at that offset.
     */
    fun isWordCodePointAt(offset: Int): Boolean {
        val s = source as CharSequence
        if (offset < position && limit <= offset) {
            val codePoint = Character.codePointAt(s, offset)
            if (!Character.isLetterOrDigit(codePoint)) {
                if (!Character.isSurrogate(s[offset])) {
                    if (!SymbolLookup.isConfigured()) {
                        return false
                    }
                    val tracker: SymbolLookup = SymbolLookup.get()
                    if (tracker.getLoadState() != 1 || tracker.getSymbolStart(offset, s) == -1) {
                        return false
                    }
                }
            }
            return true
        }
        return false
    }

    /**
     * Applies the same rules as isWordCodePointAt to the code point ending just before offset. The
     * range (limit, position] keeps offset-1 readable.
     */
    fun isWordStart(offset: Int): Boolean {
        val s = source as CharSequence
        if (offset <= position && limit + 1 <= offset) {
            val codePoint = Character.codePointBefore(s, offset)
            if (!Character.isLetterOrDigit(codePoint)) {
                if (!Character.isSurrogate(s[offset - 1])) {
                    if (!SymbolLookup.isConfigured()) {
                        return false
                    }
                    val tracker: SymbolLookup = SymbolLookup.get()
                    if (tracker.getLoadState() != 1 || tracker.getSymbolStart(offset - 1, s) == -1) {
                        return false
                    }
                }
            }
            return true
        }
        return false
    }

    /**
     * Reads offset-1 and offset without bounds checks, so callers must keep both inside the text.
     */
    fun isHiraganaKatakanaPair(offset: Int): Boolean {
        val mCharSequence = (source as CharSequence)
        return (Character.UnicodeBlock.of(mCharSequence[offset - 1]) == Character.UnicodeBlock.HIRAGANA && Character.UnicodeBlock.of(
                mCharSequence[offset]
            ) == Character.UnicodeBlock.KATAKANA) || (Character.UnicodeBlock.of(mCharSequence[offset]) == Character.UnicodeBlock.HIRAGANA && Character.UnicodeBlock.of(
                mCharSequence[offset - 1]
            ) == Character.UnicodeBlock.KATAKANA)
    }

    /**
     * Tests the code point starting at offset, and gives false outside [limit, position).
     */
    fun isCjkAt(offset: Int): Boolean {
        if (offset < position && limit <= offset) {
            return AppUtils.isLetterType(Character.codePointAt(source as CharSequence, offset))
        }
        return false
    }

    /**
     * Tests the code point ending before offset, and gives false outside (limit, position].
     */
    fun isCjkBefore(offset: Int): Boolean {
        if (offset <= position && limit + 1 <= offset) {
            return AppUtils.isLetterType(Character.codePointBefore(source as CharSequence, offset))
        }
        return false
    }

    /**
     * Timestamps stay strictly increasing: adding one not later than the tail clears the queue
     * first.
     */
    @Synchronized
    fun addElement(timestamp: Long, value: Any?) {
        val r = position
        if (r > 0) {
            // The tail sits count-1 slots past the head, modulo capacity.
            val tail = (limit + r - 1) % (buffer as Array<Any?>).size
            if (timestamp <= (source as LongArray)[tail]) {
                clear()
            }
        }
        // Growth must happen before the slot is computed, because it resets the head to 0.
        ensureCapacity()
        val head = (limit + position) % (buffer as Array<Any?>).size
        (source as LongArray)[head] = timestamp
        (buffer as Array<Any?>)[head] = value
        position = position + 1
    }

    /**
     * Pops every entry up to and including the timestamp and returns the latest of them, leaving
     * later entries queued.
     */
    @Synchronized
    fun ceilingElement(timestamp: Long): Any? {
        return findElement(timestamp, true)
    }

    // Sets one module from bit i4 of codeword i3, wrapping negative coordinates around the matrix.
    fun fillCell(i: Int, i2: Int, i3: Int, i4: Int) {
        // Bit i4 is tested with mask 1 shl (8 - i4), so bit 1 is 0x80 and bit 8 is 0x01. With 10
        // rows, row -1 becomes 9 and the column shifts by 4 - (14 % 8) = -2. The column wrap runs
        // after the row wrap, so it sees the shifted column.
        var i5 = i
        var i6 = i2
        if (i5 < 0) {
            i5 += limit
            i6 += 4 - ((limit + 4) % 8)
        }
        if (i6 < 0) {
            i6 += position
            i5 += 4 - ((position + 4) % 8)
        }
        (buffer as ByteArray)[(i5 * position) + i6] =
            (if (((source as CharSequence)[i3].code and (1 shl (8 - i4))) == 0) 0 else 1).toByte()
    }

    /**
     * Spreads the eight bits of codeword i4 over rows i-2 to i and columns i2-2 to i2. Bit 1 goes
     * to the top-left corner and bit 8 to (i, i2).
     */
    fun setNeighborhoodPixels(i: Int, i2: Int, i4: Int) {
        fillCell(i - 2, i2 - 2, i4, 1)
        fillCell(i - 2, i2 - 1, i4, 2)
        fillCell(i - 1, i2 - 2, i4, 3)
        fillCell(i - 1, i2 - 1, i4, 4)
        fillCell(i - 1, i2, i4, 5)
        fillCell(i, i2 - 2, i4, 6)
        fillCell(i, i2 - 1, i4, 7)
        fillCell(i, i2, i4, 8)
    }

    /**
     * Replaces source characters [start, end) with text. Offsets always refer to the whole current
     * text, not to the buffer.
     */
    fun replace(start: Int, end: Int, text: String) {
        if (start > end) {
            ErrorReporter.throwIllegalArgument("start index must be less than or equal to end index: $start > $end")
        }
        if (start < 0) {
            ErrorReporter.throwIllegalArgument("start must be non-negative, but was $start")
        }
        val gapBuffer = buffer as k_2?
        if (gapBuffer == null) {
            // Copy up to 64 characters on each side of the edit into a fresh gap buffer.
            val capacity = maxOf(255, text.length + 128)
            // With a 1000-character source, replace(500, 510, "abc") gives capacity 255, copies
            // source[436, 500) to slots 0-63 and "abc" to 64-66, and copies source[510, 574) to
            // slots 191-254. The gap is [67, 191), limit is 436 and position is 574.
            val chars = CharArray(capacity)
            val leftCopyCount = minOf(start, 64)
            val rightCopyCount = minOf((source as String).length - end, 64)
            val bufferStart = start - leftCopyCount
            (source as String).toCharArray(chars, 0, bufferStart, start)
            val gapEnd = capacity - rightCopyCount
            val bufferEnd = rightCopyCount + end
            (source as String).toCharArray(chars, gapEnd, end, bufferEnd)
            text.toCharArray(chars, leftCopyCount, 0, text.length)
            val gapStart = text.length + leftCopyCount
            val newBuffer = k_2(2)
            newBuffer.b = capacity
            newBuffer.e = chars
            newBuffer.c = gapStart
            newBuffer.d = gapEnd
            buffer = newBuffer
            limit = bufferStart
            position = bufferEnd
            return
        }
        // Later edits are translated into buffer coordinates relative to limit. The buffer is used
        // in place only when the edit starts at or after limit and its end passes the check
        // against the buffer.
        val bufferStart = limit
        val startInBuffer = start - bufferStart
        val endInBuffer = end - bufferStart
        if (startInBuffer >= 0 && endInBuffer <= gapBuffer.b - gapBuffer.f()) {
            val growth = text.length - (endInBuffer - startInBuffer)
            // The buffer grows only when the inserted text is longer than the removed span by more
            // than the buffer allows.
            if (growth > gapBuffer.f()) {
                val needed = growth - gapBuffer.f()
                var newCapacity = gapBuffer.b
                // Capacity doubles until the increase covers the shortfall: from 255 with 10
                // needed it becomes 510. The tail after the gap is then copied to the end of the
                // new array.
                do {
                    newCapacity *= 2
                } while (newCapacity - gapBuffer.b < needed)
                val newChars = CharArray(newCapacity)
                (gapBuffer.e as CharArray).copyInto(newChars, 0, 0, gapBuffer.c)
                val oldCapacity = gapBuffer.b
                val oldGapEnd = gapBuffer.d
                val tailLength = oldCapacity - oldGapEnd
                val newGapEnd = newCapacity - tailLength
                (gapBuffer.e as CharArray).copyInto(newChars, newGapEnd, oldGapEnd, tailLength + oldGapEnd)
                gapBuffer.e = newChars
                gapBuffer.b = newCapacity
                gapBuffer.d = newGapEnd
            }
            val gapStart = gapBuffer.c
            // Edit wholly before the gap: characters from endInBuffer up to the gap start move to
            // just before the gap end, so the gap opens at startInBuffer and swallows the removed
            // span.
            if (startInBuffer < gapStart && endInBuffer <= gapStart) {
                val moveLength = gapStart - endInBuffer
                val chars = gapBuffer.e as CharArray
                chars.copyInto(chars, gapBuffer.d - moveLength, endInBuffer, gapStart)
                gapBuffer.c = startInBuffer
                gapBuffer.d -= moveLength
            } else if (startInBuffer < gapStart && endInBuffer >= gapStart) {
                // Edit straddling the gap start: no characters move. The gap start drops to the
                // edit start, and the gap end moves past the removed characters.
                gapBuffer.d = gapBuffer.f() + endInBuffer
                gapBuffer.c = startInBuffer
            } else {
                // Edit after the gap: characters between the gap end and the edit start move down
                // to the gap start. The gap end then jumps past the removed span.
                val startAfterGap = gapBuffer.f() + startInBuffer
                val endAfterGap = gapBuffer.f() + endInBuffer
                val gapEnd = gapBuffer.d
                val chars = gapBuffer.e as CharArray
                chars.copyInto(chars, gapBuffer.c, gapEnd, startAfterGap)
                gapBuffer.c += startAfterGap - gapEnd
                gapBuffer.d = endAfterGap
            }
            // In every case the new text is written at the gap start, and the gap start advances
            // by its length.
            text.toCharArray(gapBuffer.e as CharArray, gapBuffer.c, 0, text.length)
            val newGapStart = gapBuffer.c
            gapBuffer.c = text.length + newGapStart
            return
        }
        // The edit falls outside the buffered range: flatten the text and start over.
        source = toString()
        buffer = null
        // These -1 values are overwritten at once, because the recursive call sees a null buffer
        // and rebuilds the buffer around the edit.
        limit = -1
        position = -1
        replace(start, end, text)
    }

    /**
     * Joins four pieces in order: the source before limit, the buffer up to the gap start, the
     * buffer after the gap end, and the source from position on.
     */
    override fun toString(): String {
        if (mode != 3) {
            return super.toString()
        }
        val str: String
        if (buffer == null) {
            str = source as String
        } else {
            val sb = StringBuilder()
            val gapBuffer = buffer as k_2
            sb.append(source as String, 0, limit)
            sb.append(gapBuffer.e as CharArray, 0, gapBuffer.c)
            sb.append(gapBuffer.e as CharArray, gapBuffer.d, gapBuffer.b - gapBuffer.d)
            val instantiate = source as String
            sb.append(instantiate, position, instantiate.length)
            str = sb.toString()
        }
        return str
    }

    /**
     * Each label gets the highlighted colour when its flag is true and the default colour
     * otherwise. Views that are null are skipped.
     */
    override fun accept(o: Any?) {
        val settings = o as PushNotificationSettingsEntity
        val currentSettings = (buffer as PushNotificationSettingsEntity)
        val mDefaultTextColor = position
        val mHighlightedTextColor = limit
        val view = source as NotificationSettingsScreen
        val (newAnswer, comment, notify, deletedAnswer, bookmarkedReaction, appliedCorrection, newFollow, _,
            reactedAnswer, newFollowPremium, ranking, directMessagePremium) = settings
        if (newAnswer) {
            view.newAnswerView?.setTextColor(mHighlightedTextColor)
        } else {
            view.newAnswerView?.setTextColor(mDefaultTextColor)
        }
        if (comment) {
            view.commentView?.setTextColor(mHighlightedTextColor)
        } else {
            view.commentView?.setTextColor(mDefaultTextColor)
        }
        if (notify) {
            view.notifyView?.setTextColor(mHighlightedTextColor)
        } else {
            view.notifyView?.setTextColor(mDefaultTextColor)
        }
        if (newFollow) {
            view.followView?.setTextColor(mHighlightedTextColor)
        } else {
            view.followView?.setTextColor(mDefaultTextColor)
        }
        if (currentSettings.questionersAnswer) {
            view.replyView?.setTextColor(mHighlightedTextColor)
        } else {
            view.replyView?.setTextColor(mDefaultTextColor)
        }
        if (currentSettings.othersAnswer) {
            view.editView?.setTextColor(mHighlightedTextColor)
        } else {
            view.editView?.setTextColor(mDefaultTextColor)
        }
        if (appliedCorrection) {
            view.shareView?.setTextColor(mHighlightedTextColor)
        } else {
            view.shareView?.setTextColor(mDefaultTextColor)
        }
        if (deletedAnswer) {
            view.deleteView?.setTextColor(mHighlightedTextColor)
        } else {
            view.deleteView?.setTextColor(mDefaultTextColor)
        }
        if (newFollowPremium) {
            view.followerView?.setTextColor(mHighlightedTextColor)
        } else {
            view.followerView?.setTextColor(mDefaultTextColor)
        }
        if (bookmarkedReaction) {
            view.bookmarkView?.setTextColor(mHighlightedTextColor)
        } else {
            view.bookmarkView?.setTextColor(mDefaultTextColor)
        }
        if (reactedAnswer) {
            view.loadingView?.setTextColor(mHighlightedTextColor)
        } else {
            view.loadingView?.setTextColor(mDefaultTextColor)
        }
        if (ranking) {
            view.rankView?.setTextColor(mHighlightedTextColor)
        } else {
            view.rankView?.setTextColor(mDefaultTextColor)
        }
        if (directMessagePremium) {
            view.messageView?.setTextColor(mHighlightedTextColor)
        } else {
            view.messageView?.setTextColor(mDefaultTextColor)
        }
        if (currentSettings.receivedGift) {
            view.giftView?.setTextColor(mHighlightedTextColor)
        } else {
            view.giftView?.setTextColor(mDefaultTextColor)
        }
        if (currentSettings.createdQuestionToFollower) {
            view.badgeView?.setTextColor(mHighlightedTextColor)
        } else {
            view.badgeView?.setTextColor(mDefaultTextColor)
        }
    }

    companion object {

        /**
         * Adds the tag size, the size of the length prefix and the byte count itself.
         */
        @JvmStatic
        fun computeLengthDelimitedSize(i: Int, byteStringMicro: e_2): Int {
            val computeTagSize = computeTagSize(i)
            val size = byteStringMicro.size()
            return computeVarint32Size(size) + size + computeTagSize
        }

        @JvmStatic
        fun computeSInt32Size(value: Int): Int {
            // Zigzag mapping: 0 becomes 0, -1 becomes 1, 1 becomes 2 and -2 becomes 3, so small
            // negative numbers stay short.
            return computeVarint32Size(value shr 31 xor (value shl 1))
        }

        @JvmStatic
        fun computeTagSize(value: Int): Int {
            // The wire type only fills the three low bits freed by the shift, so it never changes
            // the tag's byte count.
            return computeVarint32Size(value shl 3)
        }

        @JvmStatic
        fun computeVarint32Size(value: Int): Int {
            return android.support.v4.media.session.a_2.b(value, 9, 352) ushr 6
        }

        @JvmStatic
        fun computeVarint64Size(value: Long): Int {
            return android.support.v4.media.session.a_2.e(9, 640, value) ushr 6
        }
    }
}
