/*
 * Draws one numbered cell of a progress track, together with the bar pieces that join it to its
 * neighbours. ProgressBox picks a text colour from the selection and the bar positions. It then
 * stacks up to two indicator layers in a 24dp TopStart box and paints the number last, on top of
 * them. StartIndicator and EndIndicator each draw a half-cell bar plus a full-height circle. The
 * startBarPos layer uses the container colour and the endBarPos layer the primary colour.
 */
package org.valnoria.gliv.ui.compose.progress

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.valnoria.gliv.model.data.Position

@Composable
fun ProgressBox(
    value: Int,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    dimmed: Boolean = false,
    startBarPos: Position? = null,
    endBarPos: Position? = null,
    directionVertical: Boolean = false,
) {
    // Selection wins first. Otherwise a BEFORE or AFTER on either bar gives onBackground, and
    // START, END or null on both gives onPrimary; for example, unselected with startBarPos END and
    // endBarPos null gives onPrimary.
    val boxColor = when {
        selected -> MaterialTheme.colorScheme.primary
        // are we before or after?
        endBarPos == Position.BEFORE || endBarPos == Position.AFTER ||
                startBarPos == Position.BEFORE || startBarPos == Position.AFTER -> MaterialTheme.colorScheme.onBackground
        else -> MaterialTheme.colorScheme.onPrimary
    }
    // Dimming keeps the hue but halves the alpha.
    val boxDimmedColor = boxColor.copy(alpha = 0.5f)

    // Only the outer cell takes the caller's modifier, fixed to 24dp; the number box starts from a
    // fresh Modifier.
    val pieceModifier = modifier.size(24.dp)
    // Selected boxes get a circular background behind the number
    val boxModifier = Modifier
        .fillMaxHeight(1f)
        .aspectRatio(1f)
        .padding(2.dp)
        .let { if (selected) it.background(MaterialTheme.colorScheme.background, CircleShape) else it }

    Box(
        modifier = pieceModifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Box stacks children in call order, so the startBarPos layer sits under the endBarPos
        // layer and both sit under the number.
        when (startBarPos) {
            // selected false gives primaryContainer, the unreached track colour.
            Position.START -> StartIndicator(isVertical = directionVertical, selected = false)
            Position.END -> EndIndicator(isVertical = directionVertical, selected = false)
            else -> {}
        }
        when (endBarPos) {
            // selected true gives primary, so this layer marks the reached part of the track.
            Position.START -> StartIndicator(isVertical = directionVertical, selected = true)
            Position.END -> EndIndicator(isVertical = directionVertical, selected = true)
            else -> {}
        }

        // Numbered box, circled when selected
        Box(modifier = boxModifier, contentAlignment = Alignment.Center) {
            Text(
                text = value.toString(),
                color = if (dimmed) boxDimmedColor else boxColor,
                style = MaterialTheme.typography.bodySmall,
                textAlign = TextAlign.Center,
            )
        }
    }
}

@Composable
fun ProgressIndicator(
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    selected: Boolean = false
) {
    // Same colour rule as StartIndicator and EndIndicator.
    val boxColor = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.primaryContainer
    Box(
        modifier = modifier
            .fillMaxHeight(1f)
            .aspectRatio(1f)
            .background(boxColor, shape)
    )
}

@Composable
fun StartIndicator(
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    isVertical: Boolean
) {
    // maxWidth and maxHeight come from the parent; inside ProgressBox that is the 24dp cell.
    BoxWithConstraints(modifier) {
        val boxColor = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.primaryContainer
        if (isVertical) {
            // With 24dp height the bar is 12dp tall and shifted down 12dp, filling the lower half,
            // so the track leaves from the cell centre.
            val startBarHeight = maxHeight / 2
            Box(
                modifier = Modifier
                    .height(startBarHeight)
                    .offset(y = startBarHeight, x = 0.dp)
                    .width(maxWidth)
                    .background(boxColor, shape = RectangleShape)
            )
        } else {
            // Horizontally the bar is 12dp wide and shifted right 12dp, covering the right half.
            val startBarWidth = maxWidth / 2
            Box(
                modifier = Modifier
                    .height(maxHeight)
                    .width(startBarWidth)
                    .offset(x = startBarWidth, y = 0.dp)
                    .background(boxColor, shape = RectangleShape)
            )
        }
        // Full-height square circle at the top-start corner, drawn after the bar so it lies over
        // it.
        Box(
            modifier = Modifier
                .fillMaxHeight(1f)
                .aspectRatio(1f)
                .background(boxColor, shape = CircleShape)
        )
    }
}

@Composable
fun EndIndicator(
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    isVertical: Boolean,
) {
    Box(
        modifier =  modifier,
        contentAlignment = Alignment.TopStart
    ) {
        val boxColor = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.primaryContainer
        if (isVertical) {
            // aspectRatio 2 makes height half the width, so a 24dp-wide cell gets a 12dp bar
            // across the top half, ending at the centre.
            Box(
                modifier = modifier
                    .fillMaxWidth(1f)
                    .aspectRatio(2f)
                    .background(boxColor, shape = RectangleShape)
            )
        } else {
            // aspectRatio 0.5 makes width half the height: a 12dp bar over the left half,
            // mirroring StartIndicator's right half.
            Box(
                modifier = modifier
                    .fillMaxHeight(1f)
                    .aspectRatio(0.5f)
                    .background(boxColor, shape = RectangleShape)
            )
        }
        // Circle drawn last so it covers the bar's end.
        Box(
            modifier = modifier
                .fillMaxHeight(1f)
                .aspectRatio(1f)
                .background(boxColor, shape = CircleShape)
        )
    }
}
