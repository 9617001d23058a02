/*
 * Passes the notification flag of each CirclePlus downstream when one is available.
 */
package org.valnoria.gliv.ux.circle.drawer

import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.CirclePlus

internal class EnableDeviceNotificationFlowCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<CirclePlus?> {
    override suspend fun emit(value: CirclePlus?) {
        // A null CirclePlus or null flag yields no emission, so the output carries only actual
        // Booleans.
        value?.enableDeviceNotification?.let { downstream.emit(it) }
    }
}
