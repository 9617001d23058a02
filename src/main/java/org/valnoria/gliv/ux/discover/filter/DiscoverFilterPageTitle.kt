/*
 * Shows the discover filters page title on one line, cutting overflowing text with an ellipsis.
 */
package org.valnoria.gliv.ux.discover.filter

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import org.valnoria.liv.R

@Composable
internal fun DiscoverFilterPageTitle() {
    Text(
        text = stringResource(R.string.discover_filters_page_title),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}
