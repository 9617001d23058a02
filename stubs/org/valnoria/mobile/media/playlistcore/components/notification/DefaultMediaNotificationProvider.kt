// Part of PlaylistCore 2.x (com.devbrackets, not served), as imported here: a media-style notification with the
// item's titles and image, previous / play-pause / next actions sent to the service, and stop on dismiss.
package org.valnoria.mobile.media.playlistcore.components.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.support.v4.media.session.MediaSessionCompat
import androidx.core.app.NotificationCompat
import org.valnoria.mobile.media.playlistcore.data.MediaInfo
import org.valnoria.mobile.media.playlistcore.data.RemoteActions

open class DefaultMediaNotificationProvider(context: Context) : PlaylistNotificationProvider {
    private val appContext: Context = context.applicationContext ?: context

    protected open val mediaNotificationChannelId: String
        get() = "PlaylistCoreMediaNotificationChannel"

    /** The intent run when the notification is tapped; none by default. */
    protected open fun getClickPendingIntent(): PendingIntent? = null

    override fun buildNotification(info: MediaInfo, mediaSession: MediaSessionCompat, serviceClass: Class<out Service>): Notification {
        createNotificationChannel()
        val builder = NotificationCompat.Builder(appContext, mediaNotificationChannelId)
            .setSmallIcon(info.appIcon)
            .setLargeIcon(info.largeNotificationIcon)
            .setContentTitle(info.title)
            .setContentText(info.album)
            .setSubText(info.artist)
            .setContentIntent(getClickPendingIntent())
            .setDeleteIntent(createPendingIntent(serviceClass, RemoteActions.ACTION_STOP))
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setCategory(NotificationCompat.CATEGORY_TRANSPORT)
            .setOngoing(info.mediaState.isPlaying)
            .setOnlyAlertOnce(true)
        builder.setActions(info, serviceClass)
        builder.setStyle(
            androidx.media.app.NotificationCompat.MediaStyle()
                .setMediaSession(mediaSession.sessionToken)
                .setShowActionsInCompactView(0, 1, 2)
        )
        return builder.build()
    }

    protected open fun NotificationCompat.Builder.setActions(info: MediaInfo, serviceClass: Class<out Service>) {
        addAction(
            android.R.drawable.ic_media_previous,
            "Previous",
            if (info.mediaState.isPreviousEnabled) createPendingIntent(serviceClass, RemoteActions.ACTION_PREVIOUS) else null,
        )
        addAction(
            if (info.mediaState.isPlaying) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play,
            if (info.mediaState.isPlaying) "Pause" else "Play",
            createPendingIntent(serviceClass, RemoteActions.ACTION_PLAY_PAUSE),
        )
        addAction(
            android.R.drawable.ic_media_next,
            "Next",
            if (info.mediaState.isNextEnabled) createPendingIntent(serviceClass, RemoteActions.ACTION_NEXT) else null,
        )
    }

    protected fun createPendingIntent(serviceClass: Class<out Service>, action: String): PendingIntent {
        val intent = Intent(appContext, serviceClass).setAction(action)
        return PendingIntent.getService(appContext, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    }

    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val manager = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (manager.getNotificationChannel(mediaNotificationChannelId) == null) {
            manager.createNotificationChannel(
                NotificationChannel(mediaNotificationChannelId, "Media playback", NotificationManager.IMPORTANCE_LOW)
            )
        }
    }
}
