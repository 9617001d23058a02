package org.valnoria.gliv.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import co.touchlab.kermit.Logger
import org.valnoria.gliv.model.api.UserPrefsApi

class SavePrefsWorker(
    appContext: Context,
    workerParams: WorkerParameters,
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
