/*
 * Schedules background data sync through WorkManager, either as a recurring job or as a single
 * run, and defines the worker that performs it. Both kinds of request target SyncJobService,
 * require a connected network and retry with linear backoff. The worker asks the app component's
 * event facade for a full sync and maps the last sync state event onto a WorkManager result, so a
 * failed sync re-enters the backoff schedule.
 */
package at.lanrotix.app.service.external.android

import android.annotation.SuppressLint
import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import at.lanrotix.app.SquirrelApplication
import at.lanrotix.app.service.event.entity.SyncStateEvent
import at.lanrotix.app.util.LoggerFactory
import com.google.common.util.concurrent.ListenableFuture
import java.util.UUID
import java.util.concurrent.TimeUnit
import org.joda.time.Hours
import org.joda.time.Minutes

class SyncScheduler(private val workManager: WorkManager) {
    companion object {
        private val logger = LoggerFactory.getLogger(SyncScheduler::class.java)

        /**
         * Eight hours in seconds, 28800, used as the repeat interval of the periodic request.
         */
        private val JOB_INTERVAL = Hours.hours(8).toStandardSeconds().seconds.toLong()
        /**
         * Fifteen minutes in seconds, 900; with linear backoff WorkManager waits about 900, 1800,
         * 2700 seconds and so on before successive retries.
         */
        private val BACKOFF = Minutes.minutes(15).toStandardSeconds().seconds.toLong()

        // tags
        private val REGULAR_SYNC_TAG = "sync"
        private val ONE_OFF_SYNC_TAG_PREFIX = "sync_one_off"
    }

    fun scheduleRegularSync() {
        logger.debug("Scheduling regular sync")

        val networkConstraint = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

        val periodicWorkRequest = PeriodicWorkRequest.Builder(SyncJobService::class.java,
                JOB_INTERVAL, TimeUnit.SECONDS)
                .setBackoffCriteria(BackoffPolicy.LINEAR, BACKOFF, TimeUnit.SECONDS)
                .setConstraints(networkConstraint)
                .build()

        // REPLACE cancels any periodic work already enqueued under this name, so calling this
        // again restarts the schedule instead of adding a second recurring sync.
        workManager.enqueueUniquePeriodicWork(REGULAR_SYNC_TAG,
                ExistingPeriodicWorkPolicy.REPLACE, periodicWorkRequest)
    }

    fun scheduleOneOffSync() {
        logger.debug("Scheduling one-off sync")
        val uuid = UUID.randomUUID().toString()
        // The random suffix makes every unique name new, so REPLACE never finds earlier one-off
        // work and each call enqueues an independent run.
        val tag = "${ONE_OFF_SYNC_TAG_PREFIX}_$uuid"

        val networkConstraint = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

        val oneTimeWorkRequest = OneTimeWorkRequest.Builder(SyncJobService::class.java)
                .setBackoffCriteria(BackoffPolicy.LINEAR, BACKOFF, TimeUnit.SECONDS)
                .setConstraints(networkConstraint)
                .build()

        workManager.enqueueUniqueWork(tag, ExistingWorkPolicy.REPLACE,
                oneTimeWorkRequest)
    }

    class SyncJobService(appContext: Context, params: WorkerParameters)
        : ListenableWorker(appContext, params) {

        @SuppressLint("RestrictedApi")
        override fun startWork(): ListenableFuture<Result> {
            // The future is returned at once and completed later from the subscription;
            // WorkManager treats the work as running until a result is set.
            val resultFuture = SettableFuture.create<Result>()

            val appComponent = SquirrelApplication.component
            appComponent.eventFacade()
                    .triggerFullSync()
                    .subscribeOn(appComponent.schedulers().io())
                    .observeOn(appComponent.schedulers().mainThread())
                    .last()
                    .subscribe { event ->
                        when (event) {
                            is SyncStateEvent.Succeeded -> resultFuture.set(Result.success())
                            else -> resultFuture.set(Result.retry())
                        }
                    }

            return resultFuture
        }

    }
}
