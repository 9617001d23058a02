/*
 * Shows one RSVP status as a centered row with an icon and a title; the icon image, its tint and
 * the title text all come from the status itself.
 */
package org.valnoria.gliv.ux.event.upcoming

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.valnoria.gliv.model.data.RsvpStatus

class RsvpStatusContent(private val status: RsvpStatus) {
    @Composable
    fun RsvpStatusContent() {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(status.imageId),
                contentDescription = "",
                modifier = Modifier.padding(end = 8.dp),
                tint = status.color
            )

            // maxLines = 1 keeps a long title on one line, and because no overflow is given,
            // Text's default clips it rather than adding an ellipsis.
            Text(text = stringResource(status.titleId), maxLines = 1)
        }
    }
}
