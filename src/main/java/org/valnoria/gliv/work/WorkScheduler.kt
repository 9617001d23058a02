/*
 * Builds and enqueues the app's WorkManager requests: occurrence runs, prefs uploads and session
 * refreshes, each under its own unique name. OccurrenceWorker uses this class's scope, manager and
 * repository to schedule its own follow-up runs. Prefs uploads and session refreshes share one
 * connected-network constraint.
 */
package org.valnoria.gliv.work

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import org.valnoria.gliv.inject.AppScope
import org.valnoria.gliv.model.repository.OccurrenceRepo
import org.valnoria.gliv.util.ext.now

@Singleton
class WorkScheduler @Inject constructor(
    @AppScope val appScope: CoroutineScope,
    val workManager: WorkManager,
) {

    /**
     * This stays null until assigned from outside. While it is null, scheduleNextOccurrence and
     * OccurrenceWorker return without enqueuing or cancelling anything.
     */
    var occurrenceRepo: OccurrenceRepo? = null

    /**
     * Runs the occurrence worker at the next occurrence after [time], replacing any pending run;
     * with no later occurrence the pending run is cancelled.
     */
    fun scheduleNextOccurrence(time: LocalDateTime, networkConstraints: Constraints? = null) {
        appScope.launch {
            val repo = occurrenceRepo ?: return@launch
            val nextOccurrence = repo.findNextOccurrenceSince(time)
            if (nextOccurrence == null) {
                workManager.cancelUniqueWork(OCCURRENCES_WORK_NAME)
                return@launch
            }
            // Both times are converted in the system default zone. For example, a next occurrence
            // at 09:05 with now at 09:00 gives 300,000 ms. A past occurrence gives a negative
            // delay, which is clamped to 0 below.
            val delayMillis = nextOccurrence.toInstant(TimeZone.currentSystemDefault()).toEpochMilliseconds() -
                LocalDateTime.now().toInstant(TimeZone.currentSystemDefault()).toEpochMilliseconds()
            val workRequest = OneTimeWorkRequestBuilder<OccurrenceWorker>()
                .setInitialDelay(delayMillis.coerceAtLeast(0), TimeUnit.MILLISECONDS)
                .setInputData(Data.Builder().putString("time", time.toString()).build())
                .apply { networkConstraints?.let { setConstraints(it) } }
                .build()
            workManager.beginUniqueWork(OCCURRENCES_WORK_NAME, ExistingWorkPolicy.REPLACE, workRequest).enqueue()
        }
    }

    /**
     * Uploads the user prefs once the network is up; a save already pending is kept.
     */
    fun savePrefs() {
        val workRequest = OneTimeWorkRequestBuilder<SavePrefsWorker>()
            .setConstraints(networkConstraints)
            .build()
        workManager.beginUniqueWork("savePrefs", ExistingWorkPolicy.KEEP, workRequest).enqueue()
    }

    /**
     * A failed refresh is retried with exponential backoff from one minute; a refresh already
     * pending is kept.
     */
    fun scheduleSessionRefresh() {
        val workRequest = OneTimeWorkRequestBuilder<SessionRefreshWorker>()
            .setConstraints(networkConstraints)
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 1L, TimeUnit.MINUTES)
            .build()
        workManager.beginUniqueWork("sessionRefresh", ExistingWorkPolicy.KEEP, workRequest).enqueue()
    }

    companion object {
        /**
         * This constraint requires a connected network of any type.
         */
        val networkConstraints =
            Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
    }
}
