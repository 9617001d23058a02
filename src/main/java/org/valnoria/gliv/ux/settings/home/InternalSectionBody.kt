/*
 * A composable slot that renders InternalSection with the state it was built with.
 */
package org.valnoria.gliv.ux.settings.home

import androidx.compose.runtime.Composable

internal class InternalSectionBody(private val state: SettingsInternalState) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        InternalSection(state)
    }
}
