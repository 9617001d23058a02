/*
 * Broadcast receiver that asks WorkScheduler to schedule the next occurrence whenever it gets a
 * non-null intent.
 */
package org.valnoria.gliv.mgr.notify

import android.content.Context
import android.content.Intent
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.components.SingletonComponent
import org.valnoria.gliv.mgr.WorkScheduler
import org.valnoria.gliv.model.repo.OccurrenceRepo

@AndroidEntryPoint
class NotifyBroadcastReceiver : Hilt_NotifyBroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        // The Hilt base class performs injection in onReceive, so this call must run first.
        super.onReceive(context, intent)
        if (intent == null)
            return
        // The entry point is installed in the singleton component, so it is looked up from the
        // application context.
        val injectHelper = EntryPoints.get(context.applicationContext, InjectHelper::class.java)
        injectHelper.workScheduler.scheduleNextOccurrence()
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface InjectHelper {
        val occurrenceRepo: OccurrenceRepo
        val workScheduler: WorkScheduler
    }
}
