/*
 * Exposes the player's mute toggle as a plain no-argument function object.
 */
package org.valnoria.gliv.ux.discover.content

import org.valnoria.gliv.ux.media.video.VideoPlayerState

internal class ContentVideoHeroMuteToggle(
    private val receiver: VideoPlayerState
) : Function0<Unit> by receiver::onMuteToggle
