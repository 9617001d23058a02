/*
 * Bundles analytics with read-only state flows for the app, general, internal and profile settings
 * sections. The internal and profile flows can emit null.
 */
package org.valnoria.gliv.ux.settings.home

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.gliv.analytics.Analytics

data class SettingsHomeState(
    val analytics: Analytics,
    val appStateFlow: StateFlow<SettingsAppState>,
    val generalStateFlow: StateFlow<SettingsGeneralState>,
    val internalState: StateFlow<SettingsInternalState?>,
    val profileStateFlow: StateFlow<SettingsProfileState?>,
)
