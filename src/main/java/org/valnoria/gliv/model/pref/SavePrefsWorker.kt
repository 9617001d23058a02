/*
 * WorkManager job, built by Hilt with UserPrefs injected, that calls UserPrefs.save once per run
 * and reports the outcome.
 */
package org.valnoria.gliv.model.pref

import android.content.Context
import androidx.hilt.Assisted
import androidx.hilt.work.WorkerInject
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import timber.log.Timber

class SavePrefsWorker @WorkerInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val userPrefs: UserPrefs
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result =
        try {
            userPrefs.save()
            Result.success()

        } catch (e: Exception) {
            Timber.e(e, "sync failure")
            Result.failure()
        }

    companion object {
        /**
         * Shared name under which this work can be enqueued as unique work.
         */
        const val UNIQUE_WORK_NAME = "savePrefs"
    }
}
