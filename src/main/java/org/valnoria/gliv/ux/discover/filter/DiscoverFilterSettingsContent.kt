/*
 * Draws DiscoverSettingsContent for the shared filter state, inset by the caller's padding.
 */
package org.valnoria.gliv.ux.discover.filter

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class DiscoverFilterSettingsContent(
    private val state: DiscoverFilterState,
) {

    @Composable
    operator fun invoke(padding: PaddingValues) = DiscoverSettingsContent(
        state = state,
        modifier = Modifier.padding(padding).fillMaxSize(),
    )

}
