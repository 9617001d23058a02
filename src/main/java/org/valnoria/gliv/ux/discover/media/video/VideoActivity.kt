/*
 * Plays one video full screen through a shared playlist manager, with picture-in-picture and cast
 * support. Navigation arguments are turned into a one-item playlist by startVideo. videoApi is
 * registered with playlistManager in onStart and removed in onStop. Two view-model streams,
 * collected while started, toggle keep-screen-on, finish the activity, swap the picture-in-picture
 * play/pause action and load the preview image. Controls visibility, picture-in-picture changes
 * and the lifecycle callbacks all switch between full screen and normal mode.
 */
package org.valnoria.gliv.ux.discover.media.video

import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Bundle
import android.util.Rational
import android.view.Menu
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.navArgs

import coil.Coil
import coil.request.ImageRequest

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch

import org.valnoria.gliv.R
import org.valnoria.gliv.databinding.ActivityVideoBinding
import org.valnoria.gliv.media.MyVideoApi
import org.valnoria.gliv.media.PlaylistManager
import org.valnoria.gliv.media.VideoItem
import org.valnoria.gliv.model.data.AllowRotation
import org.valnoria.gliv.service.MediaService
import org.valnoria.gliv.ui.util.FullscreenUtil
import org.valnoria.mobile.media.cast.CastManager
import org.valnoria.mobile.media.exomedia.listener.VideoControlsVisibilityListener
import org.valnoria.mobile.media.exomedia.ui.widget.VideoControlsCore
import org.valnoria.mobile.media.playlistcore.data.PlaybackState
import org.valnoria.mobile.media.playlistcore.data.RemoteActions
import org.valnoria.mobile.ui.util.LdsDrawableUtil
import org.valnoria.mobile.ui.util.LdsUiUtil
import org.valnoria.mobile.util.LdsDeviceUtil

import timber.log.Timber

@AndroidEntryPoint
open class VideoActivity : Hilt_VideoActivity(), AllowRotation {
    /**
     * Read from the intent that launched the activity; onNewIntent builds its own copy rather than
     * updating this one.
     */
    private val args: VideoActivityArgs by navArgs()
    private lateinit var binding: ActivityVideoBinding
    /**
     * Kept by the view model across configuration changes, so runOnResume survives rotation
     * between onStop and onStart.
     */
    private val viewModel by viewModels<VideoViewModel>()

    @Inject
    lateinit var deviceUtil: LdsDeviceUtil

    @Inject
    lateinit var ldsUiUtil: LdsUiUtil

    @Inject
    lateinit var castManager: CastManager

    @Inject
    lateinit var playlistManager: PlaylistManager
    private lateinit var videoApi: MyVideoApi

    /**
     * Open so subclasses can turn picture-in-picture off. It is evaluated once on first use, after
     * injection has filled deviceUtil.
     */
    open val supportsPictureInPicture by lazy {
        deviceUtil.supportsPictureInPicture() && !deviceUtil.isARC()
    }
    /**
     * Stays null until enterPictureInPicture first runs. Until then updatePipActions does nothing.
     */
    private var pictureInPictureParams: PictureInPictureParams.Builder? = null
    private var optionsMenuShowing: Boolean = false
    /**
     * Set when controls hide and cleared when they show. On leaving picture-in-picture it decides
     * whether full screen is restored.
     */
    private var fullscreenRequested: Boolean = false

    private val controlsVisibilityListener = ControlsVisibilityListener()

    /**
     * Reuses the controls already on videoView if they are MyVideoControls; otherwise creates and
     * attaches new ones. After onMediaError clears the controls, the next call here attaches a
     * fresh instance.
     */
    private fun getVideoControls() = (binding.videoView.videoControlsCore as? MyVideoControls)
        ?: MyVideoControls(this).also { binding.videoView.setControls(it) }

