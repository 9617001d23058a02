/*
 * Displays the places page title from string resources.
 */
package org.valnoria.gliv.ux.auth.mrn

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow

@Composable
fun MrnPlacesPageTitle() {
    // Fixed white ignores the theme's content color; one ellipsized line keeps long translations
    // from wrapping.
    Text(stringResource(org.valnoria.liv.R.string.mrn_places_page_title), color = Color.White, overflow = TextOverflow.Ellipsis, maxLines = 1)
}
