/*
 * Pairs the two flows returned by UnseenUpdatesUseCase: a settings-state count and a plain count.
 */
package org.valnoria.gliv.domain

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.gliv.ux.settings.home.SettingsGeneralState

class WhatsNewCountState(
    val generalStateFlow: StateFlow<SettingsGeneralState>,
    val whatsNewCountFlow: StateFlow<Int>,
)
