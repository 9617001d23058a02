/*
 * A composable slot that renders GeneralSection with the settings state and analytics instance
 * given at construction.
 */
package org.valnoria.gliv.ux.settings.home

import androidx.compose.runtime.Composable
import org.valnoria.gliv.analytics.Analytics

internal class GeneralSectionSlot(
    private val state: SettingsGeneralState,
    private val analytics: Analytics,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        GeneralSection(state, analytics)
    }
}
