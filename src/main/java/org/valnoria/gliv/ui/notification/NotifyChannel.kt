/*
 * Defines the app's notification channels, each pairing a channel id with a label string resource,
 * an importance level, a badge flag and an isActive flag. notificationBuilder starts a
 * NotificationCompat builder on the entry's channel id, with auto-cancel, the default notification
 * sound and the app's small icon already set. NotifyGroup builds its group summaries through this
 * method.
 */
package org.valnoria.gliv.ui.notification

import android.content.Context
import android.media.RingtoneManager
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import org.valnoria.gliv.R

enum class NotifyChannel(
  val channelId: String,
  @StringRes val textResId: Int,
  val importance: Int,
  val showBadge: Boolean = false,
  val isActive: Boolean = true
) {
  ADMINISTRATIVE(
    channelId = ADMINISTRATIVE_CHANNEL_ID,
    textResId = R.string.os_notice_channel_administrative,
    importance = NotificationManagerCompat.IMPORTANCE_HIGH
  ),
  CIRCLE(
    channelId = CIRCLE_CHANNEL_ID,
    textResId = R.string.os_notice_channel_circle,
    importance = NotificationManagerCompat.IMPORTANCE_DEFAULT,
    showBadge = true
  ),
  /**
   * Uses the older "circle_channel" id and is marked inactive, while CIRCLE carries the current
   * "circle_channel_id"; both show the same label.
   */
  CIRCLE_DEPRECATED(
    channelId = CIRCLE_CHANNEL,
    textResId = R.string.os_notice_channel_circle,
    importance = NotificationManagerCompat.IMPORTANCE_DEFAULT,
    showBadge = false,
    isActive = false
  ),
  GENERAL(
    channelId = GENERAL_CHANNEL_ID,
    textResId = R.string.os_notice_channel_general,
    importance = NotificationManagerCompat.IMPORTANCE_DEFAULT
  ),
  /**
   * Same pattern as CIRCLE_DEPRECATED: the old "general_channel" id, inactive, with the same label
   * as GENERAL.
   */
  GENERAL_DEPRECATED(
    channelId = GENERAL_CHANNEL,
    textResId = R.string.os_notice_channel_general,
    importance = NotificationManagerCompat.IMPORTANCE_DEFAULT,
    showBadge = false,
    isActive = false
  ),
  MEDIA_PLAYBACK(
    channelId = MEDIA_PLAYBACK_CHANNEL_ID,
    textResId = R.string.os_notice_channel_media_playback,
    importance = NotificationManagerCompat.IMPORTANCE_LOW
  );

  /**
   * Sets no title, text or content intent, so each caller adds its own content before calling
   * build().
   */
  fun notificationBuilder(context: Context): NotificationCompat.Builder {
    return NotificationCompat.Builder(context, channelId).apply {
      setAutoCancel(true)
      setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
      setSmallIcon(R.drawable.ic_spiritual_icon_24)
    }
  }
}

/**
 * The two ids without the "_id" suffix are used only by the deprecated entries; every id here is
 * distinct.
 */
private const val GENERAL_CHANNEL = "general_channel"
private const val CIRCLE_CHANNEL = "circle_channel"
private const val ADMINISTRATIVE_CHANNEL_ID = "administrative_channel"
private const val MEDIA_PLAYBACK_CHANNEL_ID = "media_playback_channel"
private const val CIRCLE_CHANNEL_ID = "circle_channel_id"
private const val GENERAL_CHANNEL_ID = "general_channel_id"
