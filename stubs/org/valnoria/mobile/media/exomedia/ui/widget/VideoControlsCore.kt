// Part of ExoMedia 4 (com.devbrackets, not served), as imported here: the controls a VideoView hosts; it tells
// them its playback state, and the playlist's VideoApi sets their labels and next/previous buttons.
package org.valnoria.mobile.media.exomedia.ui.widget

interface VideoControlsCore {
    fun onAttachedToView(videoView: VideoView)
    fun onDetachedFromView(videoView: VideoView)
    fun show()
    fun updatePlaybackState(isPlaying: Boolean)
    fun showLoading(initialLoad: Boolean)
    fun finishLoading()
    fun setTitle(title: CharSequence?)
    fun setSubTitle(subTitle: CharSequence?)
    fun setDescription(description: CharSequence?)
    fun setPreviousButtonEnabled(enabled: Boolean)
    fun setNextButtonEnabled(enabled: Boolean)
}
