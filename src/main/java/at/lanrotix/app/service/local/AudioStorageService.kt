/*
 * Caches audio downloads in an "audio" folder inside the app's files directory, naming each file
 * by the uppercase hex SHA-512 of its URL. fetchAudioUrls downloads only URLs whose file is
 * missing, and a failed write deletes its partial file. The other methods look up, delete or wipe
 * those files. A single ReentrantLock guards file access; because it is reentrant, locked methods
 * can call audioDirectory and urlToFile, which take the lock again.
 */
package at.lanrotix.app.service.local

import android.content.Context
import at.lanrotix.app.util.AllOpen
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okio.buffer
import okio.sink
import org.apache.commons.io.FileUtils
import rx.Completable
import java.io.File
import java.io.IOException
import java.security.MessageDigest
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

@AllOpen
class AudioStorageService(
    private val context: Context,
    private val okHttpClient: OkHttpClient
) {
    private val lock = ReentrantLock()

    private val audioDirectory: File
        get() = lock.withLock {
            val directory = File(context.filesDir, AUDIO_SUB_DIRECTORY)
            // mkdir returns false when the folder already exists, so this throws only when no
            // directory is left afterwards; the same check also recreates the folder after
            // deleteAllAudioFiles.
            if (!directory.mkdir() && !directory.isDirectory) {
                throw IllegalStateException("Audio file directory is not a directory")
            }
            directory
        }

    fun fetchAudioUrls(urls: Collection<String>): Completable = Completable.defer {
        // The lock is held only while the Completables are built. The existence check and the
        // download run later, on subscription, and the HTTP call itself runs without the lock.
        lock.withLock {
            fun fetchAudioUrl(url: String): Completable {
                return Completable.fromCallable {
                    // Files already on disk are not downloaded again.
                    if (!retrieveAudioFile(url).exists()) {
                        val request = Request.Builder().url(url).build()
                        okHttpClient.newCall(request).execute().use { response ->
                            storeAudioFileFromResponse(url, response)
                        }
                    }
                }
            }

            Completable.merge(urls.map { url ->
                fetchAudioUrl(url)
            })
        }
    }

    private fun storeAudioFileFromResponse(url: String, response: Response) {
        lock.withLock {
            val file = urlToFile(url)
            // This is checked before anything is written, so a failed response leaves no file
            // behind.
            if (!response.isSuccessful) {
                throw IOException("Audio fetching failed due to server error: ${response.code}")
            }

            val body = response.body
                ?: throw IOException("Audio fetching failed because no body is available")
            try {
                file.sink().buffer().use { sink ->
                    sink.writeAll(body.source())
                }
            } catch (e: IOException) {
                // Removing the partial file keeps a later fetchAudioUrls from treating it as
                // complete.
                file.delete()
                throw e
            }
        }
    }

    fun retrieveAudioFile(url: String): File = lock.withLock {
        urlToFile(url)
    }

    fun deleteAudioFile(url: String) {
        lock.withLock {
            urlToFile(url).delete()
        }
    }

    fun deleteAllAudioFiles() {
        lock.withLock {
            FileUtils.deleteDirectory(audioDirectory)
        }
    }

    private fun urlToFile(url: String): File {
        val filename = urlToFilename(url)
        return File(audioDirectory, filename)
    }

    private fun urlToFilename(url: String): String {
        val digest = MessageDigest.getInstance("SHA-512")
        val hash = digest.digest(url.toByteArray())
        return hash.toHexString()
    }
}

internal const val AUDIO_SUB_DIRECTORY = "audio"

/**
 * Masking with 0xff maps the signed byte onto 0..255; e.g. byte -1 becomes 255 and prints as "FF".
 * The 64 digest bytes give a 128-character name.
 */
internal fun ByteArray.toHexString(): String = joinToString(separator = "") {
    String.format("%02X", it.toInt() and 0xff)
}
