// Part of PlaylistCore 2.x (com.devbrackets, not served), as imported here: told of the playing item's progress.
package org.valnoria.mobile.media.playlistcore.listener

import org.valnoria.mobile.media.playlistcore.data.MediaProgress

interface ProgressListener {
    fun onProgressUpdated(mediaProgress: MediaProgress): Boolean
}
