/*
 * Registers a background job with WorkManager that asks the versioning service to check for an app
 * update and notify. schedule builds a periodic request for the nested worker, which runs only
 * while a network connection is available, and enqueues it under a fixed unique name. WorkManager
 * then creates the worker from its class and calls doWork.
 */
package at.lanrotix.app.service.local.android

import android.content.Context

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters

import at.lanrotix.app.SquirrelApplication
import at.lanrotix.app.util.Logger
import at.lanrotix.app.util.LoggerFactory

import java.util.concurrent.TimeUnit

import org.joda.time.Hours
import org.joda.time.Minutes

class UpdateCheckScheduler(private val workManager: WorkManager) {

    class UpdateCheckJobService(appContext: Context, params: WorkerParameters) : Worker(appContext, params) {

        companion object {
            private val logger: Logger = LoggerFactory.getLogger(UpdateCheckJobService::class.java)
        }

        override fun doWork(): Result {
            logger.debug("Triggered update check")

            // WorkManager creates the worker from its class, so the versioning service comes from
            // the application-wide component and not from constructor arguments.
            SquirrelApplication.component.versioningService().checkForUpdateAndNotify()
            return Result.success()
        }
    }

    fun schedule() {
        logger.debug("Scheduling update check")

        val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

        // JOB_INTERVAL is 24 h, so 86400 seconds: the job repeats about once a day, and the first
        // run waits at least 60 seconds after enqueueing.
        val updateCheckRequest: PeriodicWorkRequest = PeriodicWorkRequest
                .Builder(UpdateCheckJobService::class.java, JOB_INTERVAL.toLong(), TimeUnit.SECONDS)
                .setInitialDelay(60, TimeUnit.SECONDS)
                .setBackoffCriteria(BackoffPolicy.LINEAR, BACKOFF.toLong(), TimeUnit.SECONDS)
                .setConstraints(constraints)
                .build()

        // REPLACE cancels any work already enqueued under TAG. Repeated calls therefore leave one
        // pending job, with its timing restarted.
        workManager.enqueueUniquePeriodicWork(TAG, ExistingPeriodicWorkPolicy.REPLACE, updateCheckRequest)
    }

    companion object {
        private val logger: Logger = LoggerFactory.getLogger(UpdateCheckScheduler::class.java)

        // Intervals in seconds
        private val JOB_INTERVAL: Int = Hours.hours(24).toStandardSeconds().seconds
        /**
         * 60 minutes gives 3600 seconds as the linear backoff step.
         */
        private val BACKOFF: Int = Minutes.minutes(60).toStandardSeconds().seconds

        private const val TAG = "update_check"
    }

}
