package at.lanrotix.app.service.local

internal const val AUDIO_SUB_DIRECTORY = "audio"

/**
 * Masking with 0xff avoids sign extension, so the byte -1 becomes "FF" and not "FFFFFFFF".
 */
internal fun ByteArray.toHexString(): String = joinToString(separator = "") {
    String.format("%02X", it.toInt() and 0xff)
}
