/*
 * Runs the bottom-sheet audio player: a collapsed mini bar and an expanded full player whose
 * artwork, titles, timing, buttons and analytics follow playback callbacks from the shared
 * AlbumViewModel. While started, the fragment registers itself on the view model as completion,
 * progress and playlist listener, so track changes, state changes and progress ticks arrive here
 * and update binding views and the view model's observable fields. The fields currentItem,
 * trackDuration and sampleTime carry state between these callbacks and are reset on track change.
 * The BottomSheetBehavior on the root view is shown with a 48dp peek and hidden with a 0 peek, and
 * its slide callback moves a third artwork view between the mini thumbnail and the full art.
 */
package org.valnoria.gliv.ux.discover.media.audio

import android.content.res.Resources
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import coil.Coil
import coil.load
import coil.request.ImageRequest
import coil.size.Scale
import coil.transform.RoundedCornersTransformation
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN
import dagger.hilt.android.AndroidEntryPoint
import java.time.Clock
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.valnoria.gliv.MainNavGraphDirections
import org.valnoria.gliv.R
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.databinding.FragmentPlayerBinding
import org.valnoria.gliv.media.MediaItem
import org.valnoria.gliv.media.SwimAudio
import org.valnoria.gliv.model.data.ItemReference
import org.valnoria.gliv.ui.base.BaseActivity
import org.valnoria.gliv.ui.ext.getDp
import org.valnoria.gliv.ui.ext.obscure
import org.valnoria.gliv.ui.ext.show
import org.valnoria.gliv.ui.util.MediaUtil
import org.valnoria.gliv.ui.util.OnBackPressed
import org.valnoria.gliv.util.Settler
import org.valnoria.gliv.util.ext.getLargestRenditionDimensions
import org.valnoria.gliv.util.ext.preferEmpty
import org.valnoria.gliv.util.ext.toRatio
import org.valnoria.gliv.ux.nav.NavViewModel
import org.valnoria.mobile.ext.LifecycleGroup
import org.valnoria.mobile.image.ImageRenditions
import org.valnoria.mobile.media.cast.CastManager
import org.valnoria.mobile.media.playlistcore.data.MediaProgress
import org.valnoria.mobile.media.playlistcore.data.PlaybackState
import org.valnoria.mobile.media.playlistcore.listener.PlaylistListener
import org.valnoria.mobile.media.playlistcore.listener.ProgressListener
import org.valnoria.mobile.ui.ext.tintDrawable
import timber.log.Timber
import kotlin.math.roundToInt

@AndroidEntryPoint
class PlayerFragment : Fragment(), OnBackPressed, MediaPlayer.OnCompletionListener, ProgressListener, PlaylistListener<MediaItem> {

    /**
     * Non-null only between onCreateView and onDestroyView; binding throws outside that window, so
     * callbacks that touch views must only run while the view exists.
     */
    private var _binding: FragmentPlayerBinding? = null
    private val binding get() = _binding!!
    @Inject lateinit var analytics: Analytics
    @Inject lateinit var castManager: CastManager
    @Inject lateinit var clock: Clock
    /**
     * The track now shown; compared by equality in onTrackChange so the same item arriving again
     * does not redo analytics, artwork or titles.
     */
    private var currentItem: SwimAudio? = null
    /**
     * Clock time in milliseconds after which the next progress tick re-reads the volume; set by
     * sampleVolume to now plus SAMPLE_PERIOD.
     */
    private var sampleTime: Long = 0
    /**
     * Track length rounded to whole seconds, filled on the first progress tick of a track and
     * zeroed by onTrackChange; 0 means not yet known.
     */
    private var trackDuration: Long = 0
    private val pauseIcon by lazy { requireContext().tintDrawable(R.drawable.ic_pause_24, R.color.text_color_secondary_selector) }
    private val playIcon by lazy { requireContext().tintDrawable(R.drawable.ic_play_arrow_24, R.color.text_color_secondary_selector) }
    private val navViewModel by activityViewModels<NavViewModel>()
    private val viewModel by activityViewModels<AlbumViewModel>()
    private val navController by lazy { findNavController() }
    private val settler = Settler(lifecycleScope)
    /**
     * Guards setupBehavior so the sheet callback is added once per fragment instance even though
     * onStart runs on every return to the foreground.
     */
    private var isBehaviorSetup = AtomicBoolean(false)
    /**
     * Lazy and built from requireView, so it must not be read before onCreateView has returned a
     * view.
     */
    private val playerBehavior by lazy { BottomSheetBehavior.from(requireView()) }

