/*
 * Builds the media playback notification on top of the library's default provider. It posts to the
 * media-playback channel and opens NavActivity when the notification is tapped. It also adds three
 * playback actions whose icons, labels and intents follow the current media state.
 */
package org.valnoria.gliv.mgr.media

import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationCompat

import org.valnoria.gliv.R
import org.valnoria.gliv.mgr.notify.NotifyChannel
import org.valnoria.gliv.ux.nav.NavActivity
import org.valnoria.mobile.media.playlistcore.components.notification.DefaultMediaNotificationProvider
import org.valnoria.mobile.media.playlistcore.data.MediaInfo
import org.valnoria.mobile.media.playlistcore.data.RemoteActions

class MediaNotificationProvider(val context: Context) : DefaultMediaNotificationProvider(context) {
    override fun getMediaNotificationChannelId(): String = NotifyChannel.MEDIA_PLAYBACK.channelId

    override fun getClickPendingIntent(): PendingIntent = createClickPendingIntent()
    /**
     * Every call uses the same request code, so FLAG_UPDATE_CURRENT reuses and refreshes the
     * existing PendingIntent instead of creating another. FLAG_IMMUTABLE stops senders from
     * changing the wrapped Intent.
     */
    private fun createClickPendingIntent(): PendingIntent =
        PendingIntent.getActivity(
            this.context,
            FOREGROUND_REQUEST_CODE,
            Intent(this.context, NavActivity::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

    companion object {
        const val FOREGROUND_REQUEST_CODE = 0
    }

    /**
     * Actions are added in a fixed order: previous, play/pause, next. When previous or next is
     * disabled, its button still shows, with a disabled icon and a null intent, so tapping it does
     * nothing. Play/pause always gets an intent and only swaps its icon and label on isPlaying.
     */
    override fun setActions(builder: NotificationCompat.Builder, info: MediaInfo, serviceClass: Class<out Service>) {
        val mediaState = info.mediaState

        // Previous
        builder.addAction(
            if (mediaState.isPreviousEnabled) R.drawable.ic_media_library_previous else R.drawable.ic_media_library_previous_disabled,
            context.resources.getString(R.string.lds_mobile_media_default_notification_previous),
            if (mediaState.isPreviousEnabled) createPendingIntent(serviceClass, RemoteActions.ACTION_PREVIOUS) else null
        )

        // Play/Pause
        builder.addAction(
            if (mediaState.isPlaying) R.drawable.lds_mobile_media_pause else R.drawable.cast_ic_notification_play,
            if (mediaState.isPlaying) context.resources.getString(R.string.lds_mobile_media_default_notification_pause) else context.resources.getString(
                R.string.lds_mobile_media_default_notification_play),
            createPendingIntent(serviceClass, RemoteActions.ACTION_PLAY_PAUSE)
        )

        // Next
        builder.addAction(
            if (mediaState.isNextEnabled) R.drawable.ic_media_library_next else R.drawable.ic_media_library_next_disabled,
            context.resources.getString(R.string.lds_mobile_media_default_notification_next),
            if (mediaState.isNextEnabled) createPendingIntent(serviceClass, RemoteActions.ACTION_NEXT) else null
        )
    }
}
