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
 * Captures card inputs; selected and modifier pass through to UpcomingCard as given.
 */
class UpcomingCardContent(
    private val item: UpcomingItem,
    private val selected: Boolean,
    private val modifier: Modifier,
    private val onClick: (UpcomingItem) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        UpcomingCard(item, selected, modifier, onClick)
    }
}

// Card content of an upcoming item: an optional badge dot followed by the reminder.
internal fun upcomingCardContent(background: Color, item: UpcomingItem): @Composable ColumnScope.() -> Unit = {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.background(background, RectangleShape),
    ) {
        // Both branches take the same horizontal space: a 6dp dot with 5dp padding on each side
        // equals the 16dp spacer, so reminders line up whether or not a badge shows.
        if (item.showBadge) {
            Spacer(
                modifier = Modifier
                    .padding(horizontal = 5.dp)
                    .size(6.dp)
                    .clip(CircleShape)
                    .background(MaterialTheme.colorScheme.error, RectangleShape)
            )
        } else {
            Spacer(modifier = Modifier.width(16.dp))
        }

        // Copied to a local so the null check smart-casts; the property itself cannot be
        // smart-cast.
        val occurrence = item.occurrence
        // With no occurrence the row holds only the dot or spacer and has no reminder.
        if (occurrence != null) {
            // Weight with fill lets the reminder take all the width left after the leading dot or
            // spacer.
            val modifier = Modifier.weight(1.0f, true).padding(top = 12.dp, end = 16.dp, bottom = 12.dp)

            ReminderCard(occurrence, modifier)
        }
    }
}
