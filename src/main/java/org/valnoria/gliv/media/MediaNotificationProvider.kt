/*
 * Adapts the playlist library's default media notification. It posts to the app's media playback
 * channel and opens NavActivity when tapped. It also builds a row of three buttons: previous,
 * play/pause and next. Each button's pending intent sends a RemoteActions action to the given
 * service class. When the media state marks previous or next as unavailable, that button gets a
 * disabled icon and no intent.
 */
package org.valnoria.gliv.media

import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import org.valnoria.gliv.R
import org.valnoria.gliv.ui.notification.NotifyChannel
import org.valnoria.gliv.ux.nav.NavActivity
import org.valnoria.mobile.media.playlistcore.components.notification.DefaultMediaNotificationProvider
import org.valnoria.mobile.media.playlistcore.data.MediaInfo
import org.valnoria.mobile.media.playlistcore.data.RemoteActions

class MediaNotificationProvider(val context: Context) : DefaultMediaNotificationProvider(context) {
    
    override val mediaNotificationChannelId: String
        get() = NotifyChannel.MEDIA_PLAYBACK.channelId
    
    override fun getClickPendingIntent(): PendingIntent = createClickPendingIntent()
    
    private fun createClickPendingIntent(): PendingIntent {
        // Request code 0 and the same explicit intent lead to the same pending intent on every
        // call. FLAG_UPDATE_CURRENT updates that one in place instead of adding another.
        // FLAG_IMMUTABLE sets the intent's mutability, which newer Android versions require.
        return PendingIntent.getActivity(
            context,
            FOREGROUND_REQUEST_CODE,
            Intent(context, NavActivity::class.java),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    override fun NotificationCompat.Builder.setActions(
        info: MediaInfo,
        serviceClass: Class<out Service>,
    ) {
        val playbackState = info.mediaState
        // The disabled case still adds a button with a null intent, so play/pause always stays in
        // the middle slot.
        addAction(
            if (playbackState.isPreviousEnabled) R.drawable.ic_media_library_previous else R.drawable.ic_media_library_previous_disabled,
            context.resources.getString(R.string.lds_mobile_media_default_notification_previous),
            if (playbackState.isPreviousEnabled) createPendingIntent(serviceClass, RemoteActions.ACTION_PREVIOUS) else null,
        )

        // Play and pause send the same toggle action; only the icon and label follow isPlaying.
        if (playbackState.isPlaying) {
            addAction(
                R.drawable.lds_mobile_media_pause,
                context.resources.getString(R.string.lds_mobile_media_default_notification_pause),
                createPendingIntent(serviceClass, RemoteActions.ACTION_PLAY_PAUSE),
            )
        } else {
            addAction(
                R.drawable.cast_ic_notification_play,
                context.resources.getString(R.string.lds_mobile_media_default_notification_play),
                createPendingIntent(serviceClass, RemoteActions.ACTION_PLAY_PAUSE),
            )
        }


        addAction(
            if (playbackState.isNextEnabled) R.drawable.ic_media_library_next else R.drawable.ic_media_library_next_disabled,
            context.resources.getString(R.string.lds_mobile_media_default_notification_next),
            if (playbackState.isNextEnabled) createPendingIntent(serviceClass, RemoteActions.ACTION_NEXT) else null,
        )
    }

    companion object {
        const val FOREGROUND_REQUEST_CODE = 0
    }
    
}
