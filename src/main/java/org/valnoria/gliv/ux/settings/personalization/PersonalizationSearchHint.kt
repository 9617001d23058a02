/*
 * Holds a composable lambda that shows the localized feed-preferences search hint as text, ready
 * to pass into any content slot.
 */
package org.valnoria.gliv.ux.settings.personalization

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.liv.R

internal val personalizationSearchHint: @Composable () -> Unit = {
    Text(text = stringResource(id = R.string.feed_prefs_search_hint))
}
