// Part of PlaylistCore 2.x (com.devbrackets, not served), as imported here: position, buffer and duration of the
// item playing, in milliseconds and percent.
package org.valnoria.mobile.media.playlistcore.data

class MediaProgress(position: Long, bufferPercent: Int, duration: Long) {
    var position: Long = position
        private set
    var bufferPercent: Int = bufferPercent
        private set
    var duration: Long = duration
        private set

    fun update(position: Long, bufferPercent: Int, duration: Long) {
        this.position = position
        this.bufferPercent = bufferPercent
        this.duration = duration
    }
}
