/*
 * Stacks a circle's subtitle above its preview text in a top-aligned, start-aligned column, both
 * in small outline-colored type.
 */
package org.valnoria.gliv.ux.circle.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import org.valnoria.gliv.model.data.CircleItem

@Composable
fun CircleItemSecondaryText(
    circle: CircleItem,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The subtitle is bold and held to one line with an ellipsis, so it reads as a heading
        // above the preview.
        Text(
            text = circle.subtitle,
            color = MaterialTheme.colorScheme.outline,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.bodySmall,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        // The preview uses the same styling as the standalone preview text: at most two lines,
        // then an ellipsis, so the whole block never exceeds three lines.
        Text(
            text = circle.previewText,
            color = MaterialTheme.colorScheme.outline,
            style = MaterialTheme.typography.bodySmall,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
