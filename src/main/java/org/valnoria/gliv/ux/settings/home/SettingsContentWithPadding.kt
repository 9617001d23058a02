/*
 * Content slot that takes padding values and turns them into a padding modifier, so
 * SettingsContent is inset by them.
 */
package org.valnoria.gliv.ux.settings.home

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class SettingsContentWithPadding(
    private val state: SettingsHomeState,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(padding: PaddingValues) {
        // Built from the empty Modifier, so this padding is the only modifier applied.
        val modifier = Modifier.padding(padding)
        SettingsContent(state, modifier)
    }
}
