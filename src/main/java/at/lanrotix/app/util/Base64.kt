package at.lanrotix.app.util

import com.fasterxml.jackson.core.Base64Variants

/**
 * Utility for Base64 decoding.
 */
public object Base64 {
    /**
     * Decodes a Base64 encoded String.
     *
     * @param string Base64 encoded String
     * @return Null if the input string is incorrect, otherwise return decoded message.
     */
    @JvmStatic
    fun decode(string: String): ByteArray? {
        // Malformed input yields null instead of an IllegalArgumentException escaping to the
        // caller.
        return try {
            Base64Variants.getDefaultVariant().decode(string)
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
