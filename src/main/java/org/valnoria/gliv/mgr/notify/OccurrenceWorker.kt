/*
 * Background coroutine job that sends the notices described by its input data, then schedules the
 * following run at the time the notifier returns.
 */
package org.valnoria.gliv.mgr.notify

import android.content.Context
import androidx.hilt.Assisted
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import java.time.LocalDateTime
import org.valnoria.gliv.mgr.WorkScheduler

class OccurrenceWorker
constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val notifier: OccurrenceNotifier,
    private val workScheduler: WorkScheduler
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {

        val nextOccurrence: LocalDateTime = notifier.sendNotices(inputData)
        // This must follow sendNotices, because the next run time is that call's result.
        workScheduler.scheduleNextOccurrence(nextOccurrence)

        // Success is reported once both steps return.
        return Result.success()
    }

    companion object {
        const val UNIQUE_WORK_NAME = "occurrence"
    }
}
