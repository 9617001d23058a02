/*
 * Plays a video stream in a full-screen Compose player and moves it into picture-in-picture (PiP)
 * when the user presses back or leaves the app. onCreate reads a dataId from the intent, looks up
 * the stored route arguments through NavHelper and hands them to VideoViewModel before building
 * the UI, and VideoScreen then waits for the view model's stream URL. The composed player state is
 * copied into the `state` field so that lifecycle callbacks outside composition can hide or show
 * the player controls. The `inPictureInPictureMode` flag is Compose state shared by the back
 * callback, the PiP change callback and the top app bar's visibility.
 */
package org.valnoria.gliv.ux.media.video

import android.app.PictureInPictureParams
import android.content.Intent
import android.content.pm.PackageManager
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
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.valnoria.gliv.model.data.AllowRotation
import org.valnoria.gliv.ui.compose.scaffold.MenuIconBack
import org.valnoria.gliv.ui.compose.theme.AppTheme
import org.valnoria.gliv.ui.util.NavHelper
import org.valnoria.liv.R
import org.valnoria.mobile.ui.compose.ui.HandleLifecycle
import org.valnoria.mobile.ui.ext.toast
import org.valnoria.mobile.util.LdsDeviceUtil

@AndroidEntryPoint
class VideoActivityOld : Hilt_VideoActivityOld(), AllowRotation {

    private val viewModel by viewModels<VideoViewModel>()

    @Inject
    lateinit var navHelper: NavHelper

    @Inject
    lateinit var deviceUtil: LdsDeviceUtil

    /**
     * The builder is created by pictureInPictureStart and reused after that, so VideoScreen's
     * PiP-actions callback does nothing until PiP has been requested once.
     */
    var pictureInPictureParams: PictureInPictureParams.Builder? = null
    /**
     * Assigned on every composition of VideoScreen and null until content is composed, so the PiP
     * methods skip controller handling before then.
     */
    var state: VideoPlayerStateOld? = null
    /**
     * Backed by Compose state so that writes from the back callback or
     * onPictureInPictureModeChanged recompose the app bar's visibility.
     */
    private var inPictureInPictureMode: Boolean by mutableStateOf(false)

