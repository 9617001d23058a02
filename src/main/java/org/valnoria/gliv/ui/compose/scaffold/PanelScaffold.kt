/*
 * Lays out a list pane and a detail pane under a shared top bar, navigation and player sheet,
 * picking one of three arrangements from the window size and whether a drawer can be shown.
 * PanelScaffold reads the open flag and the optional DrawerState from a CircleDrawerState. Large
 * windows get a drawer panel that slides in over a scrim. Smaller windows get a
 * ModalNavigationDrawer flipped to open from the end side, or no drawer at all. Every path ends in
 * MainAppScaffold wrapping ListDetailScaffoldContent, which stacks the tab bar above a weighted
 * row of list and detail.
 */
package org.valnoria.gliv.ui.compose.scaffold

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DrawerDefaults
import androidx.compose.material3.DrawerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.ui.compose.WindowSize
import org.valnoria.gliv.ui.compose.calculateWindowSize
import org.valnoria.gliv.ux.circle.CircleDrawerState
import org.valnoria.gliv.ux.circle.rememberCircleDrawerState
import org.valnoria.gliv.ux.nav.MainAppScaffold

/**
 * Chooses the arrangement; gesturesEnabled only reaches the modal drawer path, and the default
 * state is remembered per composition using the given analytics.
 */
@Composable
fun PanelScaffold(
    analytics: Analytics,
    topBar: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    showNavigation: Boolean,
    showPlayer: Boolean = true,
    tabBar: @Composable () -> Unit = {},
    floatingActionButton: @Composable () -> Unit = {},
    drawer: (@Composable ColumnScope.() -> Unit)? = null,
    state: CircleDrawerState = rememberCircleDrawerState(analytics),
    list: @Composable () -> Unit,
    detail: @Composable () -> Unit,
    gesturesEnabled: Boolean = true,
) {
    val layoutDirection = LocalLayoutDirection.current
    val windowSize = calculateWindowSize()

    // showDrawer drives only the large layout, while drawerState drives only the modal drawer
    // below; drawerState can be null.
    val showDrawer = state.isOpen
    val drawerState = state.drawerState

    // The large path needs no DrawerState: it passes the nullable drawer through and shows it
    // whenever state.isOpen is true.
    if (windowSize == WindowSize.Large) {
        PanelScaffoldLarge(
            modifier = modifier,
            showDrawer = showDrawer,
            topBar = topBar,
            showNavigation = showNavigation,
            showPlayer = showPlayer,
            floatingActionButton = floatingActionButton,
            windowSize = windowSize,
            tabBar = tabBar,
            list = list,
            detail = detail,
            layoutDirection = layoutDirection,
            drawer = drawer
        )
    } else {
        // Both the drawer content and a DrawerState are required; if either is null the smaller
        // layouts render without any drawer.
        if (drawer != null && drawerState != null) {
            PanelScaffoldWithDrawer(
                layoutDirection = layoutDirection,
                drawer = drawer,
                drawerState = drawerState,
                modifier = modifier,
                topBar = topBar,
                showNavigation = showNavigation,
                showPlayer = showPlayer,
                floatingActionButton = floatingActionButton,
                windowSize = windowSize,
                tabBar = tabBar,
                list = list,
                detail = detail,
                gesturesEnabled = gesturesEnabled
            )
        } else {
            // Drawerless fallback: the same scaffold and content as the other paths, only without
            // a drawer wrapper.
            MainAppScaffold(
                modifier = modifier,
                topBar = topBar,
                extraPadding = true,
                showNavigation = showNavigation,
                showPlayerSheet = showPlayer,
                sheetContent = floatingActionButton
            ) { paddingValues ->
                ListDetailScaffoldContent(paddingValues, windowSize, tabBar, list, detail)
            }
        }
    }
}

/**
 * Builds the drawer as an overlay instead of a ModalNavigationDrawer: the Box stacks the scaffold,
 * a scrim and the drawer panel in that order, so each later child draws over the earlier ones.
 */
