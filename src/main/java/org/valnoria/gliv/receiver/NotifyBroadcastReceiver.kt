/*
 * Reacts to system time or timezone changes by asking WorkScheduler to plan its next occurrence
 * from the current local time. All other intent actions are ignored.
 */
package org.valnoria.gliv.receiver

import android.content.Context
import android.content.Intent
import dagger.hilt.EntryPoints
import kotlinx.datetime.LocalDateTime
import org.valnoria.gliv.util.ext.now
import org.valnoria.gliv.work.WorkScheduler

class NotifyBroadcastReceiver : Hilt_NotifyBroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        // Called first so the Hilt base class can perform its injection for this receiver.
        super.onReceive(context, intent)
        if (intent == null) {
            return
        }
        when (intent.action) {
            /**
             * Set the alarm here.
             */
            Intent.ACTION_TIMEZONE_CHANGED, Intent.ACTION_TIME_CHANGED -> {
                // Looks up WorkScheduler through InjectHelper on the application context at
                // receive time rather than holding it in a field.
                val injector = EntryPoints.get(context.applicationContext, InjectHelper::class.java)
                with(injector.workScheduler) {
                    scheduleNextOccurrence(
                        networkConstraints = WorkScheduler.networkConstraints,
                        time = LocalDateTime.now()
                    )
                }
            }
        }
    }

    interface InjectHelper {
        val workScheduler: WorkScheduler
    }
}
