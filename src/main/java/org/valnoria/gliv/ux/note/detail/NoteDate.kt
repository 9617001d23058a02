/*
 * Material composables for a note's detail screen: a full-width banner in the primary color, drawn
 * only when asked for, and a date line. NoteDate shows the date through formatFull. In the error
 * state it shows a private row instead, with a warning icon and the required-date message, both in
 * the error color.
 */
package org.valnoria.gliv.ux.note.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ReportProblem
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import java.time.LocalDate
import kotlinx.datetime.toKotlinLocalDate
import org.valnoria.gliv.R
import org.valnoria.gliv.util.ext.formatFull
import org.valnoria.gliv.ux.note.edit.NoteDefaults

// The completion banner and date line of the N detail screens (goal, step), as NoteDetailCompose.kt has them;
// that file's other composables stand in their own files here and it stays out of the build.

@Composable
fun NoteCompleteDateBanner(
    text: String,
    show: Boolean,
) {
    // Returning early emits nothing, so a hidden banner takes no space in the layout.
    if (!show) {
        return
    }

    // The background is applied before the 8dp vertical padding, so the color fills the padded
    // height; the text is centered across the full width.
    Text(
        text = text,
        modifier = Modifier
            .background(MaterialTheme.colors.primary)
            .padding(vertical = 8.dp)
            .fillMaxWidth(),
        color = MaterialTheme.colors.onPrimary,
        textAlign = TextAlign.Center,
    )
}

@Composable
fun NoteDate(
    date: LocalDate,
    dateErrorState: Boolean,
    modifier: Modifier = Modifier,
) {
    // In the error state the date argument is not shown at all.
    if (dateErrorState) {
        ShowRequiredDateError(
            message = stringResource(id = R.string.goal_detail_page_date_error),
            modifier = modifier,
        )
    } else {
        // The java.time date is converted to kotlinx-datetime because formatFull is called on that
        // type.
        Text(
            text = date.toKotlinLocalDate().formatFull(),
            modifier = modifier,
            style = MaterialTheme.typography.subtitle2
        )
    }
}

@Composable
private fun ShowRequiredDateError(
    message: String,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The end padding of NoteDefaults.margin spaces the icon from the message, and
        // Alignment.Top keeps the icon level with the first line of a wrapped message.
        Icon(
            imageVector = Icons.Outlined.ReportProblem,
            contentDescription = message,
            tint = MaterialTheme.colors.error,
            modifier = Modifier
                .padding(start = 0.dp, top = 0.dp, end = NoteDefaults.margin, bottom = 0.dp)
        )

        Text(
            text = message,
            color = MaterialTheme.colors.error,
            style = MaterialTheme.typography.body2,
        )
    }
}
