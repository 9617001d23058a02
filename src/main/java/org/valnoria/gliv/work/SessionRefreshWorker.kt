/*
 * Starts a user session in the background. Signed-out and successful runs clear the shared
 * refreshingSession flag. A failed start returns retry, so WorkManager runs it again with the
 * backoff set in WorkScheduler.
 */
package org.valnoria.gliv.work

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import co.touchlab.kermit.Logger
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.util.concurrent.atomic.AtomicBoolean
import org.valnoria.gliv.model.repository.UserManager

@HiltWorker
class SessionRefreshWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val userManager: UserManager
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result = refresh()

    private suspend fun refresh(): Result {
        Logger.d {
            "refresh ${userManager.isSignedIn()}"
        }
        if (!userManager.isSignedIn()) {
            refreshingSession.set(false)
            return Result.success()
        }

        val isOk = userManager.sessionStart()
        // Returning here leaves refreshingSession unchanged, so it keeps whatever value it had
        // while retries are pending.
        if (!isOk) return Result.retry()

        refreshingSession.set(false)
        return Result.success()
    }

    companion object {
        /**
         * This process-wide flag is shared by all instances of the worker. Here it is only ever
         * cleared, never set.
         */
        val refreshingSession = AtomicBoolean()
    }
}
