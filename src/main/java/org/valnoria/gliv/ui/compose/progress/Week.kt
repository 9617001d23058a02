/*
 * Draws one row of seven day cells, starting at startDate. Each cell is a ProgressBox that gets
 * the day number, whether it is today, whether it counts as future, and its positions within the
 * goal range and within the selected ranges. Taps are passed to onClick only for dates that are
 * inside the goal range and not after today.
 */
package org.valnoria.gliv.ui.compose.progress

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import java.time.Month
import kotlin.time.Duration.Companion.days
import kotlinx.datetime.LocalDate
import org.valnoria.gliv.ui.util.positionOf
import org.valnoria.gliv.util.ext.now
import org.valnoria.gliv.util.ext.plus

@Composable
fun Week(
    startDate: LocalDate,
    currentMonth: Month,
    goalDateRange: ClosedRange<LocalDate>,
    selected: List<ClosedRange<LocalDate>>,
    modifier: Modifier,
    onClick: ((LocalDate) -> Unit)?
) {
    Row(
        modifier = modifier,
    ) {
        // Index 0 to 6 adds that many days, so a row starting on the 1st shows the 1st through the
        // 7th.
        repeat(7) { index ->
            val date = startDate.plus(index.days)

            val startProgressPosition = goalDateRange.positionOf(date)
            // Only the first selected range containing the date is used. The value is null when no
            // range contains it.
            val endProgressPosition =
                selected.firstOrNull { it.contains(date) }?.let { it.positionOf(date) }
            // Days of neighbouring months are also passed as future, even when they are already
            // past.
            val isFutureDate = date.month != currentMonth || date > LocalDate.now()

            ProgressBox(
                date.dayOfMonth,
                Modifier
                    .weight(1f)
                    .aspectRatio(1f)
                    .clickable {
                        // Every cell is clickable, but a null onClick or a date outside these
                        // bounds makes the tap do nothing.
                        if (goalDateRange.contains(date) && date <= LocalDate.now()) {
                            onClick?.invoke(date)
                        }
                    },
                date == LocalDate.now(),
                isFutureDate,
                startProgressPosition,
                endProgressPosition,
            )
        }
    }
}

private val placeholderDate = LocalDate(2021, 4, 22)
