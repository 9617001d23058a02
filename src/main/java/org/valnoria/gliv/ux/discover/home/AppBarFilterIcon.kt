/*
 * Draws the tune icon for the filters action, labelled with the filters page title; its tint is
 * chosen on each composition from the flag given at construction.
 */
package org.valnoria.gliv.ux.discover.home

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Tune
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.liv.R

public class AppBarFilterIcon(private val isDefaultFilters: Boolean) {
    @Composable
    public operator fun invoke() {
        // Default filters keep the muted onSurfaceVariant colour, while any other filter set
        // switches to onPrimary.
        val tint = if (isDefaultFilters) MaterialTheme.colorScheme.onSurfaceVariant else MaterialTheme.colorScheme.onPrimary
        Icon(
            imageVector = Icons.Filled.Tune,
            contentDescription = stringResource(R.string.discover_filters_page_title),
            tint = tint,
        )
    }
}
