package org.valnoria.gliv.ux.event.upcoming

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CalendarToday
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.liv.R

/**
 * The content description comes from the action string, so screen readers announce what the button
 * does rather than naming the icon.
 */
val addToCalendarIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.CalendarToday,
        contentDescription = stringResource(R.string.action_add_to_calendar),
    )
}
