/*
 * A composable slot that renders InternalSection with the state it was constructed with.
 */
package org.valnoria.gliv.ux.settings.home

import androidx.compose.runtime.Composable

internal class InternalSectionSlot(private val state: SettingsInternalState) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        InternalSection(state)
    }
}
