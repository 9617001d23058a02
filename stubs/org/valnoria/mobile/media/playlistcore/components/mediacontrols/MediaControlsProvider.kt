// Part of PlaylistCore 2.x (com.devbrackets, not served), as imported here: shows the playback on the system's
// media controls (lock screen, Bluetooth, ...).
package org.valnoria.mobile.media.playlistcore.components.mediacontrols

import android.support.v4.media.session.MediaSessionCompat
import org.valnoria.mobile.media.playlistcore.data.MediaInfo

interface MediaControlsProvider {
    fun update(mediaInfo: MediaInfo, mediaSession: MediaSessionCompat)
}
