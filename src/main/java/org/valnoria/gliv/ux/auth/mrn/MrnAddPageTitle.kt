/*
 * Displays the add page title from string resources.
 */
package org.valnoria.gliv.ux.auth.mrn

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import org.valnoria.liv.R

@Composable
fun MrnAddPageTitle() {
    // One line with an ellipsis, so long translated titles are cut off instead of wrapping.
    Text(stringResource(R.string.mrn_add_page_title), overflow = TextOverflow.Ellipsis, maxLines = 1)
}
