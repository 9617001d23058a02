/*
 * Shows full-screen video from launch arguments that are looked up through a "dataId" extra, and
 * feeds those arguments into the view model's argsFlow. The composed screen collects the view
 * model's URL, title and rendition flows, and it shows nothing until a stream URL arrives. A
 * player state created during composition is stored in a field, where the picture-in-picture
 * callbacks later reach its player view. Picture-in-picture starts when the user leaves the
 * activity, and only on a device that passes the support check. The activity finishes when audio
 * becomes active or when the picture-in-picture window is closed.
 */
package org.valnoria.gliv.ux.media.video

import android.app.PictureInPictureParams
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.Rational
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import co.touchlab.kermit.Logger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.valnoria.gliv.model.data.AllowRotation
import org.valnoria.gliv.ui.compose.theme.AppTheme
import org.valnoria.gliv.ui.util.NavHelper
import org.valnoria.mobile.image.ImageRenditions
import org.valnoria.mobile.media.PlayerApi
import org.valnoria.mobile.media.ServiceOrActivityCallback
import org.valnoria.mobile.ui.compose.ui.HandleLifecycle
import org.valnoria.mobile.util.LdsDeviceUtil

/**
 * Full-screen video for MediaVideoRoute, reached as the route's activity destination: the "dataId" extra names
 * the MediaVideoRoute.Args stored in NavHelper. Plays through the shared PlayerApi, with picture-in-picture
 * where the device allows it.
 */
@AndroidEntryPoint
class VideoActivity : Hilt_VideoActivity(), AllowRotation {

    /**
     * Created through the view model factory that the Hilt base class supplies.
     */
    private val viewModel by viewModels<VideoViewModel>()

    @Inject
    lateinit var navHelper: NavHelper

    @Inject
    lateinit var deviceUtil: LdsDeviceUtil

    @Inject
    lateinit var playerApi: PlayerApi

    /**
     * Built on first use in pictureInPictureStart and then reused.
     */
    var pictureInPictureParams: PictureInPictureParams.Builder? = null
    /**
     * Null until VideoScreen first composes, so the picture-in-picture code reaches the player
     * view through safe calls.
     */
    internal var state: VideoPlayerState? = null
    /**
     * Compose state, so a mode change recomposes the screen and hides or shows the app bar.
     */
    private var inPictureInPictureMode: Boolean by mutableStateOf(false)

    /**
     * Evaluated once, on first read, and cached for the life of the activity.
     */
    private val supportsPictureInPicture: Boolean by lazy { PictureInPictureSupportCheck(this)() }

    @Composable
    fun VideoScreen() {
        // Returns before any content is drawn while the stream URL is null.
        val streamUrl = viewModel.uiState.streamUrlFlow.collectAsStateWithLifecycle().value ?: return
        // An empty string stands in for a missing download URL.
        val downloadUrl = viewModel.uiState.downloadUrlFlow.collectAsStateWithLifecycle().value ?: ""
        val renditions = viewModel.uiState.renditionsFlow.collectAsStateWithLifecycle().value
        val title = viewModel.uiState.titleFlow.collectAsStateWithLifecycle().value
        val isActiveAudio = playerApi.isActiveAudioFlow.collectAsStateWithLifecycle().value
        var showAppBar by remember { mutableStateOf(true) }

        // The player's controls visibility drives the app bar, so both appear and hide together.
        val state = rememberVideoPlayerState(playerApi, onControlsShown = { isVisible -> showAppBar = isVisible })
        // Kept in the field on every composition, so the callbacks always reach the player state
        // that is currently live.
        this.state = state

        // Audio taking over the player ends the video screen.
        LaunchedEffect(isActiveAudio) {
            // A null value counts as false here.
            finishOnAudio(isActiveAudio == true)
        }

        AppTheme(false) {
            Box(modifier = Modifier.background(Color.Black, RectangleShape)) {
                VideoPlayer(
                    streamUrl = streamUrl,
                    downloadUrl = downloadUrl,
                    state = state,
                    modifier = Modifier.fillMaxSize(),
                    renditions = ImageRenditions(renditions),
                )
                // The app bar is never shown in picture-in-picture, even while the controls are
                // visible.
                AnimatedVisibility(
                    visible = showAppBar && !inPictureInPictureMode,
                    enter = fadeIn(),
                    exit = fadeOut(),
                ) {
                    VideoScreenAppBar(title, this@VideoActivity, videoTopAppBarActions)
                }

                HandleLifecycle(VideoScreenLifecycleObserver(this@VideoActivity))
            }
        }
    }

    fun getArgs(): MediaVideoRoute? {
        // Returns null when the extra is missing or when the stored data is not a
        // MediaVideoRoute.Args.
        val dataId = intent.extras?.getString("dataId") ?: return null
        val data = navHelper.getData(dataId) as? MediaVideoRoute.Args ?: return null
        // The fields are copied from the stored Args onto a new route that keeps the same dataId.
        return MediaVideoRoute(dataId = dataId).apply {
            downloadUrl = data.downloadUrl
            renditions = data.imageRenditions
            streamUrl = data.streamUrl
            title = data.title
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments, the error handler runs in a coroutine and onCreate returns before it
        // sets any content.
        val args = getArgs() ?: run {
            lifecycleScope.launch { onError() }
            return
        }
        viewModel.argsFlow.value = args

        // Handles back through a callback, so the default back behaviour does not run directly.
        onBackPressedDispatcher.addCallback(this) {
            ServiceOrActivityCallback(this@VideoActivity, 1).invoke(this)
        }

        setContent { VideoScreen() }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the intent first lets getArgs read the new extras; when they are invalid, the
        // current arguments stay in place.
        setIntent(intent)
        getArgs()?.let { viewModel.argsFlow.value = it }
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        // Updates the Compose state and the shared player, so both know about the mode change.
        inPictureInPictureMode = isInPictureInPictureMode
        playerApi.onPictureInPictureChange(isInPictureInPictureMode)

        // The player controls are hidden in the small window and come back on return to full
        // screen.
        if (isInPictureInPictureMode) {
            state?.playerView?.hideController()
        } else {
            state?.playerView?.showController()
        }

        // Closing the picture-in-picture window leaves the activity stopped: finish then.
        if (lifecycle.currentState == Lifecycle.State.CREATED) {
            finish()
        }
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        // Entering picture-in-picture when the user leaves keeps playback going in a small window.
        if (supportsPictureInPicture) {
            pictureInPictureStart()
        }
    }

    /**
     * Returns false when the device is not supported or when entering picture-in-picture throws;
     * otherwise it returns the platform's result.
     */
    fun pictureInPictureStart(): Boolean {
        if (!supportsPictureInPicture) {
            return false
        }
        state?.playerView?.hideController()
        // Each call sets a 16:9 aspect ratio and an empty action list on the reused builder.
        val params = (pictureInPictureParams ?: PictureInPictureParams.Builder().also { pictureInPictureParams = it })
            .setAspectRatio(Rational(16, 9))
            .setActions(listOf())
            .build()
        return try {
            enterPictureInPictureMode(params)
        } catch (e: Exception) {
            false
        }
    }

    companion object {
        val logger = Logger.withTag("VideoActivity")
    }
}
