/*
 * Draws one upcoming item as a single row with the item's background colour. The row holds a
 * leading badge dot or an equal gap, then a weighted column of cards for whichever of the item's
 * goal, occurrence and step are present. For an occurrence it also shows a tappable completion
 * circle. The class keeps the item, colour and callback, and its operator invoke lets an instance
 * be called like a composable from inside a column.
 */
package org.valnoria.gliv.ux.goal.upcoming

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Circle
import androidx.compose.material.icons.outlined.Circle
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.valnoria.liv.R

class UpcomingCardContent(
    private val background: Color,
    private val item: UpcomingItem,
    private val onToggle: (UpcomingItem) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: ColumnScope,
    ) {
        Row(
            modifier = Modifier.background(background),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Badge dot, or an equally wide gap when there is none
            if (item.showBadge) {
                // Padding is applied before size, so the slot is 5 + 6 + 5 = 16 dp wide. The clip
                // and background then fill only the inner 6 dp circle, so rows with and without a
                // badge line up.
                Spacer(Modifier.padding(horizontal = 5.dp).size(6.dp).clip(CircleShape).background(MaterialTheme.colorScheme.error))
            } else {
                // Keeps the same 16 dp as the badge slot so the details column starts at one x
                // position.
                Spacer(Modifier.width(16.dp))
            }

            // Details
            Column(
                modifier = Modifier.weight(1f).padding(top = 9.dp, end = 16.dp, bottom = 14.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Goal note if available
                item.goal?.let { goal ->
                    GoalCard(goal.note)
                }

                // The three parts are not exclusive: each non-null one adds a card in the order
                // goal, occurrence, step. If all three are null, the column stays empty.
                item.occurrence?.let { occurrence ->
                    ReminderCard(occurrence)
                }

                item.step?.let { step ->
                    StepCard(step)
                }
            }

            // Completion toggle for reminders
            item.occurrence?.let { occurrence ->
                Box(
                    modifier = Modifier
                        .clickable { onToggle(item) }
                        .padding(16.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // The icon shows only occurrence.isComplete as read here. The tap merely hands
                    // the whole item to onToggle and changes nothing locally. With the 16 dp
                    // padding around the 24 dp icon, the touch area is 56 dp square.
                    if (occurrence.isComplete) {
                        Icon(
                            Icons.Filled.Circle,
                            contentDescription = stringResource(R.string.goal_reminder_complete_acc),
                            tint = MaterialTheme.colorScheme.primary,
                        )
                    } else {
                        Icon(
                            Icons.Outlined.Circle,
                            contentDescription = stringResource(R.string.goal_reminder_incomplete_acc),
                            tint = MaterialTheme.colorScheme.primary,
                        )
                    }
                }
            }
        }
    }
}
