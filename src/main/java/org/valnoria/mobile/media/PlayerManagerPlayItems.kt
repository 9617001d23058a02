/*
 * Replaces the manager's playlist with the given playables and hands their media items to the
 * controller, starting at the given index at position zero, then requests play and prepare. The
 * playlist is updated even when the controller is null.
 */
package org.valnoria.mobile.media

internal class PlayerManagerPlayItems(
    private val manager: PlayerManager,
    private val playables: List<Playable>,
    private val startPosition: Int,
) {
    operator fun invoke() {
        manager.playlist = playables
        val mediaItems = playables.map { it.toMediaItem() }
        manager.controller?.setMediaItems(
            mediaItems,
            startPosition,
            0L
        )
        manager.controller?.play()
        manager.controller?.prepare()
    }
}
