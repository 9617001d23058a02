/*
 * Bundles what the circle detail screen reads and calls: the observed circle, a writable
 * notification toggle flow, and click and reset callbacks.
 */
package org.valnoria.gliv.ux.circle.detail

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.gliv.model.data.CirclePlus
import org.valnoria.gliv.ux.circle.home.CirclesList

data class CircleDetailState(
    val list: CirclesList,
    val circlePlusFlow: StateFlow<CirclePlus>,
    val codeOfConductUrl: String,
    val deviceNotificationFlow: MutableStateFlow<Boolean>,
    val onDeviceNotificationChange: (Boolean) -> Unit,
    val onJoinClick: () -> Unit,
    val clearPanelState: () -> Unit,
)
