package org.valnoria.gliv.work

import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.WorkManager
import kotlinx.coroutines.CoroutineScope
import org.valnoria.gliv.model.repository.OccurrenceRepo

class WorkScheduler(
    val appScope: CoroutineScope,
    val workManager: WorkManager,
) {

    /**
     * Null until assigned; the occurrence worker schedules nothing while it is null.
     */
    var occurrenceRepo: OccurrenceRepo? = null

    companion object {
        /**
         * Work using these constraints runs only with a connected network.
         */
        val networkConstraints =
            Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
    }
}
