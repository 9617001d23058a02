/*
 * Drives playback through a MediaController that connects asynchronously to the MediaService
 * session, and mirrors the controller's state into StateFlows for the screens. Until the
 * connection completes, or if it fails, controller is null and the methods that read it return
 * without effect. Once connected, player callbacks feed a single PlayState through update, and the
 * derived flows (current item, playing, next, previous, active audio and video) are built on it
 * eagerly in coroutineScope. Repeat, shuffle, mute and picture-in-picture have their own flows,
 * and registered update listeners are told of each change of isPlaying.
 */
package org.valnoria.mobile.media

import android.content.ComponentName
import android.content.Context
import androidx.core.content.ContextCompat
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import co.touchlab.kermit.Logger
import java.util.Locale
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import org.valnoria.mobile.media.ui.ControlState
import org.valnoria.mobile.media.ui.ProgressState

/**
 * Plays media through a MediaController connected to the MediaService session, and publishes the player's state
 * as flows for the screens. Subclasses report the start and end of each item.
 */
open class PlayerManager(
    private val app: Context,
    val coroutineScope: CoroutineScope,
    val mainDispatcher: CoroutineDispatcher,
) : PlayerApi {

    /** The connected controller; null until the session connection is made. */
    var controller: MediaController? = null
        private set

    /** The items last given to playItems, in order. */
    var playlist: List<Playable> = emptyList()

    /**
     * The single source of play state: only update replaces it, and the derived flows below read
     * from it.
     */
    private val _playStateFlow = MutableStateFlow(PlayState())
    override val playStateFlow: StateFlow<PlayState> = _playStateFlow.asStateFlow()

    /**
     * Public and mutable, so writers outside this class can set it; here it is only read, by the
     * active audio and video flows.
     */
    val playbackStateFlow = MutableStateFlow(Player.STATE_IDLE)

    /**
     * Internal rather than private, so other classes in this module can write the player type,
     * while screens get the read-only view.
     */
    internal val _playerTypeFlow = MutableStateFlow<String?>(null)
    override val playerTypeFlow: StateFlow<String?> = _playerTypeFlow.asStateFlow()

    internal val _progressStateFlow = MutableStateFlow(ProgressState())
    override val progressStateFlow: StateFlow<ProgressState> = _progressStateFlow.asStateFlow()

    private val _controlStateFlow = MutableStateFlow(ControlState())
    override val controlStateFlow: StateFlow<ControlState> = _controlStateFlow.asStateFlow()

    private val _isMutedFlow = MutableStateFlow(false)
    override val isMutedFlow: StateFlow<Boolean> = _isMutedFlow.asStateFlow()

    private val _isPictureInPictureModeFlow = MutableStateFlow(false)
    override val isPictureInPictureModeFlow: StateFlow<Boolean> = _isPictureInPictureModeFlow.asStateFlow()

    /**
     * Started eagerly so its value is current even with no collectors; isPlayingNow reads it
     * synchronously.
     */
    override val currentItemFlow: StateFlow<Playable?> =
        PlayerManagerCurrentItemFlow(_playStateFlow, this).stateIn(coroutineScope, SharingStarted.Eagerly, null)

    override val isPlayingFlow: StateFlow<Boolean> =
        PlayerManagerPlayingFlow(playStateFlow).stateIn(coroutineScope, SharingStarted.Eagerly, false)

    override val hasNextItemFlow: StateFlow<Boolean> =
        PlayerManagerHasNextFlow(_playStateFlow).stateIn(coroutineScope, SharingStarted.Eagerly, false)

    override val hasPreviousItemFlow: StateFlow<Boolean> =
        PlayerManagerHasPreviousFlow(_playStateFlow).stateIn(coroutineScope, SharingStarted.Eagerly, false)

    /**
     * A change of the current item, the playing flag or the playback state recomputes the answer;
     * it is null only before the first combined value.
     */
    override val isActiveAudioFlow: StateFlow<Boolean?> = PlayerManagerIsActiveAudio(this).let { isActiveAudio ->
        combine(currentItemFlow, isPlayingFlow, playbackStateFlow) { item, playing, state -> isActiveAudio(item, playing, state) }
            .stateIn(coroutineScope, SharingStarted.Eagerly, null)
    }

    override val isActiveVideoFlow: StateFlow<Boolean?> = PlayerManagerIsActiveVideo(this).let { isActiveVideo ->
        combine(currentItemFlow, isPlayingFlow, playbackStateFlow) { item, playing, state -> isActiveVideo(item, playing, state) }
            .stateIn(coroutineScope, SharingStarted.Eagerly, null)
    }

    /**
     * Iterated over a snapshot, so a listener can add or remove listeners from inside onUpdate
     * without disturbing the loop.
     */
    private val listeners = CopyOnWriteArraySet<PlayerApi.UpdateListener>()

    init {
        val sessionToken = SessionToken(app, ComponentName(app, MediaService::class.java))
        // buildAsync returns at once, and the controller arrives later through the future.
        val controllerFuture = MediaController.Builder(app, sessionToken)
            .setListener(PlayerManagerControllerListener(this))
            .buildAsync()
        // Runs on the main thread once the future completes, whether it succeeded or not.
        controllerFuture.addListener({
            // After a failed connection, controller stays null, no player listener is added and
            // update returns early.
            controller = try {
                controllerFuture.get()
            } catch (e: Exception) {
                logger.e(e) { "Unable to connect to the media session" }
                null
            }
            controller?.addListener(object : Player.Listener {
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    update(IsPlayingUpdate(isPlaying))
                    // Update listeners get the new flag only after playStateFlow already holds it.
                    listeners.forEach { it.onUpdate(isPlaying) }
                }

                override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                    update(WithPlayWhenReady(playWhenReady))
                }

                // A repeat change and a shuffle change both rebuild the whole control state from
                // the controller.
                override fun onRepeatModeChanged(repeatMode: Int) = updateControlState()

                override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) = updateControlState()

                override fun onVolumeChanged(volume: Float) {
                    _isMutedFlow.value = volume == 0f
                }
            })
            // update then reads the items and state that the session holds at connection time.
            PlayerManagerSetupRunnable(this).run()
            update()
        }, ContextCompat.getMainExecutor(app))
    }

    /** Called when an item starts playing. */
    open fun postMediaStarted(playable: Playable) {}

    /** Called when an item has played to its end. */
    open fun postMediaEnded(playable: Playable) {}

    /**
     * Passes the current play state to block and publishes its result as the new state.
     */
    override fun update(block: (prev: PlayState) -> PlayState) {
        _playStateFlow.value = block(_playStateFlow.value)
    }

    /** Reads the play state again from the controller. */
    fun update() {
        val player = controller ?: return
        // Copies every queued item out of the controller by index, from 0 to mediaItemCount - 1;
        // an empty queue gives an empty list.
        val mediaItems = (0 until player.mediaItemCount).map { player.getMediaItemAt(it) }
        update(PlayStateFromPlayer(mediaItems, player))
        updateControlState()
    }

    private fun updateControlState() {
        val player = controller ?: return
        _controlStateFlow.value = ControlState(
            repeatAlbum = player.repeatMode == Player.REPEAT_MODE_ALL,
            repeatTrack = player.repeatMode == Player.REPEAT_MODE_ONE,
            shuffleTracks = player.shuffleModeEnabled,
        )
    }

    override fun onPlayPause() {
        val player = controller ?: return
        if (player.isPlaying) {
            player.pause()
        } else {
            // A stopped or failed player is in STATE_IDLE and must be prepared before play has an
            // effect.
            if (player.playbackState == Player.STATE_IDLE) player.prepare()
            // At STATE_ENDED, seeking to the default position lets play start the current item
            // again rather than stay at the end.
            if (player.playbackState == Player.STATE_ENDED) player.seekToDefaultPosition()
            player.play()
        }
    }

    override fun playItems(index: Int, items: List<Playable>) {
        PlayerManagerPlayItems(this, items, index)()
    }

    override fun onPreviousItem() {
        controller?.seekToPreviousMediaItem()
    }

    override fun onNextItem() {
        controller?.seekToNextMediaItem()
    }

    override fun onStop() {
        controller?.stop()
        update()
    }

    override fun onPause() {
        controller?.pause()
    }

    override fun onShuffleToggle() {
        controller?.let { it.shuffleModeEnabled = !it.shuffleModeEnabled }
    }

    override fun onRepeatAlbumToggle() {
        // Toggles only between ALL and OFF; from REPEAT_MODE_ONE it switches to ALL.
        controller?.let { it.repeatMode = if (it.repeatMode == Player.REPEAT_MODE_ALL) Player.REPEAT_MODE_OFF else Player.REPEAT_MODE_ALL }
    }

    override fun onPictureInPictureChange(isInPictureInPicture: Boolean) {
        _isPictureInPictureModeFlow.value = isInPictureInPicture
    }

    /** Seeks to [progress] (0 to 1) of the current item. */
    override fun onProgressChange(progress: Float) {
        val player = controller ?: return
        // Returns when the duration is unknown or not positive. For example, a 200000 ms item at
        // progress 0.25 seeks to 50000 ms, and a progress of 1.4 is clamped to 1, the end.
        val duration = player.duration.takeIf { it > 0 } ?: return
        player.seekTo((duration * progress.coerceIn(0f, 1f)).toLong())
    }

    override fun onMuteToggle() {
        val player = controller ?: return
        // Any volume other than exactly 0 mutes to 0, and unmuting always restores full volume 1,
        // not the earlier level.
        player.volume = if (player.volume == 0f) 1f else 0f
    }

    override fun listenerAdd(listener: PlayerApi.UpdateListener) {
        listeners.add(listener)
    }

    override fun listenerRemove(listener: PlayerApi.UpdateListener) {
        listeners.remove(listener)
    }

    /**
     * True only for a non-null id that matches the current item while it plays; it reads the
     * eagerly kept values, so it needs no suspension.
     */
    override fun isPlayingNow(mediaId: String?): Boolean =
        mediaId != null && currentItemFlow.value?.mediaId == mediaId && isPlayingFlow.value

    fun getStateName(playbackState: Int): String = when (playbackState) {
        Player.STATE_IDLE -> "idle"
        Player.STATE_BUFFERING -> "buffering"
        Player.STATE_READY -> "ready"
        Player.STATE_ENDED -> "ended"
        else -> "unknown"
    }

    /** "m:ss", or "h:mm:ss" from one hour on. */
    fun Duration.toTimeString(): String = toComponents { hours, minutes, seconds, _ ->
        if (hours > 0) String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds)
        else String.format(Locale.getDefault(), "%d:%02d", minutes, seconds)
    }

    companion object {
        val logger = Logger.withTag("PlayerManager")
    }
}
