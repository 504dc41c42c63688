/*
 * Schedules a periodic WorkManager job that asks the app's lesson checker service to check lesson
 * states. schedule builds the request and enqueues it under a fixed unique name. The nested worker
 * runs in each period, reaches its services through the application component, and reports success
 * or failure back to WorkManager.
 */
package at.lanrotix.app.service.local.android

import android.content.Context

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters

import at.lanrotix.app.SquirrelApplication
import at.lanrotix.app.util.LoggerFactory

import java.util.concurrent.TimeUnit

import org.joda.time.Minutes

class LessonCheckScheduler(private val workManager: WorkManager) {

    companion object {
        private const val TAG = "lesson_check"

        private val logger = LoggerFactory.getLogger(LessonCheckScheduler::class.java)

        /**
         * Both durations are passed to WorkManager in seconds: 30 minutes gives 1800 and 5 minutes
         * gives 300.
         */
        private val JOB_INTERVAL = Minutes.minutes(30).toStandardSeconds().seconds
        private val BACKOFF = Minutes.minutes(5).toStandardSeconds().seconds
    }

    fun schedule() {
        logger.debug("Scheduling lesson check")

        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
            .build()

        val request = PeriodicWorkRequest.Builder(
            LessonCheckJobService::class.java, JOB_INTERVAL.toLong(), TimeUnit.SECONDS
        )
            .setBackoffCriteria(BackoffPolicy.LINEAR, BACKOFF.toLong(), TimeUnit.SECONDS)
            .setConstraints(constraints)
            .build()

        // REPLACE cancels any existing work under the same unique name before enqueuing this
        // request, so repeated calls to schedule leave a single job.
        workManager.enqueueUniquePeriodicWork(
            TAG, ExistingPeriodicWorkPolicy.REPLACE, request
        )
    }

    class LessonCheckJobService(appContext: Context, params: WorkerParameters) : Worker(appContext, params) {

        companion object {
            private val logger = LoggerFactory.getLogger(LessonCheckJobService::class.java)
        }

        override fun doWork(): ListenableWorker.Result {
            logger.debug("Triggered lesson check")

            var result: ListenableWorker.Result

            try {
                SquirrelApplication.component.lessonCheckerService().checkLessonStates()
                result = ListenableWorker.Result.success()

            } catch (t: Throwable) {
                SquirrelApplication.component.analytics().logException(t)

                logger.error("Checking for lesson notifications failed", t)
                result = ListenableWorker.Result.failure()
            }

            return result
        }
    }
}
