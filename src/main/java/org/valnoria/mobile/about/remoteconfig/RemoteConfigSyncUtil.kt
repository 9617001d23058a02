/*
 * Reports remote config as expired from its last sync time.
 */
package org.valnoria.mobile.about.remoteconfig

import java.util.Calendar
import java.util.concurrent.TimeUnit

object RemoteConfigSyncUtil {

    private val SYNC_INTERVAL = TimeUnit.DAYS.toMillis(8)

    fun remoteConfigIsExpired(lastSyncMillis: Long): Boolean {
        val dayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        // True only after eight days since the last sync, and never on a Sunday.
        return System.currentTimeMillis() > lastSyncMillis + SYNC_INTERVAL && dayOfWeek != Calendar.SUNDAY
    }
}
