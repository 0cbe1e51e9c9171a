/*
 * Wraps sources, byte strings and strings as SignUpValidationResult values that carry a byte
 * count. Byte strings are written into a new Buffer. Strings are encoded in the charset that
 * parseCharset gets from the ProfileRequest: UTF-8 goes through writeUtf8 and any other charset
 * through toByteArray. The parsed content type is passed on.
 */
package app.core2

import bytes.Buffer
import bytes.ByteString
import bytes.Source
import helpers.parseCharset

fun Source.newSource(timeout: ProfileRequest?, byteCount: Long): SignUpValidationResult {

    return SignUpValidationResult(this, timeout, byteCount)

}

fun ByteString.newSourceOfByteString(timeout: ProfileRequest?): SignUpValidationResult {
    val buffer = Buffer()
    buffer.write(this)
    return buffer.newSource(timeout, size.toLong())
}

fun String.newSourceOfString(timeout: ProfileRequest?): SignUpValidationResult {
    val data = parseCharset(timeout)
    val charset = data.component1()
    val contentType = data.component2()
    val buffer = Buffer()
    val end: Int = length
    if (end < 0) {
        throw IllegalArgumentException("endIndex < beginIndex: $end < 0")
    }
    if (end > length) {
        throw IllegalArgumentException("endIndex > string.length: $end > $length")
    }
    if (charset == Charsets.UTF_8) {
        buffer.writeUtf8(0, end, this)
    } else {
        val bytes = substring(0, end).toByteArray(charset)
        buffer.write(bytes, 0, bytes.size)
    }
    // buffer.size is the encoded length, not the string length: "é" gives 2 in UTF-8.
    return buffer.newSource(contentType, buffer.size)
}
