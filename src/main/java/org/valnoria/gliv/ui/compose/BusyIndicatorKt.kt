/*
 * Provides Compose pieces for showing a progress spinner while work is running. BusyLayout draws
 * its content in a full-size Box and, when its flag is true, adds BusyIndicator as a later child
 * so the spinner overlay sits above that content. BusyIndicatorRow is an inline alternative that
 * places a spinner before caller-supplied content in a full-width row.
 */
package org.valnoria.gliv.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

@Composable
fun BusyIndicator(modifier: Modifier = Modifier) {
    // Modifier order matters: background comes before padding, so the half-transparent tint covers
    // the whole area while only the spinner is pushed 100dp down from the top.
    Box(
        modifier = modifier
            // swallow clicks so the content underneath can't be used while busy
            .clickable {}
            .background(MaterialTheme.colorScheme.background.copy(alpha = 0.5f), RectangleShape)
            .fillMaxSize()
            .padding(top = 100.dp),
        contentAlignment = Alignment.TopCenter,
    ) {
        CircularProgressIndicator()
    }
}

@Composable
fun BusyIndicatorRow(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.primary,
    horizontalArrangement: Arrangement.HorizontalOrVertical = Arrangement.Center,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    content: @Composable () -> Unit,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = verticalAlignment,
    ) {
        // The spinner always comes first, and the content follows it in the same row.
        CircularProgressIndicator(color = color)
        content()
    }
}

@Composable
fun BusyLayout(showBusyIndicator: Boolean, content: @Composable () -> Unit) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        content()

        // Composed after content so it draws on top; when false, only the content is shown.
        if (showBusyIndicator) {
            BusyIndicator()
        }
    }
}
