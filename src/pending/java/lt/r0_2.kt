package lt

import bu.BufferedSink
import bu.ByteString

/**
 * The reported length is the byte string size, matching exactly what writeTo writes.
 */
class r0_2(@JvmField val b: ByteString, @JvmField val a: MediaType?) : RequestBody() {
    override fun contentLength(): Long {
        return b.size.toLong()
    }

    override fun contentType(): MediaType? {
        return a
    }

    override fun writeTo(sink: BufferedSink) {
        sink.write(b)
    }
}