    // Picture-in-picture is not used on ChromeOS (ARC) devices
    private val supportsPictureInPicture: Boolean by lazy {
        // Both checks must hold: the device reports the PiP feature and does not report the second
        // system feature.
        deviceUtil.application.packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE) &&
                deviceUtil.application.packageManager.hasSystemFeature("org.chromium.arc.device_management").not()
    }

    @Composable
    fun VideoScreen() {
        // Nothing is composed while the stream URL is null, so the window stays black until the
        // view model emits a URL.
        val streamUrl = viewModel.uiState.streamUrlFlow.collectAsStateWithLifecycle().value ?: return
        var showAppBar by remember { mutableStateOf(true) }
        val title = viewModel.uiState.titleFlow.collectAsStateWithLifecycle().value

        val onControlVisibilityChanged: (Boolean) -> Unit = { isVisible ->
            showAppBar = isVisible
        }

        // The Boolean argument is ignored: each call clears the actions and pushes the rebuilt
        // params to the system.
        val onPictureInPictureActions: (Boolean) -> Unit = {
            if (supportsPictureInPicture) {
                pictureInPictureParams?.let { params ->
                    params.setActions(listOf())
                    setPictureInPictureParams(params.build())
                }
            }
        }

        val context = LocalContext.current
        // remember keeps one player state across recompositions, so the callbacks passed here are
        // the ones captured in the first composition.
        val state = remember { VideoPlayerStateOld(context, onControlVisibilityChanged, onPictureInPictureActions, ::finish) }
        // Publishes the state to onPictureInPictureModeChanged and pictureInPictureStart, which
        // run outside composition.
        this.state = state
        // Keyed on the remembered state, so effect() runs once and its dispose result runs when
        // VideoScreen leaves composition.
        DisposableEffect(state) {
            state.effect()
        }

        AppTheme(forceDarkTheme = false) {
            Box(modifier = Modifier.background(Color.Black, RectangleShape)) {
                VideoPlayerOld(
                    sourceUrl = streamUrl,
                    state = state,
                    modifier = Modifier
                        .fillMaxSize()
                )
                // The bar is shown only when the player controls are visible and the activity is
                // not in PiP, so the PiP window shows only video.
                AnimatedVisibility(
                    visible = showAppBar && this@VideoActivityOld.inPictureInPictureMode.not(),
                    enter = fadeIn(),
                    exit = fadeOut(),
                ) {
                    TopAppBar(
                        title = {
                            Text(title, color = Color.White)
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.TopStart),
                        navigationIcon = {
                            MenuIconBack(onClick = this@VideoActivityOld::finish)
                        },
                        backgroundColor = Color.Black.copy(alpha = .3f),
                        contentColor = Color.White,
                        elevation = 0.dp,
                    )
                }

                // Immersive mode: hide the system bars while the video is shown
                HandleLifecycle { _, event ->
                    when (event) {
                        Lifecycle.Event.ON_START -> {
                            // The insets controller needs the player view, so if it is still null
                            // at ON_START the system bars stay visible until the next start.
                            WindowCompat.setDecorFitsSystemWindows(window, false)
                            state.playerView?.also { playerView ->
                                WindowInsetsControllerCompat(this@VideoActivityOld.window, playerView)
                                    .apply {
                                        hide(WindowInsetsCompat.Type.systemBars())
                                        setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE)
                                    }
                            }
                        }

                        else -> Unit
                    }
                }
            }
        }
    }

    /**
     * Returns null only when the intent has no dataId; if NavHelper holds no matching Args, a
     * route carrying just the dataId is returned.
     */
    fun getArgs(): MediaVideoRouteOld? {
        val dataId = intent.extras?.getString("dataId")
            ?: return null
        val args = MediaVideoRouteOld(dataId = dataId)
        (navHelper.getData(dataId) as? MediaVideoRouteOld.Args)
            ?.also { data ->
                args.downloadUrl = data.downloadUrl
                // Renditions are cleared whatever the stored data holds.
                args.renditions = null
                args.streamUrl = data.streamUrl
                args.title = data.title
            }

        return args
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments the activity shows an error and finishes before setContent, so no
        // screen is built.
        val args = getArgs() ?: run {
            toast(R.string.general_error)
            finish()
            return
        }

        viewModel.setArgs(args)

        // Back first tries PiP; the activity finishes only when PiP is unsupported or could not be
        // entered.
        onBackPressedDispatcher.addCallback(this) {
            inPictureInPictureMode = pictureInPictureStart()
            if (inPictureInPictureMode.not()) finish()
        }

        setContent { VideoScreen() }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent lets getArgs read the new extras; if they lack a dataId, the
        // current video keeps playing.
        setIntent(intent)

        val args = getArgs() ?: run {
            toast(R.string.general_error)
            return
        }

        viewModel.setArgs(args)
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        this@VideoActivityOld.inPictureInPictureMode = isInPictureInPictureMode

        // Entering PiP hides the controls; leaving it shows them again, without timeout when the
        // player view asks for that.
        if (isInPictureInPictureMode) {
            state?.playerView?.controller?.hide()
        } else {
            state?.playerView?.also { playerView ->
                playerView.showController(playerView.shouldShowControllerIndefinitely())
            }
        }

        // Finish when the lifecycle is back at CREATED (activity stopped)
        if (lifecycle.currentState == Lifecycle.State.CREATED) {
            finish()
        }
    }

    /**
     * Home or recents navigation moves the video into PiP when supported; the result is ignored
     * because the activity stays either way.
     */
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        if (supportsPictureInPicture) {
            pictureInPictureStart()
        }
    }

    /**
     * Returns true only when PiP is supported and the system accepts the request; any exception
     * from enterPictureInPictureMode is reported as false.
     */
    fun pictureInPictureStart(): Boolean {
        if (supportsPictureInPicture) {
            state?.playerView?.controller?.hide()
            if (pictureInPictureParams == null) {
                pictureInPictureParams = PictureInPictureParams.Builder()
            }
            return pictureInPictureParams?.run {
                // The aspect ratio is fixed at 16:9 regardless of the video's actual size.
                setAspectRatio(Rational(16, 9))
                setActions(listOf())
                return@run build()
            }?.let {
                try {
                    enterPictureInPictureMode(it)
                } catch (e: Exception) {
                    false
                }
            } ?: false
        }

        return false
    }
}
