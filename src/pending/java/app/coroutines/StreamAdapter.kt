/*
 * Adapts one of three sinks to java.io.OutputStream, and kind decides how the stored object is
 * cast on every call: 0 means a FileOutputStream, 1 a zt.f_2, and anything else a zt.z_2. Each
 * override switches on kind and forwards to the matching object's methods. The public constructors
 * take either a FileOutputStream, which fixes kind to 0, or a zt.g_2 with a kind chosen by the
 * caller.
 */
package app.coroutines

import java.io.FileOutputStream

class StreamAdapter private constructor(
    private val stream: Any,
    private val kind: Int,
) : java.io.OutputStream() {

    constructor(sink: zt.g_2, kind: Int) : this(sink as Any, kind)

    private fun clearBuffer() { }

    private fun releaseBuffer() { }

    private fun resetBuffer() { }

    override fun close() {
        // Closing reaches the wrapped object only for kinds other than 0 and 1.
        when (this.kind) {
            0, 1 -> { }
            else -> (this.stream as zt.z_2).close()
        }
    }

    override fun flush() {
        when (this.kind) {
            1 -> { }
            0 -> { (this.stream as FileOutputStream).flush() }
            else -> {
                val s = this.stream as zt.z_2
                if (!s.p) s.flush()
            }
        }
    }

    override fun toString(): String {
        return when (this.kind) {
            1 -> "${this.stream as zt.f_2}.outputStream()"
            2 -> "${this.stream as zt.z_2}.outputStream()"
            else -> super.toString()
        }
    }

    /**
     * Only kind 0 forwards the whole array directly; other kinds go through
     * OutputStream.write(ByteArray), which calls the three-argument write below with offset 0 and
     * the full length.
     */
    override fun write(data: ByteArray) {
        when (this.kind) {
            0 -> (this.stream as FileOutputStream).write(data)
            else -> super.write(data)
        }
    }

    override fun write(data: Int) {
        when (this.kind) {
            1 -> (this.stream as zt.f_2).a0(data)
            0 -> (this.stream as FileOutputStream).write(data)
            else -> {
                val s = this.stream as zt.z_2
                // The int is narrowed to its low byte and widened back, so 200 reaches a0 as -56;
                // when s.p is true the write throws IOException instead.
                if (!s.p) with(s) { e.a0(data.toByte().toInt()); h() } else throw java.io.IOException("closed")
            }
        }
    }

    override fun write(data: ByteArray, offset: Int, length: Int) {
        when (this.kind) {
            1 -> (this.stream as zt.f_2).write_2(data, offset, length)
            0 -> (this.stream as FileOutputStream).write(data, offset, length)
            else -> {
                val s = this.stream as zt.z_2
                // As with single bytes, the range is written only while s.p is false, and
                // otherwise an IOException is thrown.
                if (!s.p) with(s) { e.write_2(data, offset, length); h() } else throw java.io.IOException("closed")
            }
        }
    }

    constructor(fileOutputStream: FileOutputStream) : this(fileOutputStream as Any, 0)

}
