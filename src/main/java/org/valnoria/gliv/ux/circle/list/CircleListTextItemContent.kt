/*
 * Shows a circle item's header as small text in the theme's outline colour; the wrapper class is
 * called like a composable function through its invoke operator.
 */
package org.valnoria.gliv.ux.circle.list

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.valnoria.gliv.model.data.CircleItem

class CircleListTextItemContent(val item: CircleItem) {

    @Composable
    operator fun invoke() {
        Text(
            text = item.header,
            color = MaterialTheme.colorScheme.outline,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}
