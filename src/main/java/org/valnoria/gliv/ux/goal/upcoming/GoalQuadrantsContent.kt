/*
 * Draws four emphasis cards in a two-by-two grid, each showing a percentage and sending taps to
 * one shared click callback, with a circular image centered on top of the grid. The grid Row
 * writes its measured pixel size into remembered state, and that size sets the diameter of the
 * center circle, so the circle is laid out again after each measurement.
 */
package org.valnoria.gliv.ux.goal.upcoming

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

import org.valnoria.gliv.model.data.Emphasis
import org.valnoria.liv.R

/**
 * The four percentages go to their cards unchanged, and all four cards share the one click
 * callback.
 */
class GoalQuadrantsContent(
    private val modifier: Modifier,
    private val spiritual: Int,
    private val onClick: (Emphasis) -> Unit,
    private val physical: Int,
    private val social: Int,
    private val intellectual: Int,
) {

    @Composable
    fun Content() {
        // Starts at IntSize.Zero, so on the first composition the center circle is 0 dp wide; it
        // shows only after onSizeChanged stores the real size and triggers recomposition.
        var size by remember { mutableStateOf(IntSize.Zero) }
        // This one 6 dp value sets the gap between the columns, the gap between the cards in a
        // column, and the inset of the image inside the circle.
        val quadrantWidth = 6.dp
        // Center emblem scales with the measured height of the quadrant grid
        val ovalSizeWidth = with(LocalDensity.current) { (size.height * 0.23f).toDp() }

        Box(modifier = modifier.fillMaxWidth()) {
            Row(
                modifier = Modifier.onSizeChanged { size = it },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Both columns have weight 1f, so they split the width left over after the 6 dp
                // spacer equally.
                Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    EmphasisCard(
                        alignment = Alignment.Start,
                        emphasis = Emphasis.SPIRITUAL,
                        pct = spiritual,
                        onClick = onClick,
                    )
                    Spacer(modifier = Modifier.height(quadrantWidth))
                    EmphasisCard(
                        alignment = Alignment.Start,
                        emphasis = Emphasis.PHYSICAL,
                        pct = physical,
                        onClick = onClick,
                    )
                }
                Spacer(modifier = Modifier.width(quadrantWidth))
                Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    EmphasisCard(
                        alignment = Alignment.End,
                        emphasis = Emphasis.SOCIAL,
                        pct = social,
                        onClick = onClick,
                    )
                    Spacer(modifier = Modifier.height(quadrantWidth))
                    EmphasisCard(
                        alignment = Alignment.End,
                        emphasis = Emphasis.INTELLECTUAL,
                        pct = intellectual,
                        onClick = onClick,
                    )
                }
            }

            // This Box comes after the Row in the outer Box, so it is drawn on top of the cards,
            // centered over the middle gap.
            Box(
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(ovalSizeWidth)
                    .clip(CircleShape)
                    .background(color = MaterialTheme.colorScheme.onPrimary, shape = RectangleShape),
                contentAlignment = Alignment.Center,
            ) {
                // The 6 dp padding leaves a ring of the onPrimary fill showing around the clipped
                // image.
                Image(
                    painter = painterResource(id = R.drawable.forefathers),
                    contentDescription = androidx.compose.ui.res.stringResource(R.string.goal_savior_acc),
                    modifier = Modifier
                        .padding(quadrantWidth)
                        .fillMaxSize()
                        .clip(CircleShape),
                )
            }
        }
    }

}
