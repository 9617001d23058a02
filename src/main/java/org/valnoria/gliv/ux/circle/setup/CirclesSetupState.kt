/*
 * Bundles two mutable toggle flows with the callbacks the setup screen invokes; onDone reports
 * back with a Boolean.
 */
package org.valnoria.gliv.ux.circle.setup

import kotlinx.coroutines.flow.MutableStateFlow

data class CirclesSetupState(
    val acceptedCodeFlow: MutableStateFlow<Boolean>,
    val optInAllFlow: MutableStateFlow<Boolean>,
    val onAcceptedCode: (Boolean) -> Unit,
    val onCodeOfConduct: () -> Unit,
    val onDone: () -> Boolean,
    val onOptInAll: (Boolean) -> Unit,
)
