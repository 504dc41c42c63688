/*
 * Decodes data URIs of the form data:<mime>;base64,<payload> and turns their bytes into bitmaps.
 * The parser checks the scheme, splits the text after the scheme at the first comma and then at
 * the first semicolon, and accepts only base64. Any failed step returns null rather than throwing.
 * The scaled decode first reads only the image size, then picks a power-of-two sample size so the
 * result fits within the given bounds.
 */
package at.lanrotix.app.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

import kotlin.jvm.JvmStatic
import kotlin.math.ceil

object DataUriUtil {
    private const val DATA_URI_SCHEME = "data"
    private const val DATA_URI_BASE64_CONST = "base64"

    @JvmStatic
    fun bitmapFromDataUri(dataUri: String): Bitmap? {
        val (_, data) = decodeDataUri(dataUri) ?: return null
        return BitmapFactory.decodeByteArray(data, 0, data.size)
    }

    @JvmStatic
    fun bitmapFromDataUri(dataUri: String, maxWidth: Int, maxHeight: Int): Bitmap? {
        // Same as the one-argument overload, but downsampled so that neither side exceeds its
        // maximum.
        val (mimeType, data) = decodeDataUri(dataUri) ?: return null

        // Get original image dimensions
        val options = BitmapFactory.Options()
        // Bounds-only pass: fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeByteArray(data, 0, data.size, options)
        val imageHeight = options.outHeight
        val imageWidth = options.outWidth
        // The bounds stay -1 when the bytes are not a decodable image.
        if (imageWidth == -1 || imageHeight == -1) {
            return null
        }

        // Set decoded bitmap's target dimensions
        options.inJustDecodeBounds = false
        // The larger side ratio, rounded up: 4000x3000 into 1000x1000 gives max(3, 4) = 4. A
        // zero-sized image gives 0.
        val factor = ceil((imageHeight.toFloat() / maxHeight).coerceAtLeast(imageWidth.toFloat() / maxWidth)).toInt()
        if (factor <= 0) {
            return null
        }
        // Non-powers of two round up, so 3 becomes 2 shl 1 = 4. Rounding up keeps both sides
        // within the bounds.
        options.inSampleSize = if (Integer.bitCount(factor) == 1) // Factor is a power of 2 (in two's-complements)
            factor else Integer.highestOneBit(factor) shl 1
        // A zero maximum gives an infinite ratio that toInt turns into Int.MAX_VALUE, and 2^30 shl
        // 1 overflows to a negative value.
        if (options.inSampleSize <= 0) {
            return null
        }

        return BitmapFactory.decodeByteArray(data, 0, data.size, options)
    }

    @JvmStatic
    fun decodeDataUri(dataUri: String): DataUri? {
        // For "data:image/png;base64,AAAA" the part after the scheme is "image/png;base64,AAAA".
        val uri = Uri.parse(dataUri)

        // Check scheme
        if (DATA_URI_SCHEME != uri.scheme) {
            return null
        }

        // Split scheme-specific into meta and data
        val scheme = uri.schemeSpecificPart
        val posAfterMeta = scheme.indexOf(',')
        // Without a comma there is no payload.
        if (posAfterMeta < 0) {
            return null
        }
        val meta = scheme.substring(0, posAfterMeta)
        val encodedData = scheme.substring(posAfterMeta + 1, scheme.length)

        // Split meta into mimetype and encoding
        val posAfterMimeType = meta.indexOf(';')
        if (posAfterMimeType < 0) {
            return null
        }
        val mimeType = meta.substring(0, posAfterMimeType)
        val encoding = meta.substring(posAfterMimeType + 1, meta.length)
        // The whole text after the first semicolon must be "base64", so extra parameters such as a
        // charset before it cause null.
        if (DATA_URI_BASE64_CONST != encoding) {
            return null
        }

        // Decode data
        val decodedData = Base64.decode(encodedData) ?: return null

        return DataUri(mimeType, decodedData)
    }

    /**
     * equals and hashCode compare the byte array by content, since arrays on their own compare by
     * identity.
     */
    data class DataUri(val mimeType: String, val data: ByteArray) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as DataUri

            if (mimeType != other.mimeType) return false
            if (!data.contentEquals(other.data)) return false

            return true
        }

        override fun hashCode(): Int {
            var result = mimeType.hashCode()
            result = 31 * result + data.contentHashCode()
            return result
        }
    }
}
