/*
 * Captures an upcoming item, its selection flag, a modifier and a click handler, and renders
 * UpcomingCard with them when invoked as composable content.
 */
package org.valnoria.gliv.ux.thought.main

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.valnoria.gliv.ux.goal.upcoming.UpcomingItem
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

/**
 * All fields are read-only, so a new instance is needed whenever any captured value changes.
 */
class UpcomingCardContent(
    private val item: UpcomingItem,
    private val selected: Boolean,
    private val modifier: Modifier,
    private val onClick: (UpcomingItem) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The same onClick can be shared by every card because it takes the item as its argument.
        UpcomingCard(item, selected, modifier, onClick)
    }
}
