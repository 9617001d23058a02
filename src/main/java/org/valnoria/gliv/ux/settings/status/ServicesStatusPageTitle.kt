/*
 * Renders the services status page title as a single line of text, cut off with an ellipsis when
 * it does not fit.
 */
package org.valnoria.gliv.ux.settings.status

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import org.valnoria.liv.R

@Composable
fun ServicesStatusPageTitle() {
    Text(
        stringResource(R.string.services_status_page_title),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}
