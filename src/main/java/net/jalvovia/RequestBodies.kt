/*
 * Turns a file, a string or a byte range into a request body. All three functions carry the JVM
 * name create and differ only by parameter types.
 */
package net.jalvovia

import app.util.findCharset
import java.io.File
import net.common.JvmUtil

@JvmName("create")
fun File.asRequestBody(contentType: MediaType? = null): FileRequestBody =
    FileRequestBody(this, contentType)

@JvmName("create")
fun String.toRequestBody(contentType: MediaType? = null): ByteRequestBody {
    // findCharset supplies the charset for encoding and also the content type the body is given.
    val (charset, finalContentType) = contentType.findCharset()
    val bytes = this.toByteArray(charset)
    return bytes.toRequestBody(finalContentType, 0, bytes.size)
}

@JvmName("create")
fun ByteArray.toRequestBody(
    contentType: MediaType? = null,
    offset: Int = 0,
    byteCount: Int = size
): ByteRequestBody {
    // offset and byteCount are checked against the array size before the body wraps the array.
    JvmUtil.checkOffsetAndCount(size.toLong(), offset.toLong(), byteCount.toLong())
    return ByteRequestBody(contentType, this, byteCount, offset)
}
