/*
 * Defines the app's notification channels and the common builder that every notification starts
 * from. Each entry pairs a channel id with a display-name resource, an importance level, a badge
 * flag and an isActive flag. The two DEPRECATED entries keep the older channel ids without the _id
 * suffix, are marked inactive, and reuse the display names of their replacements.
 */
package org.valnoria.gliv.mgr.notify

import android.content.Context
import android.media.RingtoneManager
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat.IMPORTANCE_DEFAULT
import androidx.core.app.NotificationManagerCompat.IMPORTANCE_HIGH
import androidx.core.app.NotificationManagerCompat.IMPORTANCE_LOW
import org.valnoria.gliv.R

enum class NotifyChannel(val channelId: String, @StringRes val textResId: Int, val importance: Int, val showBadge: Boolean, val isActive: Boolean) {
    ADMINISTRATIVE(ADMINISTRATIVE_CHANNEL_ID, R.string.os_notice_channel_administrative, IMPORTANCE_HIGH, false, true),
    CIRCLE(CIRCLE_CHANNEL_ID, R.string.os_notice_channel_circle, IMPORTANCE_DEFAULT, true, true),
    CIRCLE_DEPRECATED(CIRCLE_CHANNEL, R.string.os_notice_channel_circle, IMPORTANCE_DEFAULT, false, false),
    GENERAL(GENERAL_CHANNEL_ID, R.string.os_notice_channel_general, IMPORTANCE_DEFAULT, false, true),
    GENERAL_DEPRECATED(GENERAL_CHANNEL, R.string.os_notice_channel_general, IMPORTANCE_DEFAULT, false, false),
    MEDIA_PLAYBACK(MEDIA_PLAYBACK_CHANNEL_ID, R.string.os_notice_channel_media_playback, IMPORTANCE_LOW, false, true);

    /**
     * Notifications dismiss themselves when tapped and use the default notification sound. On
     * Android 8.0 and above, the channel's own sound setting overrides setSound.
     */
    fun notificationBuilder(context: Context): NotificationCompat.Builder =
        NotificationCompat.Builder(context, channelId)
            .setAutoCancel(true)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setSmallIcon(R.drawable.ic_spiritual_icon_24)

    companion object {
        private const val ADMINISTRATIVE_CHANNEL_ID = "administrative_channel"
        private const val CIRCLE_CHANNEL = "circle_channel"
        private const val CIRCLE_CHANNEL_ID = "circle_channel_id"
        private const val GENERAL_CHANNEL = "general_channel"
        private const val GENERAL_CHANNEL_ID = "general_channel_id"
        private const val MEDIA_PLAYBACK_CHANNEL_ID = "media_playback_channel"
    }
}
