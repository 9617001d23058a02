// Part of PlaylistCore 2.x (com.devbrackets, not served), as imported here: builds the playback notification.
package org.valnoria.mobile.media.playlistcore.components.notification

import android.app.Notification
import android.app.Service
import android.support.v4.media.session.MediaSessionCompat
import org.valnoria.mobile.media.playlistcore.data.MediaInfo

interface PlaylistNotificationProvider {
    fun buildNotification(info: MediaInfo, mediaSession: MediaSessionCompat, serviceClass: Class<out Service>): Notification
}