    private inner class ControlsVisibilityListener : VideoControlsVisibilityListener {
        override fun onControlsShown() {
            fullscreenRequested = false
        }

        override fun onControlsHidden() {
            // Hiding the controls always switches to full screen, whether or not a request is
            // saved.
            setFullscreen(true)

            // Save a fullscreen request while the options menu is showing
            if (optionsMenuShowing) {
                fullscreenRequested = true
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before videoApi, the controls and the toolbar are built below,
        // because each of them reads binding.videoView.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video)
        binding.lifecycleOwner = this

        videoApi = MyVideoApi(binding.videoView)
        // Playing to the end closes the activity; a playback error instead keeps it open with the
        // error view.
        videoApi.setOnCompletionListener { finish() }
        videoApi.setOnErrorListener { onMediaError() }
        binding.videoView.setHandleAudioFocus(false)

        setupViewModelObservers()
        // Runs before setupToolbar because the toolbar is looked up inside the controls' layout.
        setupVideoControls()
        setupToolbar()
        // A failure to start shows a toast instead of crashing, and the activity stays open
        // without playback.
        try {
            startVideo(
                title = args.title,
                renditions = args.renditions,
                sharingUrl = args.sharingUrl,
                streamingUrl = args.streamingUrl
            )
        } catch (e: Exception) {
            Timber.e(e, "Couldn't start video")
            Toast.makeText(this, R.string.general_error, Toast.LENGTH_LONG).show()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        // Returning true lets the activity's menu be shown; the video's own menu lives on the
        // controls' toolbar.
        return true
    }

    override fun onStart() {
        super.onStart()
        setFullscreen(true)
        playlistManager.addVideoApi(videoApi)
        // Repeated on every start as well as in setupVideoControls, so the controls never offer
        // skipping within the one-item playlist.
        getVideoControls().setPreviousButtonRemoved(true)
        getVideoControls().setNextButtonRemoved(true)

        // runOnResume is recorded in onStop, so playback resumes only if the video was playing
        // when the activity stopped.
        if (viewModel.runOnResume) {
            if (!binding.videoView.isPlaying) {
                binding.videoView.start()
                analytics.postEvent("Video Played", mapOf("title" to args.title))
            }
        }
    }

    override fun onStop() {
        playlistManager.removeVideoApi(videoApi)
        // Has to be captured before pause below, or it would always read false.
        viewModel.runOnResume = binding.videoView.isPlaying

        if (binding.videoView.isPlaying) {
            binding.videoView.pause()
            logEnd()
        }
        viewModel.releaseWakeLock()
        setFullscreen(false)
        super.onStop()
    }

    override fun onDestroy() {
        setFullscreen(false)
        // While casting, playback is left running on the cast device. Otherwise only an item whose
        // mediaType is 1001 is stopped and its progress logged.
        if (castManager.isDisconnected) {
            playlistManager.currentItem
                ?.takeIf { it.mediaType == 1001 }
                ?.let {
                    playlistManager.invokeStop()
                    logEnd()
                }
        }
        super.onDestroy()
    }

    override fun onBackPressed() {
        // When picture-in-picture can be entered, it takes the place of going back
        val isBackHandled by lazy { enterPictureInPicture() }

        val videoSupportsPip = supportsPictureInPicture && castManager.isDisconnected
        if (!videoSupportsPip || !isBackHandled) {
            super.onBackPressed()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The local args shadows the args property. The new video replaces the current playlist.
        intent.extras?.let { extras ->
            val args = VideoActivityArgs.fromBundle(extras)
            startVideo(
                title = args.title,
                renditions = args.renditions,
                sharingUrl = args.sharingUrl,
                streamingUrl = args.streamingUrl
            )
        }
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration?) {
        getVideoControls().setPictureInPictureMode(isInPictureInPictureMode)
        if (isInPictureInPictureMode) {
            setFullscreen(true)
        } else {
            // Leaving picture-in-picture restores full screen only if the controls had hidden
            // while the options menu was showing.
            setFullscreen(fullscreenRequested)

            // If the video api is no longer available, finish the activity
            if (!playlistManager.isVideoApiAvailable()) {
                finish()
            }

            // If we are playing when we exit picture in picture, make sure we aren't showing controls
            if (playlistManager.isPlaying) {
                getVideoControls().hide()
            }
        }
    }

    override fun onUserLeaveHint() {
        // Called when the user pressed HOME
        if (supportsPictureInPicture && castManager.isDisconnected) {
            enterPictureInPicture()
        }
    }

    /**
     * The action shows what a tap will do: while playing it offers pause, otherwise play. Either
     * way it sends ACTION_PLAY_PAUSE to MediaService.
     */
    private fun buildPlayPausePipAction(isPlaying: Boolean): RemoteAction {
        val title: String = resources.getString(if (isPlaying) R.string.lds_mobile_media_default_notification_pause else R.string.lds_mobile_media_default_notification_play)
        val icon: Icon = Icon.createWithResource(this, if (isPlaying) R.drawable.ic_media_library_pause else R.drawable.ic_media_library_play)
        return RemoteAction(icon, title, "", createPipActionPendingIntent(RemoteActions.ACTION_PLAY_PAUSE))
    }

    private fun createPipActionPendingIntent(action: String): PendingIntent {
        val intent: Intent = Intent(this, MediaService::class.java).also { it.action = action }
        // Request code 0 with FLAG_UPDATE_CURRENT means every call reuses one PendingIntent for
        // the same action. FLAG_IMMUTABLE is required for PendingIntents targeting Android 12 and
        // later.
        return PendingIntent.getService(this, 0,
                intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    private fun getPictureInPictureActions(isPlaying: Boolean): MutableList<RemoteAction> {
        val actions: MutableList<RemoteAction> = ArrayList<RemoteAction>()
        // RemoteAction and PictureInPictureParams need API 26, so older devices get an empty list.
        if (supportsPictureInPicture && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            actions.add(buildPlayPausePipAction(isPlaying))
        }
        return actions
    }

    /**
     * Returns true only when the system entered picture-in-picture. Any exception yields false,
     * letting onBackPressed fall back to normal back.
     */
    private fun enterPictureInPicture(): Boolean {
        if (supportsPictureInPicture && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // Hide the full-screen UI (controls, etc.) while in picture-in-picture mode.
            getVideoControls().hide()

            // Use a 16:9 aspect ratio for the PiP window.
            if (pictureInPictureParams == null)
                // The builder is kept so later play/pause changes can rebuild it with new actions
                // through updatePipActions.
                pictureInPictureParams = PictureInPictureParams.Builder()
            return pictureInPictureParams?.let {
                val ratio: Rational = Rational(16, 9)
                it.setAspectRatio(ratio)
                it.setActions(getPictureInPictureActions(playlistManager.isPlaying))
                it.build()
                try {
                    enterPictureInPictureMode(it.build())
                } catch (e: Exception) {
                    false
                }
            } ?: false
        } else {
            return false
        }
    }

    /**
     * Called on PLAYING and PAUSED state changes so the window's single button flips between pause
     * and play.
     */
    internal fun updatePipActions(isPlaying: Boolean) {
        if (supportsPictureInPicture && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            pictureInPictureParams?.let {
                it.setActions(getPictureInPictureActions(isPlaying))
                setPictureInPictureParams(it.build())
            }
        }
    }

    /**
     * Positions are in milliseconds and truncated to whole seconds. For example, 45,000 of 180,000
     * ms gives 45 and 180 seconds, so 4500 / 180 = 25 percent. A clip under one second has
     * durationSec 0, coerced to 1 to avoid dividing by zero. Nothing is logged unless the state is
     * PLAYING.
     */
    private fun logEnd() {
        val playbackState = playlistManager.currentPlaybackState
        if (playbackState == PlaybackState.PLAYING) {
            playlistManager.currentProgress?.let { videoProgress ->
                val currentSec = videoProgress.position / 1000
                val durationSec = videoProgress.duration / 1000
                val percentComplete = (currentSec.toInt() * 100) / durationSec.coerceAtLeast(1L).toInt()
                analytics.postEvent("Video Ended", mapOf("title" to args.title, "Percent Complete" to percentComplete.toString()))
            }
        }
    }

    private fun onMediaError() {
        // Removing the controls leaves only the error view over the player.
        binding.videoView.setControls(null as VideoControlsCore?)
        binding.errorView.visibility = View.VISIBLE
    }

    override fun getScreenName(): String = "video-view"

    private fun setFullscreen(fullscreen: Boolean) {
        if (fullscreen) {
            FullscreenUtil.enterFullScreen(window, binding.root)
        } else {
            FullscreenUtil.exitFullScreen(window, binding.root)
        }
    }

    private fun setupToolbar() {
        // The toolbar belongs to the controls' layout, so it shows and hides with them. Its back
        // arrow goes through onBackPressed and so follows the picture-in-picture rule.
        with(getVideoControls().findViewById<Toolbar>(R.id.toolbar)) {
            navigationIcon = LdsDrawableUtil.tintDrawable(this@VideoActivity, R.drawable.ic_arrow_back_24, R.color.white)
            navigationContentDescription = resources.getString(R.string.action_dismiss)
            setNavigationOnClickListener {
                onBackPressed()
            }

            inflateMenu(R.menu.menu_video)
            setOnMenuItemClickListener { item -> onOptionsItemSelected(item) }

            // Set up after inflateMenu, because the cast button is bound to the action_cast item
            // of that menu.
            castManager.setupCastButton(context, menu, R.id.action_cast)

            val titleColor = ContextCompat.getColor(context, R.color.white)
            val subtitleColor = Color.parseColor("#b2f7f7f7")
            setTitleTextColor(titleColor)
            setSubtitleTextColor(subtitleColor)
            // Runs last so every inflated menu icon, including the cast item, is tinted white.
            LdsDrawableUtil.tintAllMenuIcons(menu, titleColor)
        }
    }

    private fun setupViewModelObservers() {
        lifecycleScope.launch {
            // Each collector runs only while the activity is at least STARTED. It is cancelled in
            // onStop and relaunched on the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.wakeLockFlow.collect { wakelockEnabled ->
                    if (wakelockEnabled) {
                        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    } else {
                        window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    }
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The loop suspends until the view model sends an action and ends only when the
                // channel closes or the lifecycle drops below STARTED.
                for (action in viewModel.viewModelChannel) {
                    when (action) {
                        VideoViewModel.VideoAction.FinishPlayback -> finish()

                        is VideoViewModel.VideoAction.PlaybackStateChanged -> {
                            when(action.state) {
                                PlaybackState.PREPARING -> {
                                    // The preview image is hidden as soon as the video starts
                                    // preparing, so it shows only before playback begins.
                                    binding.videoView.previewImageView?.visibility = View.GONE
                                }
                                PlaybackState.PLAYING -> updatePipActions(true)
                                PlaybackState.PAUSED -> updatePipActions(false)
                                // A stop from anywhere, such as the PiP window or MediaService,
                                // closes the activity.
                                PlaybackState.STOPPED -> finish()
                                else -> {}
                            }
                        }

                        is VideoViewModel.VideoAction.PlaylistItemChanged -> {
                            title = action.item.title
                            binding.videoView.previewImageView?.let { previewImageView ->
                                val imageUrl = action.item.imageRenditions
                                val loader = Coil.imageLoader(previewImageView.context)
                                val request = ImageRequest.Builder(previewImageView.context)
                                    .data(imageUrl)
                                    .target(previewImageView)
                                    .build()
                                loader.enqueue(request)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun setupVideoControls() {
        with (getVideoControls()) {
            setCastManager(this@VideoActivity.castManager)
            setPlaylistManager(this@VideoActivity.playlistManager)
            setNextButtonRemoved(true)
            setPreviousButtonRemoved(true)
            setVisibilityListener(controlsVisibilityListener)
            // Back from the controls takes the same path as the toolbar arrow and the system back
            // button.
            setOnBackPressedClickListener { onBackPressed() }
        }
    }

    private fun startVideo(
        title: String,
        renditions: String,
        sharingUrl: String,
        streamingUrl: String
    ) {
        // Always replaces the playlist with exactly one item at index 0. This is why the next and
        // previous buttons are removed.
        playlistManager.setParameters(
            items = listOf(
                VideoItem(
                    sharingUrl = sharingUrl,
                    imageRenditions = renditions,
                    title = title,
                    uri = streamingUrl
                )
            ),
            startIndex = 0
        )

        playlistManager.play(0L, false)
        analytics.postEvent("Video Played", mapOf("title" to title))
    }
}
