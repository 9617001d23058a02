/*
 * Shows a centered, full-width stack of up to three single-line texts: an optional small overline,
 * a large title and an optional small subtitle, each cut with an ellipsis when too long.
 */
package org.valnoria.mobile.media.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow

@Composable
fun ItemHeader(title: String, subtitle: String?, overline: String?) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null overline emits no Text at all, so no empty line is left above the title; the
        // subtitle below follows the same rule.
        overline?.let { Text(it, style = MaterialTheme.typography.bodySmall, overflow = TextOverflow.Ellipsis, maxLines = 1) }
        Text(title, style = MaterialTheme.typography.titleLarge, overflow = TextOverflow.Ellipsis, maxLines = 1)
        subtitle?.let { Text(it, style = MaterialTheme.typography.bodySmall, overflow = TextOverflow.Ellipsis, maxLines = 1) }
    }
}
