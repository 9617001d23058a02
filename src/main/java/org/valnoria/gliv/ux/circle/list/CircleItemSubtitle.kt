/*
 * Shows a circle's subtitle on a single line in small outline-colored type, ending in an ellipsis
 * when it overflows; unlike the subtitle in the stacked two-line text, it is not bold.
 */
package org.valnoria.gliv.ux.circle.list

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import org.valnoria.gliv.model.data.CircleItem

@Composable
fun CircleItemSubtitle(
    circle: CircleItem,
) {
    Text(
        text = circle.subtitle,
        color = MaterialTheme.colorScheme.outline,
        style = MaterialTheme.typography.bodySmall,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}
