/*
 * Shows a circle's preview text in small outline-colored type, cut to at most two lines with a
 * trailing ellipsis, so a long preview never takes more than two lines.
 */
package org.valnoria.gliv.ux.circle.list

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import org.valnoria.gliv.model.data.CircleItem

@Composable
fun CircleItemPreviewText(
    circle: CircleItem,
) {
    Text(
        text = circle.previewText,
        color = MaterialTheme.colorScheme.outline,
        style = MaterialTheme.typography.bodySmall,
        maxLines = 2,
        overflow = TextOverflow.Ellipsis,
    )
}
