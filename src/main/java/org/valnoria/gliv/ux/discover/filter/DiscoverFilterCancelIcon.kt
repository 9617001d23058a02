/*
 * Draws a small cancel icon in the theme's primary color, spaced from content on its start side,
 * to mark a selected filter as removable.
 */
package org.valnoria.gliv.ux.discover.filter

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.valnoria.liv.R

@Composable
internal fun DiscoverFilterCancelIcon() {
    Icon(
        imageVector = Icons.Filled.Cancel,
        contentDescription = stringResource(R.string.feed_prefs_unselect_selected_acc),
        modifier = Modifier
            .padding(start = 6.dp)
            .size(20.dp),
        tint = MaterialTheme.colorScheme.primary,
    )
}
