// Part of PlaylistCore 2.x (com.devbrackets, not served), as imported here: the media session of the playback.
package org.valnoria.mobile.media.playlistcore.components.mediasession

import android.support.v4.media.session.MediaSessionCompat
import org.valnoria.mobile.media.playlistcore.data.MediaInfo

interface MediaSessionProvider {
    fun get(): MediaSessionCompat
    fun update(mediaInfo: MediaInfo)
}
