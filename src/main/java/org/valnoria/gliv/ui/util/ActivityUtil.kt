/*
 * Wraps an array of intents in one immutable PendingIntent that opens them as a new task.
 */
package org.valnoria.gliv.ui.util

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

object ActivityUtil {
    fun createPendingIntent(context: Context, requestCode: Int, intents: Array<Intent>): PendingIntent {
        // The flags go on the root intent only, and an empty array throws here.
        intents[0].addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        return PendingIntent.getActivities(context, requestCode, intents, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }
}
