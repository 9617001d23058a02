/*
 * Lays out one full-width row of weekday labels, with one centered, small, outline-colored text
 * for each string in the list.
 */
package org.valnoria.gliv.ui.compose.progress

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import org.valnoria.gliv.ui.util.DateHelper

private val initDaysOfWeekStrings = DateHelper.daysOfWeekStrings()

@Composable
fun DayOfWeekHeader(
    daysOfWeekStrings: List<String>,
    modifier: Modifier
) {
    // fillMaxWidth is added after the caller's modifier, so the weights below split the whole
    // width.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        for (item in daysOfWeekStrings) {
            // weight(1f) gives each label an equal share of the width: seven strings get a seventh
            // each, and an empty list leaves an empty row.
            Text(
                modifier = Modifier.weight(1f),
                text = item,
                textAlign = TextAlign.Center,
                color = MaterialTheme.colorScheme.outline,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
