/*
 * Lays out one row of a progress list: a square ProgressBox showing the item's index, then a
 * column with a title above a secondary line. The flags and positions the caller passes go
 * straight to ProgressBox, and the text column only shows the two strings.
 */
package org.valnoria.gliv.ui.compose.progress

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.datetime.LocalDate
import org.valnoria.gliv.model.data.Position

private val sampleDate = LocalDate(2021, 3, 18)

@Composable
fun ProgressItem(
    index: Int,
    title: String,
    secondaryText: String,
    position: Position,
    modifier: Modifier,
    currentPosition: Position?,
    isComplete: Boolean,
    isActive: Boolean
) {
    val density = LocalDensity.current
    // The side is 40.sp converted to dp with the current density, so the box follows the user's
    // font scale like the text beside it. At font scale 1.0 it is 40.dp.
    val boxSize = with(density) { 40.sp.toDp() }

    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // isActive is passed as selected and isComplete as dimmed. This item's position is the
        // start bar and currentPosition, which may be null, is the end bar.
        ProgressBox(
            value = index,
            modifier = Modifier.size(boxSize),
            selected = isActive,
            dimmed = isComplete,
            startBarPos = position,
            endBarPos = currentPosition,
            directionVertical = true
        )

        // Because the row aligns to Top, the title lines up with the box's top edge even when the
        // two text lines are taller than the box.
        Column(
            modifier = Modifier.padding(start = 4.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title uses onBackground with bodyLarge, while the secondary line below uses the
            // muted outline color with bodySmall.
            Text(
                text = title,
                color = MaterialTheme.colorScheme.onBackground,
                style = MaterialTheme.typography.bodyLarge
            )
            Text(
                text = secondaryText,
                color = MaterialTheme.colorScheme.outline,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