@Composable
fun PanelScaffoldLarge(
    modifier: Modifier,
    showDrawer: Boolean,
    topBar: @Composable () -> Unit,
    showNavigation: Boolean,
    showPlayer: Boolean,
    floatingActionButton: @Composable () -> Unit,
    windowSize: WindowSize,
    tabBar: @Composable () -> Unit,
    list: @Composable (() -> Unit)?,
    detail: @Composable () -> Unit,
    layoutDirection: LayoutDirection,
    drawer: (@Composable ColumnScope.() -> Unit)?,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The caller's modifier is applied to the enclosing Box, so the scaffold itself gets none.
        MainAppScaffold(
            topBar = topBar,
            extraPadding = true,
            showNavigation = showNavigation,
            showPlayerSheet = showPlayer,
            sheetContent = floatingActionButton
        ) { paddingValues ->
            ListDetailScaffoldContent(paddingValues, windowSize, tabBar, list, detail)
        }
        // Scrim fades with the same showDrawer flag as the panel, so both appear and disappear
        // together.
        AnimatedVisibility(
            visible = showDrawer,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // The empty tap detector absorbs taps, so content under the scrim cannot be pressed
            // while the drawer is shown; it does nothing else with them.
            Spacer(
                modifier = Modifier
                    .fillMaxSize()
                    .background(DrawerDefaults.scrimColor)
                    .pointerInput(Unit) { detectTapGestures { } }
            )
        }
        // Slides in from the end edge: positive offset for LTR, negative otherwise
        val offsetX = remember(layoutDirection) { { fullWidth: Int -> if (layoutDirection == LayoutDirection.Ltr) fullWidth else -fullWidth } }
        // With a panel 320 px wide in LTR, it enters from x = +320 (just past the right edge) to 0
        // and leaves the same way; the springs settle within a pixel because of
        // IntOffset.VisibilityThreshold.
        AnimatedVisibility(
            visible = showDrawer,
            modifier = Modifier.align(Alignment.TopEnd),
            enter = slideInHorizontally(initialOffsetX = offsetX, animationSpec = spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = IntOffset.VisibilityThreshold)),
            exit = slideOutHorizontally(targetOffsetX = offsetX, animationSpec = spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = IntOffset.VisibilityThreshold))
        ) {
            // The Column supplies the ColumnScope receiver the drawer lambda expects; a null
            // drawer renders an empty column.
            Column {
                drawer?.invoke(this)
            }
        }
    }
}

/**
 * ModalNavigationDrawer always opens from the start edge. This wrapper places it on the end edge
 * by flipping the layout direction around it.
 */
@Composable
fun PanelScaffoldWithDrawer(
    layoutDirection: LayoutDirection,
    drawer: @Composable ColumnScope.() -> Unit,
    drawerState: DrawerState,
    modifier: Modifier,
    topBar: @Composable () -> Unit,
    showNavigation: Boolean,
    showPlayer: Boolean,
    floatingActionButton: @Composable () -> Unit,
    windowSize: WindowSize,
    tabBar: @Composable () -> Unit,
    list: @Composable (() -> Unit)?,
    detail: @Composable () -> Unit,
    gesturesEnabled: Boolean = true
) {
    // Reverse the layout direction around the drawer so it opens from the end side;
    // the drawer content and the main content restore the original direction
    val drawerLayoutDirection =
        if (layoutDirection == LayoutDirection.Rtl) LayoutDirection.Ltr else LayoutDirection.Rtl
    // In an LTR app the drawer is composed as RTL, so its start edge becomes the right side and
    // its swipe gesture is mirrored to match.
    CompositionLocalProvider(LocalLayoutDirection provides drawerLayoutDirection) {
        ModalNavigationDrawer(
            drawerContent = {
                CompositionLocalProvider(LocalLayoutDirection provides layoutDirection) {
                    Column {
                        drawer()
                    }
                }
            },
            drawerState = drawerState,
            gesturesEnabled = gesturesEnabled
        ) {
            // Without restoring the direction here, the top bar, list and detail would all be laid
            // out mirrored.
            CompositionLocalProvider(LocalLayoutDirection provides layoutDirection) {
                MainAppScaffold(
                    modifier = modifier,
                    topBar = topBar,
                    extraPadding = true,
                    showNavigation = showNavigation,
                    showPlayerSheet = showPlayer,
                    sheetContent = floatingActionButton
                ) { paddingValues ->
                    ListDetailScaffoldContent(paddingValues, windowSize, tabBar, list, detail)
                }
            }
        }
    }
}

/**
 * Splits the row width in proportion to the weights. Large: 1:2, so the list gets a third. Medium:
 * 2:3, so the list gets 40% and the detail 60%. Small: the list is left out and the detail, the
 * only weighted child, fills the row.
 */
@Composable
fun ListDetailScaffoldContent(
    paddingValues: PaddingValues,
    windowSize: WindowSize,
    tabBar: @Composable () -> Unit,
    list: @Composable (() -> Unit)?,
    detail: @Composable () -> Unit
) {
    val listWeight = if (windowSize == WindowSize.Large) 1f else 2f
    val detailWeight = if (windowSize == WindowSize.Large) 2f else 3f
    Column(
        modifier = Modifier.padding(paddingValues),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        tabBar.invoke() // Appears full width on top of all columns
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            // The list is skipped on Small windows and when null; the detail pane is always
            // composed.
            if (windowSize != WindowSize.Small && list != null) {
                // The background-colored surface with a 2.dp shadow visually separates the list
                // pane from the detail pane.
                Surface(
                    modifier = Modifier.weight(listWeight),
                    color = MaterialTheme.colorScheme.background,
                    shadowElevation = 2.dp,
                    content = { list() }
                )
            }
            Box(
                modifier = Modifier.weight(detailWeight),
                contentAlignment = Alignment.TopStart
            ) {
                detail()
            }
        }
    }
}
