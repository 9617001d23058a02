/*
 * Handles an occurrence when it comes due. It passes the work input to the notifier, which sends
 * notices and returns a start time, and then searches for the next occurrence after that time. The
 * follow-up scheduling is launched in the scheduler's app scope, so doWork reports success without
 * waiting for it. When the scheduler has no occurrence repository set, nothing is rescheduled or
 * cancelled. Each new run is queued under one unique name with REPLACE, so it takes the place of
 * any pending run.
 */
package org.valnoria.gliv.work

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.util.concurrent.TimeUnit
import kotlin.time.Duration
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDateTime
import org.valnoria.gliv.model.notifier.OccurrenceNotifier
import org.valnoria.gliv.ui.util.between
import org.valnoria.gliv.util.ext.now

/**
 * This unique work name is shared with WorkScheduler, so both files replace or cancel the same
 * pending run.
 */
internal const val OCCURRENCES_WORK_NAME = "occurrence"

@HiltWorker
class OccurrenceWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val notifier: OccurrenceNotifier,
    private val workScheduler: WorkScheduler,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        // The returned time is where the search for the next occurrence starts, and it is also
        // passed on as the next run's "time" input.
        val startInstant = notifier.sendNotices(inputData)

        // Schedule the next occurrence after this one, or clear any pending one if there is none
        workScheduler.appScope.launch {
            val occurrenceRepo = workScheduler.occurrenceRepo ?: return@launch
            val nextOccurrence = occurrenceRepo.findNextOccurrenceSince(startInstant)
            if (nextOccurrence != null) {
                val workRequest = OneTimeWorkRequestBuilder<OccurrenceWorker>()
                    .setInitialDelay(
                        Duration.between(LocalDateTime.now(), nextOccurrence).inWholeMilliseconds.coerceAtLeast(0),
                        TimeUnit.MILLISECONDS
                    )
                    .setInputData(
                        Data.Builder()
                            .putString("time", startInstant.toString())
                            .build()
                    )
                    .build()

                val continuation = workScheduler.workManager
                    .beginUniqueWork(
                        OCCURRENCES_WORK_NAME,
                        ExistingWorkPolicy.REPLACE,
                        workRequest
                    )
                val result = continuation.enqueue()
                if (result == null) {
                    workScheduler.workManager.cancelUniqueWork(OCCURRENCES_WORK_NAME)
                }
            } else {
                // With no later occurrence, any pending run is cancelled rather than left to fire.
                workScheduler.workManager.cancelUniqueWork(OCCURRENCES_WORK_NAME)
            }
        }

        // Success is returned even if the launched rescheduling has not finished or later fails.
        return Result.success()
    }
}
