/*
 * Renders placeholder screens for an EmptyState value and a few small drawing helpers.
 * EmptyStateLayout shows either the caller's content or the placeholder. EmptyState then stacks
 * the icon, title, subtitle, buttons and extra content in a centred column. EmptyStateIcon picks a
 * tinted icon, a theme-dependent image or a Lottie animation. Each piece is skipped when its
 * resource id is 0. Window width is sorted into three size classes, which are used to cap image
 * height and to answer isTablet; a thin vertical divider and a speech-bubble outline round out the
 * file.
 */
package org.valnoria.gliv.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.rememberLottieComposition
import org.valnoria.gliv.ui.compose.theme.LightColors
import org.valnoria.gliv.ui.widget.EmptyState

@Composable
fun EmptyState(
    emptyState: EmptyState,
    modifier: Modifier,
    scrollable: Boolean = false,
    extraContent: @Composable (ColumnScope.(state: EmptyState) -> Unit) = {},
    onButtonClick: () -> Unit = {},
    onOutlinedButtonClick: () -> Unit = {},
) {
    // With NOT_EMPTY nothing is emitted at all, not even an empty column, so a direct call with
    // that state draws nothing.
    if (emptyState == EmptyState.NOT_EMPTY)
        return

    val fillModifier = modifier.fillMaxSize()
    // The scroll state is only remembered when scrollable is true; with it, the centred column can
    // grow taller than its bounds and be scrolled.
    val columnModifier = if (scrollable) {
        fillModifier.verticalScroll(rememberScrollState())
    } else {
        fillModifier
    }

    Column(
        modifier = columnModifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        EmptyStateIcon(emptyState)

        // An id of 0 means "no title"; takeIf turns 0 into null so no Text is emitted.
        emptyState.titleId.takeIf { it != 0 }?.let { titleId ->
            Text(
                text = stringResource(titleId),
                modifier = Modifier.padding(horizontal = 44.dp, vertical = 2.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleLarge,
            )
        }

        emptyState.subtitleId.takeIf { it != 0 }?.let { subtitleId ->
            Text(
                text = stringResource(subtitleId),
                modifier = Modifier.padding(horizontal = 44.dp, vertical = 2.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge,
            )
        }

        EmptyStateButtons(
            emptyState = emptyState,
            onClick = onButtonClick,
            onOutlinedClick = onOutlinedButtonClick,
            extraContent = extraContent,
        )

        // Every state except ACTIVITIES_EMPTY gets a 100dp spacer at the bottom. Because the
        // column centres its children, this lifts the visible content by 50dp.
        if (emptyState != EmptyState.ACTIVITIES_EMPTY) {
            Spacer(Modifier.height(100.dp))
        }
    }
}

@Composable
fun ColumnScope.EmptyStateButtons(
    emptyState: EmptyState,
    onClick: () -> Unit,
    onOutlinedClick: () -> Unit,
    extraContent: @Composable (ColumnScope.(state: EmptyState) -> Unit),
) {
    // Each button appears only when its string id is nonzero. Both buttons use the same 236dp
    // width and side padding so they line up. The outlined one may be shown disabled through
    // buttonId2Enabled.
    if (emptyState.buttonId != 0) {
        Button(
            onClick = onClick,
            modifier = Modifier
                .padding(start = 16.dp, top = 36.dp, end = 16.dp)
                .width(236.dp),
        ) {
            Text(stringResource(emptyState.buttonId))
        }
    }

    if (emptyState.buttonId2 != 0) {
        OutlinedButton(
            onClick = onOutlinedClick,
            modifier = Modifier
                .padding(start = 16.dp, top = 12.dp, end = 16.dp)
                .width(236.dp),
            enabled = emptyState.buttonId2Enabled,
        ) {
            Text(stringResource(emptyState.buttonId2))
        }
    }

    // Runs last, below the buttons, in the same ColumnScope, and receives the state so callers can
    // vary it per state.
    extraContent(emptyState)
}

@Composable
fun EmptyStateIcon(state: EmptyState) {
    // The description falls back from title to subtitle; if both ids are 0 it is null.
    val contentDescription = state.titleId.takeIf { it != 0 }?.let { stringResource(it) }
        ?: state.subtitleId.takeIf { it != 0 }?.let { stringResource(it) }

    // Priority is iconId, then imageId, then the Lottie spec; if all are absent, nothing is drawn.
    if (state.iconId != 0) {
        Icon(
            painter = painterResource(state.iconId),
            contentDescription = contentDescription,
            modifier = Modifier
                .padding(bottom = 25.dp)
                .size(84.dp),
            tint = MaterialTheme.colorScheme.primary,
        )
    } else if (state.imageId != 0) {
        Image(
            painter = painterResource(
                id = if (MaterialTheme.colorScheme.background == LightColors.background) {
                    state.imageId
                } else {
                    state.darkImageId
                }
            ),
            contentDescription = contentDescription,
            modifier = Modifier
                .padding(bottom = 16.dp)
                .heightIn(max = if (calculateWindowSize() != WindowSize.Large) 225.dp else 175.dp)
        )
    } else {
        state.lottieCompositionSpec?.let { lottieCompositionSpec ->
            val (lottieModifier, speed) = when (state) {
                // ACCOUNT gets a 300dp-high box drawn at 2.5x scale and played at half speed.
                // scale changes only drawing, not the space taken in layout, so the animation can
                // spill past its bounds.
                EmptyState.ACCOUNT -> Modifier
                    .height(300.dp)
                    .scale(2.5f)
                    .fillMaxWidth()
                    .aspectRatio(4f) to .5f
                else -> Modifier
                    .padding(32.dp)
                    .size(152.dp) to 1f
            }
            // The composition value is null until loading finishes; iterations comes from the
            // state.
            LottieAnimation(
                composition = rememberLottieComposition(lottieCompositionSpec).value,
                modifier = lottieModifier,
                speed = speed,
                iterations = state.lottieIterations,
            )
        }
    }
}

@Composable
fun EmptyStateLayout(
    emptyState: EmptyState,
    modifier: Modifier = Modifier,
    scrollable: Boolean = false,
    onButtonClick: () -> Unit = {},
    onOutlinedButtonClick: () -> Unit = {},
    extraContent: @Composable (ColumnScope.(state: EmptyState) -> Unit) = {},
    content: @Composable () -> Unit,
) {
    // Switches between the real content and the placeholder; extraContent and the click handlers
    // only matter in the placeholder branch.
    if (emptyState == EmptyState.NOT_EMPTY) {
        content()
    } else {
        EmptyState(
            emptyState = emptyState,
            modifier = modifier,
            scrollable = scrollable,
            extraContent = extraContent,
            onButtonClick = onButtonClick,
            onOutlinedButtonClick = onOutlinedButtonClick,
        )
    }
}

@Composable
fun VerticalLine(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.2f),
    width: Dp = 1.dp,
) {
    // fillMaxHeight makes the line span the parent's height, so it needs a parent with bounded
    // height.
    Box(
        modifier = modifier
            .fillMaxHeight()
            .width(width)
            .background(color, RectangleShape)
    )
}

@Composable
fun calculateWindowSize(): WindowSize {
    // Width is converted from pixels to dp. For example, 1080px at density 2.75 gives about
    // 392.7dp, which falls under 600 and counts as Small.
    val widthPixels = LocalContext.current.resources.displayMetrics.widthPixels
    val density = LocalContext.current.resources.displayMetrics.density
    val widthDp = widthPixels / density

    return when {
        widthDp < 600 ->
            WindowSize.Small

        widthDp < 840 ->
            WindowSize.Medium

        else ->
            WindowSize.Large
    }
}

/**
 * Anything wider than a phone counts as a tablet.
 */
@Composable
fun isTablet(): Boolean = calculateWindowSize() != WindowSize.Small

@Composable
fun comicBubbleShape(radius: Dp): GenericShape {
    // Converts the dp radius to pixels once. For example, 8dp at density 3 gives 24px.
    val radiusPx = LocalContext.current.resources.displayMetrics.density * radius.value

    // The rounded body starts radiusPx from the left edge, leaving a strip for the tail.
    return GenericShape { size, _ ->
        val mainRect = RoundRect(
            left = radiusPx,
            top = 0f,
            right = size.width,
            bottom = size.height,
            radiusX = radiusPx,
            radiusY = radiusPx,
        )
        addRoundRect(mainRect)
        // Tail of the bubble in the bottom-left corner
        moveTo(radiusPx, size.height - radiusPx)
        // The tail curves from (r, h−r) through the control point (r, h) to the tip (0, h). It
        // then runs along the bottom to (2r, h), and close() returns to the start. With r=24 and
        // h=100, the points are (24,76), (0,100) and (48,100). The tail overlaps the body's
        // rounded bottom-left corner.
        quadraticTo(
            radiusPx,
            size.height,
            0f,
            size.height
        )
        lineTo(radiusPx * 2, size.height)
        close()
    }
}
