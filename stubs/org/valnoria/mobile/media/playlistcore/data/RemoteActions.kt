// Part of PlaylistCore 2.x (com.devbrackets, not served), as imported here: the intent actions that the
// notification, media session and playlist manager send to the playback service.
package org.valnoria.mobile.media.playlistcore.data

object RemoteActions {
    private const val PREFIX = "org.valnoria.mobile.media.playlistcore."

    const val ACTION_START_SERVICE = PREFIX + "start_service"
    const val ACTION_PLAY_PAUSE = PREFIX + "play_pause"
    const val ACTION_PREVIOUS = PREFIX + "previous"
    const val ACTION_NEXT = PREFIX + "next"
    const val ACTION_STOP = PREFIX + "stop"
    const val ACTION_SEEK_STARTED = PREFIX + "seek_started"
    const val ACTION_SEEK_ENDED = PREFIX + "seek_ended"

    const val ACTION_EXTRA_SEEK_POSITION = "seek_position"
    const val ACTION_EXTRA_START_PAUSED = "start_paused"
}
