/*
 * Lays out the main screen: a Material 3 Scaffold with a top bar, an optional bottom navigation
 * bar or navigation rail picked by window size, and a PlayerSheet drawn over it in a Box. The bar
 * and the rail report their placed size into two remembered ints, which are joined into the
 * IntSize passed to PlayerSheet as navSize. Both navigation composables read LocalNavState and
 * draw nothing when it is null. Content receives the scaffold's inner padding through
 * AppScaffoldContentWrapper.
 */
package org.valnoria.gliv.ux.nav

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.unit.IntSize
import org.valnoria.gliv.ui.compose.WindowSize
import org.valnoria.gliv.ui.compose.calculateWindowSize
import org.valnoria.gliv.ui.compose.scaffold.AppNavBarData
import org.valnoria.gliv.ui.compose.scaffold.AppNavBarType
import org.valnoria.gliv.ui.compose.scaffold.AppScaffoldContentWrapper
import org.valnoria.mobile.media.ui.LocalPlayerState
import org.valnoria.mobile.media.ui.PlayerSheet
import org.valnoria.mobile.media.ui.PlayerState

@Composable
fun AppNavigationBar(modifier: Modifier = Modifier) {
    // With no LocalNavState provided, nothing is composed and onPlaced never fires, so the
    // measured height stays 0.
    LocalNavState.current?.let { state ->
        BottomNavBar(
            state = state,
            modifier = modifier
        )
    }
}

@Composable
fun AppNavigationRail(modifier: Modifier) {
    LocalNavState.current?.let { state ->
        NavRail(
            state = state,
            modifier = modifier
        )
    }
}

@Composable
fun MainAppScaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit,
    playerState: PlayerState = LocalPlayerState.current,
    extraPadding: Boolean = true,
    showNavigation: Boolean = false,
    showPlayerSheet: Boolean = true,
    sheetContent: @Composable () -> Unit = {},
    content: @Composable (PaddingValues) -> Unit,
) {
    // Both sizes start at 0 and are filled in only after onPlaced runs; writing them recomposes
    // this function.
    var navBarHeight by remember { mutableIntStateOf(0) }
    var navRailWidth by remember { mutableIntStateOf(0) }
    val windowSize = calculateWindowSize()

    // showNavigation wins over window size, so a Large window with showNavigation false still
    // gives NO_NAV.
    val appbarBarType = when {
        !showNavigation -> AppNavBarType.NO_NAV
        windowSize == WindowSize.Large -> AppNavBarType.NAV_RAIL
        else -> AppNavBarType.NAV_BAR
    }

    // Keyed on the bar type, so the lambdas are rebuilt only when the type changes; they write to
    // the state variables above.
    val navBarData = remember(appbarBarType) {
        AppNavBarData(
            appNavBarType = appbarBarType,
            navBar = {
                AppNavigationBar(modifier = Modifier.onPlaced { navBarHeight = it.size.height })
            },
            navRail = { mod ->
                AppNavigationRail(modifier = mod.onPlaced { navRailWidth = it.size.width })
            }
        )
    }

    // For example, a 80px rail with no bottom bar gives IntSize(80, 0).
    val playerSheetSize = IntSize(navRailWidth, navBarHeight)

    Box(contentAlignment = Alignment.TopStart) {
        Scaffold(
            topBar = topBar,
            bottomBar = { if (showNavigation && appbarBarType == AppNavBarType.NAV_BAR) navBarData.navBar?.invoke() },
            modifier = modifier.imePadding()
        ) { innerPadding ->
            AppScaffoldContentWrapper(
                innerPadding = innerPadding,
                adjust = extraPadding,
                navBarData = navBarData,
                content = content
            )
        }

        if (showPlayerSheet) {
            // Drawn after the Scaffold in the Box, so it sits on top, aligned to the bottom centre
            // and padded below the status bar.
            PlayerSheet(
                navSize = playerSheetSize,
                modifier = Modifier
                    .align(alignment = Alignment.BottomCenter)
                    .padding(WindowInsets.statusBars.asPaddingValues())
                    .padding(
                        // Without a bottom nav bar, keep the sheet clear of the system navigation bar
                        if (navBarHeight == 0) {
                            WindowInsets.navigationBars.asPaddingValues()
                        } else PaddingValues()
                    ),
                state = playerState,
                floatingActionButton = sheetContent,
            )
        }
    }
}
