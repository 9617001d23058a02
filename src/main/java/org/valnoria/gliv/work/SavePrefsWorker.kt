/*
 * Uploads the user prefs in the background. Any exception is logged and turned into a failure
 * result, so WorkManager does not retry the upload.
 */
package org.valnoria.gliv.work

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import co.touchlab.kermit.Logger
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import org.valnoria.gliv.model.api.UserPrefsApi

@HiltWorker
class SavePrefsWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val userPrefs: UserPrefsApi
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        return try {
            userPrefs.upload()
            Result.success()
        } catch (e: Exception) {
            Logger.e("sync failure", e)
            Result.failure()
        }
    }
}
