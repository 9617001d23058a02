/*
 * Renders the content of an upcoming-event card. The card is a row: on the left, a column stacks
 * an optional children's-activity label, the title with an optional badge, and a date, time and
 * location line; on the right sits either an RSVP button or an RSVP selector. Construction
 * captures the item, both callbacks and the title weight, and EventCardContent passes them down to
 * the private composables. Clicks and RSVP choices are not handled here but reported to the
 * callbacks with the item attached.
 */
package org.valnoria.gliv.ux.event.upcoming

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.datetime.LocalDate
import org.valnoria.gliv.model.data.RsvpStatus
import org.valnoria.gliv.util.ext.preferEmpty
import org.valnoria.gliv.util.ext.formatShort
import org.valnoria.gliv.util.ext.now
import org.valnoria.gliv.util.ext.toLocalDateTime
import org.valnoria.liv.R

class EventCardContent(val item: EventItem,
                       val onClick: (event: EventItem) -> Unit,
                       val onRsvpChange: (event: EventItem, status: RsvpStatus) -> Unit,
                       val fontWeight: FontWeight?) {

    /**
     * Declared as a ColumnScope extension, so it can only be called from inside a Column's
     * content; it emits a single full-width row.
     */
    @Composable
    fun ColumnScope.EventCardContent() {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // weight(1f) gives the text column whatever width the RSVP control leaves, so a long
            // title is cut off with an ellipsis instead of pushing the control out of the row.
            MainContent(
                modifier = Modifier.padding(top = 14.dp, end = 13.dp, bottom = 14.dp).weight(1f),
                item = item,
                fontWeight = fontWeight
            )

            EventRsvpSelector(item, onClick, onRsvpChange)
        }
    }

    // RSVP button for children's activities, RSVP selector otherwise
    @Composable
    private fun EventRsvpSelector(
        item: EventItem,
        onClick: (event: EventItem) -> Unit,
        onRsvpChange: (event: EventItem, status: RsvpStatus) -> Unit
    ) {
        // onClick receives only the item, while onRsvpChange also receives the status the selector
        // reports.
        if (item.isChilds) {
            RsvpButton(onClick = { onClick(item) })
        } else {
            RsvpSelector(
                status = item.myRsvp,
                onChange = { onRsvpChange(item, it) }
            )
        }
    }

    // Mark, Title, and Date Time Label
    @Composable
    private fun MainContent(modifier: Modifier, item: EventItem, fontWeight: FontWeight?) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The label's 16dp start padding matches the title's offset of 6dp row padding, plus
            // 6dp badge or spacer, plus 4dp text padding, so all three lines start at the same
            // edge.
            if (item.isChilds) {
                Text(
                    text = stringResource(R.string.circles_childrens_activity),
                    modifier = Modifier.padding(start = 16.dp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodySmall,
                )
            }

            TitleContent(item, fontWeight)

            // "Today <time>" for events starting today, otherwise the short date and time
            val dateTimeText = buildString {
                // The today check runs during composition, so the label switches from Today to a
                // plain date only when this card is recomposed.
                val dateTime = item.event.startDateTime.toLocalDateTime()
                if (dateTime.date == LocalDate.now()) {
                    append(stringResource(R.string.circles_activity_today))
                    append(" ")
                    append(dateTime.time.formatShort())
                } else {
                    append(dateTime.formatShort())
                }
            }
            val location = item.event.location

            // A null location shows the date and time text alone; otherwise both go into the
            // when-at-where format string.
            Text(
                text = location?.let {
                    stringResource(R.string.circles_activity_when_at_where, dateTimeText, it.preferEmpty())
                } ?: dateTimeText,
                modifier = Modifier.padding(start = 16.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }

    // Mark and Title
    @Composable
    private fun TitleContent(item: EventItem, fontWeight: FontWeight?) {
        Row(
            modifier = Modifier.padding(start = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            if (item.showBadge) {
                Spacer(
                    Modifier
                        .size(6.dp)
                        .clip(CircleShape)
                        .background(MaterialTheme.colorScheme.error)
                )
            } else {
                // An empty spacer with 6dp start padding is 6dp wide, the same as the badge, so
                // titles line up whether or not a badge is shown.
                Spacer(Modifier.padding(start = 6.dp))
            }

            Text(
                text = item.event.title,
                modifier = Modifier.padding(start = 4.dp),
                fontWeight = fontWeight,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}
