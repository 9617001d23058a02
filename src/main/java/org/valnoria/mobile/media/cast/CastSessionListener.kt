package org.valnoria.mobile.media.cast

/**
 * Told by CastManager when a cast device connects or disconnects and how cast playback goes; override what is needed.
 */
open class CastSessionListener {
    open fun onCastDeviceConnected(resumed: Boolean) {}

    open fun onCastDeviceDisconnected() {}

    open fun onCastPlaybackPrepared() {}

    open fun onCastPlaybackStarted() {}

    open fun onCastPlaybackPaused() {}

    open fun onCastPlaybackFinished() {}

    open fun onVideoControlsPlaying(isPlaying: Boolean) {}
}
