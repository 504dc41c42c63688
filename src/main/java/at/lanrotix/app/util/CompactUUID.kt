package at.lanrotix.app.util

import java.nio.ByteBuffer
import java.util.UUID

import org.apache.commons.codec.CodecPolicy

// Setup Apache Base64 codec to URL format, w/o padding & lines
private fun getCodec() = org.apache.commons.codec.binary.Base64(-1, ByteArray(0), true, CodecPolicy.STRICT)

/**
 * 16 bytes encode to 22 URL-safe characters with no padding, e.g. for use in URLs.
 */
fun uuidToCompactString(uuid: UUID): String = getCodec().encodeToString(uuidToBytes(uuid))

fun uuidFromCompactString(string: String): UUID? {
    // STRICT policy rejects non-canonical input rather than silently dropping stray bits.
    val data = try { getCodec().decode(string) } catch (e: IllegalArgumentException) { return null }
    return bytesToUUID(data)
}

/**
 * Anything other than exactly 16 decoded bytes gives null. Bytes are read big-endian, matching
 * uuidToBytes.
 */
private fun bytesToUUID(bytes: ByteArray): UUID? {
    return if (bytes.size != 16) null // Only convert compacted strings
    else {
        val wrap = ByteBuffer.wrap(bytes) // Divide array to most and least significant long
        UUID(wrap.getLong(0), wrap.getLong(8))
    }
}

private fun uuidToBytes(uuid: UUID): ByteArray {
    val bb: ByteBuffer = ByteBuffer.allocate(16)// Divide UUID into most and least significant long
    bb.putLong(uuid.mostSignificantBits)
    bb.putLong(uuid.leastSignificantBits)
    return bb.array()
}
