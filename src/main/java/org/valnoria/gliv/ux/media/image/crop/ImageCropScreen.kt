/*
 * Builds the crop screen's state from a view model and draws it: a stateless overload renders a
 * top bar, a crop area that fills the height left over, and a row of photo tools. The first
 * overload wraps the view model's rotate, commit and result calls in an ImageCropState that is
 * remembered per crop shape, model and navigator. It hands that state to the second overload, so
 * the second one can also be driven by any other ImageCropState. Back and Done both go through
 * actions that take the same state and navigator.
 */
package org.valnoria.gliv.ux.media.image.crop

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.RotateRight
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.base.NavigationHandler
import org.valnoria.gliv.ui.compose.scaffold.MenuIconBack
import org.valnoria.gliv.ui.compose.scaffold.OurAppBar
import org.valnoria.gliv.ux.nav.MainAppScaffold
import org.valnoria.liv.R

/**
 * The shape of the kept area the crop overlay cuts out.
 */
enum class CropShape {
    Circular,
    Rounded,
    SoftCornered,
    SharpCornered,
}

/**
 * Crop drags the crop rectangle; PanZoom moves and scales the photo under it.
 */
enum class PhotoMode {
    Crop,
    PanZoom,
}

/**
 * What the crop screen hands back: the flag named after it is set on the caller's back-stack entry.
 */
enum class CropResult {
    Cropped,
    Cancelled,
}

/**
 * The crop screen over [model]'s photo: the result goes to the previous back-stack entry.
 */
@Composable
fun ImageCropScreen(
    cropShape: CropShape,
    model: ImageCropViewModel,
) {
    val navigator = LocalNavigator.current
    // Remembered so that recomposition reuses one state object; a new cropShape, model or
    // navigator builds a fresh state and drops the old one.
    val state = remember(cropShape, model, navigator) {
        ImageCropState(
            cropShape = cropShape,
            photoFlow = model.photoFlow,
            rotatePhoto = ImageCropViewModelRotatePhoto(model),
            commit = ImageCropViewModelCommit(model),
            returnResult = ImageCropViewModelReturnResult(navigator?.navController),
        )
    }
    // The stateless overload does all the drawing, and this one only adds the view model wiring
    // and its navigation handling.
    ImageCropScreen(state)

    NavigationHandler(model)
}

@Composable
fun ImageCropScreen(state: ImageCropState) {
    // Read again here rather than passed in, so the stateless overload also works when it is
    // called directly with a state.
    val navigator = LocalNavigator.current
    val scope = rememberCoroutineScope()
    // Collected with the lifecycle, so updates stop while the screen is below the started state.
    val photo by state.photoFlow.collectAsStateWithLifecycle()

    MainAppScaffold(
        topBar = {
            AppBar(
                onNavigateBack = ImageCropNavigationAction(state, navigator),
                onAction = CropCommitAction(scope, state, navigator),
            )
        },
        showPlayerSheet = false,
    ) { padding ->
        Column(
            Modifier
                .fillMaxSize()
                .padding(padding)
        ) {
            // The weight gives the crop area all height not used by the tool row, and the
            // constraints scope is passed to PhotoCropContent so it can size itself.
            BoxWithConstraints(
                Modifier
                    .weight(1f)
                    .fillMaxWidth()
            ) {
                PhotoCropContent(state, photo)(this)
            }
            // Placed after the weighted box, so the tool row keeps its own height at the bottom.
            PhotoTools(state, Modifier.fillMaxWidth())
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun AppBar(onNavigateBack: () -> Unit, onAction: () -> Unit) {
    // The title is held to one line with an ellipsis; the Done action commits through the action
    // passed in.
    OurAppBar(
        title = {
            Text(
                text = stringResource(R.string.profile_photo_adjust_title),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        },
        navigationIcon = { MenuIconBack(onClick = onNavigateBack) },
        actions = {
            TextButton(onClick = onAction) {
                Text(stringResource(R.string.action_done))
            }
        },
    )
}

/**
 * Rotate left, crop / pan-zoom mode and rotate right.
 */
@Composable
internal fun PhotoTools(state: ImageCropState, modifier: Modifier) {
    // The buttons are spaced evenly, in this order: rotate left, mode toggle, rotate right.
    Row(modifier, horizontalArrangement = Arrangement.SpaceEvenly) {
        IconButton(onClick = RotateLeftAction(state)) {
            RotateLeftIcon()
        }
        IconButton(onClick = ToggleModeAction(state)) {
            // The icon follows the state's current mode.
            PhotoToolsModeIcon(state)
        }
        IconButton(onClick = RotateRightAction(state)) {
            Icon(
                imageVector = Icons.Outlined.RotateRight,
                contentDescription = stringResource(R.string.profile_photo_adjust_rotate_left_acc),
                tint = MaterialTheme.colorScheme.primary,
            )
        }
    }
}

@Composable
internal fun CropOverlay(state: ImageCropState, modifier: Modifier) {
    // The overlay reads the shared crop rectangle from the state and uses the theme's primary
    // color, so the handles match the tool icons.
    CropOverlayContent(modifier, state, state.cropRectState, MaterialTheme.colorScheme.primary)()
}

/**
 * Calls outside a composition can draw with an explicit color and rectangle.
 */
internal fun DrawScope.drawCropOverlay(state: ImageCropState, color: Color, rectState: MutableState<Rect>) {
    CropOverlayDrawLambda(state, color, rectState)(this)
}
