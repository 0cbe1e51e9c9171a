/*
 * An OkHttp request body that writes one fixed ByteString, reporting its byte count as the length
 * and the stored media type, possibly null.
 */
package lt

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.ByteString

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
