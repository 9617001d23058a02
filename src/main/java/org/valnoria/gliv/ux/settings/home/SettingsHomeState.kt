package org.valnoria.gliv.ux.settings.home

import kotlinx.coroutines.flow.ReadonlyStateFlow

import org.valnoria.gliv.analytics.Analytics

data class SettingsHomeState(
    val analytics: Analytics,
    val appStateFlow: ReadonlyStateFlow<SettingsAppState>,
    val generalStateFlow: ReadonlyStateFlow<SettingsGeneralState>,
    val internalState: ReadonlyStateFlow<SettingsInternalState?>,
    val profileStateFlow: ReadonlyStateFlow<SettingsProfileState?>,
)
