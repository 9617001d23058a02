/*
 * Wraps the what's-new count StateFlow the settings button reads for its badge.
 */
package org.valnoria.gliv.ux.nav

import kotlinx.coroutines.flow.StateFlow

data class SettingsIconButtonState(
    val whatsNewCountFlow: StateFlow<Int>,
)
