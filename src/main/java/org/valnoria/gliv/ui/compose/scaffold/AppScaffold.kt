/*
 * Lays out scaffold content in a full-size box. The padding is widened by window size when adjust
 * is set. For the NAV_RAIL type, the rail and content share a Row, so the rail comes first on the
 * start side. Every other type, including a null navBarData, draws only the content. The same
 * adjusted padding is given to the content in both branches.
 */
package org.valnoria.gliv.ui.compose.scaffold

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.dp
import org.valnoria.gliv.ui.compose.WindowSize
import org.valnoria.gliv.ui.compose.calculateWindowSize

@Composable
internal fun AppScaffoldContentWrapper(
    innerPadding: PaddingValues,
    adjust: Boolean,
    navBarData: AppNavBarData?,
    content: @Composable (PaddingValues) -> Unit,
) {
    val adjustedPadding = adjustPadding(adjust, innerPadding, calculateWindowSize())

    Box(Modifier.fillMaxSize(1f)) {
        // A null navBarData makes the safe call yield null, so it falls to the else branch.
        if (navBarData?.appNavBarType == AppNavBarType.NAV_RAIL) {
            Row {
                // The rail is only offset by the top padding. A null navRail draws nothing before
                // the content.
                navBarData.navRail?.invoke(Modifier.padding(top = adjustedPadding.calculateTopPadding()))

                content(adjustedPadding)
            }
        } else {
            content(adjustedPadding)
        }
    }
}

/**
 * It is Composable because it reads LocalLayoutDirection to resolve start and end padding for the
 * current direction.
 */
@Composable
fun adjustPadding(adjust: Boolean, innerPadding: PaddingValues, size: WindowSize) =
    when {
        // When adjust is false, the padding is returned unchanged for any window size.
        !adjust -> innerPadding
        size == WindowSize.Medium -> {
            // Medium windows add 90dp to both start and end, so 16dp at the start becomes 106dp.
            // Top and bottom are kept.
            val extraNavRailSize = 90.dp
            PaddingValues(
                start = innerPadding.calculateStartPadding(LocalLayoutDirection.current) + extraNavRailSize,
                top = innerPadding.calculateTopPadding(),
                end = innerPadding.calculateEndPadding(LocalLayoutDirection.current) + extraNavRailSize,
                bottom = innerPadding.calculateBottomPadding(),
            )
        }
        size == WindowSize.Large -> {
            // Large windows get double the Medium inset, so 16dp start padding becomes 196dp.
            val extraNavRailSize = 180.dp
            PaddingValues(
                start = innerPadding.calculateStartPadding(LocalLayoutDirection.current) + extraNavRailSize,
                top = innerPadding.calculateTopPadding(),
                end = innerPadding.calculateEndPadding(LocalLayoutDirection.current) + extraNavRailSize,
                bottom = innerPadding.calculateBottomPadding(),
            )
        }
        else -> innerPadding
    }
