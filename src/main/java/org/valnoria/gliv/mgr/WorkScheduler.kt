/*
 * Queues one-off WorkManager jobs for the next occurrence, saving preferences and refreshing the
 * session. Each job has a unique work name, so at most one of each kind is pending. Occurrence
 * scheduling runs in the AppScope coroutine and depends on occurrenceRepo having been assigned.
 * Prefs saves and session refreshes wait for a connected network.
 */
package org.valnoria.gliv.mgr

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.launch
import org.valnoria.gliv.mgr.notify.OccurrenceWorker
import org.valnoria.gliv.model.pref.SavePrefsWorker
import org.valnoria.gliv.model.repo.AppScope
import org.valnoria.gliv.model.repo.OccurrenceRepo

@Singleton
class WorkScheduler @Inject constructor(
    private val workManager: WorkManager,
) : AppScope() {

    /**
     * Null until assigned from outside; while null, scheduleNextOccurrence returns without
     * scheduling or cancelling anything.
     */
    var occurrenceRepo: OccurrenceRepo? = null

    /**
     * The delay is the time from now until the next occurrence after since. With now at 10:00 and
     * an occurrence at 10:05 it is 300000 ms, and a past occurrence gives 0, so the job runs at
     * once. REPLACE discards any earlier pending occurrence job. The "time" input holds since, not
     * the occurrence. With no occurrence found, the pending job is cancelled.
     */
    fun scheduleNextOccurrence(since: LocalDateTime = LocalDateTime.now()) {
        launch {
            val repo = occurrenceRepo ?: return@launch
            repo.findNextOccurrenceSince(since)?.also { occurrence ->
                OneTimeWorkRequestBuilder<OccurrenceWorker>()
                    .setInitialDelay(
                        LocalDateTime.now().until(occurrence, ChronoUnit.MILLIS).coerceAtLeast(0),
                        TimeUnit.MILLISECONDS,
                    )
                    .setInputData(
                        Data.Builder().putString(
                            "time",
                            since.toString(),
                        ).build(),
                    )
                    .build()
                    .let { workRequest ->
                        workManager.beginUniqueWork(
                            OccurrenceWorker.UNIQUE_WORK_NAME,
                            ExistingWorkPolicy.REPLACE,
                            workRequest,
                        ).enqueue() ?: cancelOccurrence()
                    }
            } ?: cancelOccurrence()
        }
    }

    private fun cancelOccurrence() = workManager.cancelUniqueWork(OccurrenceWorker.UNIQUE_WORK_NAME)

    /**
     * KEEP drops this request while a save is already pending, so repeated calls merge into one;
     * now = true skips the initial delay.
     */
    fun schedulePrefsSave(now: Boolean = false) = OneTimeWorkRequestBuilder<SavePrefsWorker>()
        .setConstraints(networkConstraints)
        .also {
            if (!now) {
                it.setInitialDelay(SAVE_DELAY_SECONDS, TimeUnit.SECONDS)
            }
        }
        .build()
        .let { workRequest ->
            workManager.beginUniqueWork(
                "savePrefs",
                ExistingWorkPolicy.KEEP,
                workRequest,
            ).enqueue()
        }

    /**
     * KEEP stops refreshes from stacking; when the worker returns retry, WorkManager waits an
     * exponentially growing delay, starting from one minute.
     */
    fun scheduleSessionRefresh() = OneTimeWorkRequestBuilder<SessionRefreshWorker>()
        .setConstraints(networkConstraints)
        .setBackoffCriteria(
            BackoffPolicy.EXPONENTIAL,
            SESSION_RETRY_MINUTES,
            TimeUnit.MINUTES,
        )
        .build()
        .let { workRequest ->
            workManager.beginUniqueWork(
                SessionRefreshWorker.UNIQUE_WORK_NAME,
                ExistingWorkPolicy.KEEP,
                workRequest,
            ).enqueue()
        }

    fun cancelSessionRefresh() = workManager.cancelUniqueWork(SessionRefreshWorker.UNIQUE_WORK_NAME)

    companion object {
        private val networkConstraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        private const val SAVE_DELAY_SECONDS = 0L
        private const val SESSION_RETRY_MINUTES = 1L
    }
}