    /**
     * Handles back only while the sheet is expanded: it collapses the sheet and consumes the press
     * if the view is visible; any other state returns false so the press goes elsewhere.
     */
    override fun onBackPressed(): Boolean {
        return when (playerBehavior.state) {
            STATE_EXPANDED -> {
                playerCollapse()
                view?.visibility == View.VISIBLE
            }

            else -> false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with attachToRoot false; the fragment manager attaches the returned root.
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_player, container, false)
        return binding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        // Falls back from ic_drop_arrow to ic_none if the first drawable is missing; if both are
        // missing the chevron keeps whatever image the layout gave it.
        try {
            binding.full.chevronImageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_drop_arrow))
        } catch (e: Resources.NotFoundException) {
            Timber.e(e, "Failed to load ic_drop_arrow")

            try {
                binding.full.chevronImageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_none))
            } catch (e: Resources.NotFoundException) {
                Timber.e(e, "Failed to load ic_none")
            }
        }

        setupListeners()
        setupObservers()
    }

    override fun onStart() {
        super.onStart()

        // compareAndSet flips the flag only on the first call, so later starts skip adding a
        // second callback.
        if (isBehaviorSetup.compareAndSet(false, true)) {
            setupBehavior()
        }

        // Refreshes the volume seek bar at once rather than waiting for the first progress tick.
        sampleVolume()

        // Matched by removals in onStop, so playback callbacks only reach this fragment while it
        // is started and its binding exists.
        viewModel.addCompletionListener(this)
        viewModel.addProgressListener(this)
        viewModel.addPlaylistListener(this)

        // Show/hide the player depending on whether a track is playing or paused
        val isPlayingOrPaused = viewModel.isPlayingOrPaused()
        // A sheet counts as visible unless it is hidden or collapsed with a zero peek, which is
        // exactly what playerHide leaves behind.
        val isCurrentlyShown = playerBehavior.state != STATE_HIDDEN && (playerBehavior.state != STATE_COLLAPSED || playerBehavior.peekHeight > 0)
        // Brings the sheet in line with playback: shown when something is playing or paused,
        // hidden when nothing is; already-correct states are left alone.
        if (isPlayingOrPaused && !isCurrentlyShown) {
            playerShow()
        } else if (!isPlayingOrPaused && isCurrentlyShown) {
            playerHide()
        }
    }

    override fun onStop() {
        super.onStop()

        viewModel.removeCompletionListener(this)
        viewModel.removePlaylistListener(this)
        viewModel.removeProgressListener(this)
    }

    /**
     * Called by MediaPlayer when a track plays to its end; reports analytics and resets the
     * buttons to play.
     */
    override fun onCompletion(mediaPlayer: MediaPlayer) {
        Timber.d("Track ended")
        onTrackEnd()
    }

    override fun onPlaylistItemChanged(currentItem: MediaItem?, hasNext: Boolean, hasPrevious: Boolean): Boolean {
        // Any null item or item whose mediaType is not 1000 sends the player idle and hides it; a
        // matching item that is not a SwimAudio reaches onTrackChange as null.
        if (currentItem == null || currentItem.mediaType != 1000) {
            onPlayerIdle()
            return false
        }

        Timber.d("Track changed")
        onTrackChange(currentItem as? SwimAudio)

        return false
    }

    override fun onPlaybackStateChanged(playbackState: PlaybackState): Boolean {
        Timber.d("Playback state ${playbackState.name}")

        // Maps each playback state to the button handler below; states not listed leave the UI
        // unchanged.
        when (playbackState) {
            PlaybackState.RETRIEVING -> onTrackLoad()
            PlaybackState.PREPARING -> onTrackPrepare()
            PlaybackState.PLAYING -> onTrackPlay()
            PlaybackState.PAUSED -> onTrackPause()
            PlaybackState.SEEKING -> onTrackSeek()
            PlaybackState.STOPPED -> onTrackStop()
            PlaybackState.ERROR -> onTrackError()
            else -> {}
        }

        return false
    }

    override fun onProgressUpdated(mediaProgress: MediaProgress): Boolean {

        val currentTime = clock.millis()

        // Re-reads the volume at most once per SAMPLE_PERIOD, so a volume changed elsewhere shows
        // on the seek bar within about half a second.
        if (currentTime >= sampleTime) {
            sampleVolume()
        }

        // maxOf(1, ...) keeps the division off zero while the duration is still unknown. Example:
        // position 30000 and duration 120000 give 0.25.
        val progress = mediaProgress.position.toFloat() / maxOf(1, mediaProgress.duration)

        binding.mini.apply {
            progressMarker.layoutParams = progressMarker.layoutParams.apply {
                // Marker width runs from 1 pixel at the start to the full background width at the
                // end; with a 401-pixel background and progress 0.25 the width is 1 + 100 = 101.
                width = 1 + ((progressBackground.width - 1) * progress).roundToInt()
            }
        }

        viewModel.progressTime.set(MediaUtil.toTimeString(mediaProgress.position))

        // Computed once per track because onTrackChange zeroes it. Examples: 119600 ms gives
        // (119600 + 500) / 1000 * 1000 = 120000, and 119400 ms gives 119000.
        if (trackDuration == 0L) {
            // Round to the nearest second
            trackDuration = (mediaProgress.duration + 500) / 1000 * 1000
        }

        // Shows the time remaining, counted from the rounded duration, rather than the total
        // length.
        viewModel.totalTime.set(MediaUtil.toTimeString(trackDuration - mediaProgress.position))

        // Stored as a whole percent, so 0.25 becomes 25; sendAudioEndedAnalytics later reads this
        // value as the percent complete.
        viewModel.progress.set(progress.times(100).roundToInt())

        return false
    }

    /**
     * Clearing currentItem means the next matching item is always treated as a change, even if it
     * equals the last one.
     */
    private fun onPlayerIdle() {
        currentItem = null
        playerHide()
    }

    /**
     * Runs inside viewModel.apply, so trackTitle, progress and the other bare field names here
     * belong to the view model.
     */
    private fun onTrackChange(item: SwimAudio?) = viewModel.apply {

        // Zeroed on every call, even for the same item, so the next progress tick recomputes the
        // duration.
        trackDuration = 0

        if (item != currentItem) {

            // Since the track is about to change, end analytics on the old track
            sendAudioEndedAnalytics(trackTitle.get(), progress.get())

            currentItem = item

            // Reset the progress bar
            binding.mini.progressMarker.setRight(binding.mini.progressBackground.left + 1)

            redoHasNextTrack()

            // Set the track image
            if (item == null) {
                trackTitle.set("")
                trackSubtitle.set("")
                binding.mini.trackImageView.visibility = View.INVISIBLE
            } else {
                playerShow()

                trackTitle.set(item.title)
                albumTitle.set(item.albumName)
                trackArtists.set(item.artist)
                trackSubtitle.set(item.swimItem.subtext)

                // Compute optimal image size
                val ratio = item.imageRenditions
                    .getLargestRenditionDimensions()
                    ?.toRatio() ?: 1f

                val margin = 4.getDp()
                val size = 400.getDp()
                // The longer side gets the full size and the other side is scaled by the ratio; a
                // ratio of 2 requests size by size / 2, and a ratio of 0.5 requests size / 2 by
                // size.
                val width = when {
                    ratio >= 1f -> size // Width is the bigger
                    else -> (size * ratio).roundToInt() // Height is bigger
                }
                val height = when {
                    ratio <= 1f -> size // Height is the bigger
                    else -> (size / ratio).roundToInt() // Width is bigger
                }

                // Tied to this fragment's lifecycle, so Coil holds the request while the fragment
                // is not started and drops it once the fragment is destroyed.
                val request = ImageRequest.Builder(requireContext())
                    .data(ImageRenditions(item.imageRenditions))
                    .lifecycle(this@PlayerFragment)
                    .placeholder(R.drawable.ic_headset_24)
                    .scale(Scale.FIT)
                    .size(width, height)
                    .transformations(RoundedCornersTransformation(margin.toFloat()))
                    .target(
                        onStart = { placeholder -> drawArtwork(placeholder) },
                        onError = { error -> drawArtwork(error) },
                        onSuccess = { result -> drawArtwork(result) }
                    )
                    .build()

                // Queued without waiting; the target callbacks above deliver the images later on
                // the main thread.
                Coil.imageLoader(requireContext()).enqueue(request)
            }
        }
    }

    private fun drawArtwork(artwork: Drawable?) {
        // A null drawable, such as an error with no error image, falls back to the headset icon.
        val image = artwork ?: ContextCompat.getDrawable(requireContext(), R.drawable.ic_headset_24)
        binding.mini.trackImageView.load(image)
        binding.full.trackArtImageView.load(image)
        // The animated copy is loaded too, so the image moving during a sheet slide matches the
        // still images.
        binding.animatedArtImageView.load(image)
    }

    /**
     * While a track is being fetched the button shows pause but is disabled, so a tap cannot race
     * with loading.
     */
    private fun onTrackLoad() {
        with(binding) {
            mini.playPauseButton.setImageDrawable(pauseIcon)
            mini.playPauseButton.setEnabled(false)
            full.playPauseImageView.setImageDrawable(pauseIcon)
            full.playPauseImageView.setEnabled(false)
        }
    }

    private fun onTrackPrepare() {
        with(binding) {
            mini.playPauseButton.setImageDrawable(pauseIcon)
            mini.playPauseButton.setEnabled(false)
            full.playPauseImageView.setImageDrawable(pauseIcon)
            full.playPauseImageView.setEnabled(false)
        }
    }

    private fun onTrackSeek() {
    }

    /**
     * Posts "Audio Played" only when the view model holds a title; the buttons show pause and
     * become tappable.
     */
    private fun onTrackPlay() {
        with(binding) {
            viewModel.trackTitle.get()?.let { title ->
                analytics.postEvent(
                    "Audio Played",
                    mapOf("title" to title)
                )
            }

            mini.playPauseButton.setImageDrawable(pauseIcon)
            mini.playPauseButton.setEnabled(true)
            full.playPauseImageView.setImageDrawable(pauseIcon)
            full.playPauseImageView.setEnabled(true)
        }
    }

    /**
     * Each pause reports "Audio Ended" with the current percent, so one track can report several
     * times.
     */
    private fun onTrackPause() {
        with(binding) {
            sendAudioEndedAnalytics(viewModel.trackTitle.get(), viewModel.progress.get())

            mini.playPauseButton.setImageDrawable(playIcon)
            mini.playPauseButton.setEnabled(true)
            full.playPauseImageView.setImageDrawable(playIcon)
            full.playPauseImageView.setEnabled(true)
        }
    }

    private fun onTrackEnd() {
        with(binding) {
            sendAudioEndedAnalytics(viewModel.trackTitle.get(), viewModel.progress.get())

            mini.playPauseButton.setImageDrawable(playIcon)
            mini.playPauseButton.setEnabled(true)
            full.playPauseImageView.setImageDrawable(playIcon)
            full.playPauseImageView.setEnabled(true)
        }
    }

    /**
     * No analytics here; the buttons show play but stay disabled until a later state enables them.
     */
    private fun onTrackError() {
        with(binding) {
            mini.playPauseButton.setImageDrawable(playIcon)
            mini.playPauseButton.setEnabled(false)
            full.playPauseImageView.setImageDrawable(playIcon)
            full.playPauseImageView.setEnabled(false)
        }
    }

    /**
     * Reports analytics before onPlayerIdle hides the sheet; the buttons end up disabled.
     */
    private fun onTrackStop() {
        with(binding) {
            sendAudioEndedAnalytics(viewModel.trackTitle.get(), viewModel.progress.get())

            mini.playPauseButton.setImageDrawable(playIcon)
            mini.playPauseButton.setEnabled(false)
            full.playPauseImageView.setImageDrawable(playIcon)
            full.playPauseImageView.setEnabled(false)
        }

        onPlayerIdle()
    }

    /**
     * Posts the "Audio Ended" analytics event through the settler.
     */
    private fun sendAudioEndedAnalytics(title: String?, percentComplete: Int?) {
        // Nothing is posted when either the title or the percent is missing.
        if (title == null) {
            return
        }

        if (percentComplete == null) {
            return
        }

        // The post is handed to settler.runDelayed instead of being sent on the spot.
        settler.runDelayed {
            analytics.postEvent(
                "Audio Ended",
                mapOf(
                    "title" to title,
                    "Percent Complete" to percentComplete.toString()
                )
            )
        }
    }

    fun playerCollapse() {
        playerBehavior.state = STATE_COLLAPSED
    }

    private fun playerExpand() {
        playerBehavior.state = STATE_EXPANDED
    }

    /**
     * Hides by collapsing to a zero peek rather than STATE_HIDDEN; the onStart visibility check
     * relies on this pairing.
     */
    private fun playerHide() {
        playerBehavior.setPeekHeight(0, true)
        playerBehavior.state = STATE_COLLAPSED

        (getLifecycleActivity())?.apply {
            // Returns the hardware volume keys to the platform default once audio is gone.
            volumeControlStream = AudioManager.USE_DEFAULT_STREAM_TYPE
        }

        // Publishes the resulting peek height, 0 here, so observers of the nav view model can
        // adjust to the player's size.
        navViewModel.playerHeightDPFlow.value = playerBehavior.peekHeight
    }

    private fun playerShow() {

        // Only acts when the peek is under 48dp, so a sheet that is already showing keeps its
        // state and is not forced back from expanded.
        if (playerBehavior.peekHeight < 48.getDp()) {
            // Force collapse
            playerBehavior.setPeekHeight(48.getDp(), true)
            playerBehavior.state = STATE_COLLAPSED

            (getLifecycleActivity())?.apply {
                // While the player is visible, the hardware volume keys control the music stream.
                volumeControlStream = AudioManager.STREAM_MUSIC
            }
        }

        // Publishes the peek height even when nothing changed, so a new observer still gets the
        // value.
        navViewModel.playerHeightDPFlow.value = playerBehavior.peekHeight
    }

    private fun setupBehavior() {
        playerBehavior.addBottomSheetCallback(object : BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Both rects are measured from the sheet on each slide event, so layout changes
                // are picked up during the drag.
                val rectArt = findLocationInParent(bottomSheet, binding.full.trackArtImageView)
                val rectThumb = findLocationInParent(bottomSheet, binding.mini.trackImageView)

                // Clamped to 0..1; offsets outside that range count as fully collapsed or fully
                // expanded.
                val offset = slideOffset.coerceIn(0.0f..1.0f)
                val oneMinusOffset = 1.0f - offset

                // Image currently animating.
                val animating = offset > 0.0f && oneMinusOffset > 0.0f

                // The real images hide only mid-slide; at 0 or 1 they show and the animated copy
                // hides, so exactly one set of artwork is visible.
                binding.mini.trackImageView.isInvisible = animating
                binding.full.trackArtImageView.isInvisible = animating

                binding.animatedArtImageView.updateLayoutParams<FrameLayout.LayoutParams> {
                    // Linear interpolation between the thumbnail and the full art: at offset 0.5,
                    // a 40-pixel thumbnail and 300-pixel art give a width of 170.
                    width = (offset * rectArt.width() + oneMinusOffset * rectThumb.width()).roundToInt()
                    height = (offset * rectArt.height() + oneMinusOffset * rectThumb.height()).roundToInt()
                    leftMargin = (offset * rectArt.left + oneMinusOffset * rectThumb.left).roundToInt()
                    topMargin = (offset * rectArt.top + oneMinusOffset * rectThumb.top).roundToInt()
                }

                // At the end of the animation, the animated image should have the "full expanded" image's
                // elevation, and at the start of the animation it should have the "collapsed player" image's elevation.
                with(binding.animatedArtImageView) {
                    elevation = offset * binding.full.trackArtImageView.elevation + oneMinusOffset * binding.mini.trackImageView.elevation
                    isInvisible = !animating
                }

                when {
                    // Mostly collapsed
                    slideOffset <= 0.1f -> {
                        binding.mini.collapsedPlayer.alpha = 1.0f
                        binding.mini.collapsedPlayer.show()
                        binding.full.expandedPlayer.alpha = 0.0f
                        binding.full.expandedPlayer.obscure()
                    }

                    // Cross-fade completely from collapsed to expanded
                    slideOffset < 0.3f -> {
                        // Fades the mini bar over offsets 0.1 to 0.3: at 0.2 its alpha is 1 - 0.1
                        // * 5 = 0.5, and it reaches 0 at 0.3; the full player's alpha simply
                        // equals the offset.
                        binding.mini.collapsedPlayer.alpha = 1.0f - ((slideOffset - 0.1f) * 5)
                        binding.mini.collapsedPlayer.show()
                        binding.full.expandedPlayer.alpha = slideOffset
                        binding.full.expandedPlayer.show()
                    }

                    // Mostly expanded
                    else -> {
                        binding.mini.collapsedPlayer.alpha = 0.0f
                        binding.mini.collapsedPlayer.obscure()
                        binding.full.expandedPlayer.alpha = slideOffset
                        binding.full.expandedPlayer.show()
                    }
                }
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    // The back handler is registered on expansion and removed on collapse; other
                    // states such as dragging and settling leave the registration as it is.
                    STATE_EXPANDED -> (getLifecycleActivity() as? BaseActivity)?.addOnBackPressedHandler(this@PlayerFragment)
                    STATE_COLLAPSED -> (getLifecycleActivity() as? BaseActivity)?.removeOnBackPressedHandler(this@PlayerFragment)
                }
            }
        })
    }

    private fun setupListeners() {
        binding.mini.collapsedPlayer.setOnClickListener {
            playerExpand()
        }

        // Consume all touches on the expanded player background.
        binding.full.expandedPlayer.setOnTouchListener { _, _ ->
            true
        }

        binding.full.shareImageView.setOnClickListener {
            // Does nothing when no track is loaded; otherwise it shares the current track as an
            // AUDIO item reference.
            currentItem?.let { currentItem ->
                navController.navigate(
                    MainNavGraphDirections.actionCircleShare(
                        ItemReference(
                            currentItem.albumId.toString(),
                            ItemReference.Type.AUDIO,
                            currentItem.title.preferEmpty(),
                            currentItem.imageRenditions,
                        )
                    )
                )
            }
        }

        binding.full.chevronImageView.setOnClickListener {
            playerCollapse()
        }

        binding.full.progressSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            private var wasPlaying = false

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only drags by the user seek; progress set from code is ignored, so display
                // updates never trigger a seek.
                if (fromUser) {
                    viewModel.seekTo((progress) / 100.5f)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // Pauses for the length of the drag and remembers whether pause() reported that
                // playback had been running.
                wasPlaying = viewModel.pause()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Resumes only if the track was playing before the drag, so a paused track stays
                // paused after a seek.
                if (wasPlaying) {
                    viewModel.play()
                }
            }
        })

        binding.full.volumeSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // Maps the 0..100 seek bar to a 0.0..1.0 volume; 73 becomes 0.73.
                    viewModel.setVolume((progress) / 100.0f)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        // The mute and volume icons jump straight to 0 and full volume; the seek bar catches up on
        // the next volume sample.
        binding.full.muteImageView.setOnClickListener {
            viewModel.setVolume(0f)
        }

        binding.full.volumeImageView.setOnClickListener {
            viewModel.setVolume(1f)
        }

        castManager.setupCastButton(requireContext(), binding.full.castImageView)
    }

    private fun setupObservers() {
        val group = LifecycleGroup(this)
        // Each collector restarts whenever the lifecycle reaches STARTED and is cancelled when it
        // drops below, so binding is only touched while the view is live.
        group.lifecycleOwner.lifecycleScope.launch {
            group.lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.hasNextTrackFlow.collect {
                    binding.full.nextImageView.isEnabled = it
                }
            }
        }
        group.lifecycleOwner.lifecycleScope.launch {
            group.lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.loopAlbumFlow.collect {
                    binding.full.repeatAlbumImageView.isActivated = it
                }
            }
        }
        group.lifecycleOwner.lifecycleScope.launch {
            group.lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.loopTrackLoader.collect {
                    binding.full.repeatTrackImageView.isActivated = it
                }
            }
        }
        group.lifecycleOwner.lifecycleScope.launch {
            group.lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.shuffleAlbumFlow.collect {
                    binding.full.shuffleImageView.isActivated = it
                }
            }
        }
    }

    private fun sampleVolume() {
        // Scales the view model's 0..1 volume to the seek bar's range: 0.73 becomes 73.
        val volumeProgress = (viewModel.volume * 100).roundToInt()
        binding.full.volumeSeekBar.progress = volumeProgress
        // Schedules the next sample for SAMPLE_PERIOD milliseconds from now.
        sampleTime = clock.millis() + SAMPLE_PERIOD
    }

    companion object {
        /**
         * Milliseconds between volume samples taken on progress ticks.
         */
        private const val SAMPLE_PERIOD = 500

        /**
         * @return The bounds of [view] relative to [parent].
         */
        private fun findLocationInParent(parent: View, view: View): Rect {
            // Adds up each ancestor's left and top until parent is reached; translation and scroll
            // offsets are not included.
            var left = 0
            var child: View = view
            var top = 0

            while (child != parent) {
                left += child.left
                top += child.top

                // Throws if the chain reaches a non-View parent before it reaches parent, meaning
                // view is not inside parent.
                child = child.parent as? View ?: error("View parent not found")
            }

            // The size comes from view itself, so the rect has its width and height placed at the
            // summed offset.
            return Rect(left, top, left + view.width, top + view.height)
        }
    }
}
