/*
 * Runs as a WorkManager coroutine job that re-authorizes a signed-in user and clears the shared
 * refreshingSession flag once no refresh is left to do.
 */
package org.valnoria.gliv.mgr

import android.content.Context
import androidx.hilt.Assisted
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber

class SessionRefreshWorker(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val userManager: UserManager,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork() = refresh()

    /**
     * Signed out means nothing to refresh, so it succeeds; a failed authorize(true) returns retry
     * and leaves the flag unchanged until a later run succeeds.
     */
    suspend fun refresh(): Result {
        Timber.d("refresh ${userManager.isSignedIn()}")
        return when {
            !userManager.isSignedIn() -> {
                refreshingSession.set(false)
                Result.success()
            }

            else -> {
                if (!userManager.authorize(true)) {
                    Result.retry()
                } else {
                    refreshingSession.set(false)
                    Result.success()

                }
            }
        }
    }

    companion object {
        const val UNIQUE_WORK_NAME = "sessionRefresh"
        /**
         * Lives in the companion, so all worker instances and outside callers share it; this class
         * only sets it to false.
         */
        val refreshingSession = AtomicBoolean()
    }
}
