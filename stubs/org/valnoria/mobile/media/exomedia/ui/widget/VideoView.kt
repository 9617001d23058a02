// Part of ExoMedia 4 (com.devbrackets, not served), as imported here: a view that plays video on ExoPlayer 2.19
// (through AudioPlayer) on a SurfaceView kept at the video's aspect ratio, with a preview image and hosted controls.
package org.valnoria.mobile.media.exomedia.ui.widget

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.video.VideoSize
import org.valnoria.mobile.media.exomedia.AudioPlayer

open class VideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    private val audioPlayer = AudioPlayer(context)
    private val surfaceView = SurfaceView(context)
    private var videoAspect = 0f

    /** Shown over the video until the caller hides it. */
    val previewImageView: ImageView? = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }

    var videoControlsCore: VideoControlsCore? = null
        private set

    val videoControls: VideoControlsCore?
        get() = videoControlsCore

    init {
        addView(surfaceView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, android.view.Gravity.CENTER))
        addView(previewImageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        audioPlayer.player.setVideoSurfaceView(surfaceView)
        setHandleAudioFocus(true)
        audioPlayer.player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                when (playbackState) {
                    Player.STATE_BUFFERING -> videoControlsCore?.showLoading(false)
                    Player.STATE_READY -> videoControlsCore?.finishLoading()
                }
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                videoControlsCore?.updatePlaybackState(isPlaying)
            }

            override fun onVideoSizeChanged(videoSize: VideoSize) {
                videoAspect = if (videoSize.height == 0) 0f else videoSize.width * videoSize.pixelWidthHeightRatio / videoSize.height
                requestLayout()
            }
        })
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (videoAspect <= 0f || measuredWidth == 0 || measuredHeight == 0) return
        var width = measuredWidth
        var height = measuredHeight
        if (width.toFloat() / height > videoAspect) width = (height * videoAspect).toInt() else height = (width / videoAspect).toInt()
        surfaceView.measure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY),
        )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            videoControlsCore?.show()
            performClick()
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    /** Replaces the hosted controls; a View is added over the video. */
    fun setControls(controls: VideoControlsCore?) {
        videoControlsCore?.let { old ->
            (old as? View)?.let(::removeView)
            old.onDetachedFromView(this)
        }
        videoControlsCore = controls
        controls?.let { new ->
            (new as? View)?.let { addView(it) }
            new.onAttachedToView(this)
            new.updatePlaybackState(isPlaying)
        }
    }

    /** When true, ExoPlayer requests and gives up audio focus itself. */
    fun setHandleAudioFocus(handleAudioFocus: Boolean) {
        audioPlayer.player.setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(C.USAGE_MEDIA)
                .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
                .build(),
            handleAudioFocus,
        )
    }

    val isPlaying: Boolean
        get() = audioPlayer.isPlaying

    val currentPosition: Long
        get() = audioPlayer.currentPosition

    val duration: Long
        get() = audioPlayer.duration

    fun setUri(uri: Uri?) {
        audioPlayer.setUri(uri)
        if (uri != null) {
            videoControlsCore?.showLoading(true)
            audioPlayer.prepareAsync()
        }
    }

    fun setMediaSource(mediaSource: MediaSource?) {
        audioPlayer.setMediaSource(mediaSource)
        if (mediaSource != null) {
            videoControlsCore?.showLoading(true)
            audioPlayer.prepareAsync()
        }
    }

    fun start() {
        audioPlayer.start()
    }

    fun pause() {
        audioPlayer.pause()
    }

    fun seekTo(milliseconds: Int) {
        audioPlayer.seekTo(milliseconds)
    }

    fun setVolume(volume: Float) {
        audioPlayer.setVolume(volume, volume)
    }

    fun stopPlayback() {
        audioPlayer.stopPlayback()
    }

    /** Stops and frees the player; the view cannot play afterwards. */
    fun suspend() {
        audioPlayer.release()
    }

    fun setOnPreparedListener(listener: () -> Unit) = audioPlayer.setOnPreparedListener(listener)

    fun setOnCompletionListener(listener: () -> Unit) = audioPlayer.setOnCompletionListener(listener)

    fun setOnSeekCompletionListener(listener: () -> Unit) = audioPlayer.setOnSeekCompletionListener(listener)

    fun setOnBufferUpdateListener(listener: (percent: Int) -> Unit) = audioPlayer.setOnBufferUpdateListener(listener)

    fun setOnErrorListener(listener: (Exception) -> Boolean) = audioPlayer.setOnErrorListener(listener)
}
