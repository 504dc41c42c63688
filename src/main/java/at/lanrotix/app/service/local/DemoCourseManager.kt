/*
 * Imports a bundled demo course from a raw resource into local storage. tryAddDemoCourse runs
 * addDemoCourse on the io scheduler and reports sync success on the main thread, without returning
 * anything to the caller. The resource lookup and the import wait until subscription. The import
 * parses the JSON into ApiCourseV1Full and passes it to downsyncService inside one transaction,
 * skipping a course whose remote id is already stored.
 */
package at.lanrotix.app.service.local

import android.content.Context
import at.lanrotix.app.persistence.TransactionManager
import at.lanrotix.app.service.event.SyncProgressReporting
import at.lanrotix.app.service.external.DownsyncService
import at.lanrotix.app.service.external.api.entity.ApiCourseV1Full
import at.lanrotix.app.service.rx.Schedulers
import at.lanrotix.app.util.LoggerFactory
import at.lanrotix.app.util.logErrors
import com.fasterxml.jackson.databind.ObjectMapper
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import rx.Completable

class DemoCourseManager(
    private val context: Context,
    private val transactionManager: TransactionManager,
    private val objectMapper: ObjectMapper,
    private val downsyncService: DownsyncService,
    private val courseService: CourseService,
    private val schedulers: Schedulers,
    private val syncProgressReporting: SyncProgressReporting
) {

    companion object {

        private val logger = LoggerFactory.getLogger(DemoCourseManager::class.java)

    }

    fun tryAddDemoCourse() {
        addDemoCourse()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
            .logErrors()
            .subscribe({
                // Success is posted even when nothing was stored, because the resource is missing
                // or the course already exists.
                syncProgressReporting.postSyncSuccess(true)
            }, {
                // error already logged by logErrors
            })
    }

    internal fun addDemoCourse(): Completable {
        return Completable.defer {
            // getIdentifier returns 0 when this package has no raw resource named demo_course, so
            // builds without it just complete.
            val identifier = context.resources.getIdentifier("demo_course", "raw", context.packageName)
            if (identifier > 0) {
                addDemoCourse { context.resources.openRawResource(identifier) }
            } else {
                logger.debug("Skipping adding demo course because it is not available")
                Completable.complete()
            }
        }
    }

    /**
     * The stream supplier is called only when the Completable is subscribed; any exception from
     * reading or syncing surfaces as an error of this Completable.
     */
    internal fun addDemoCourse(getCourse: () -> InputStream): Completable {
        return Completable.defer {
            readAndStoreDemoCourse(getCourse)
            Completable.complete()
        }
    }

    private fun readAndStoreDemoCourse(courseSupplier: () -> InputStream) {
        // The transaction opens before reading, so the existence check and the sync happen in one
        // transaction; if parsing or syncing throws, setSuccessful is skipped before end().
        transactionManager.begin()
        var bufferedReader: BufferedReader? = null
        var inputStream: InputStream? = null
        try {
            inputStream = courseSupplier()
            bufferedReader = BufferedReader(InputStreamReader(inputStream))

            val remoteCourse = objectMapper.readValue(bufferedReader, ApiCourseV1Full::class.java)
            // Prevents duplicates: running the import again after the course was synced leaves the
            // stored course untouched.
            if (courseService.findByRemoteId(remoteCourse.id) == null) {
                downsyncService.syncCourseV1(remoteCourse)
            }

            transactionManager.setSuccessful()
        } finally {
            // Closing the reader also closes the wrapped stream; the separate inputStream close
            // covers the case where the reader was never built.
            transactionManager.end()
            bufferedReader?.close()
            inputStream?.close()
        }
    }
}
