/*
 * Exposes the enableDeviceNotification flag of each upstream CirclePlus as a Boolean flow,
 * collecting upstream through EnableDeviceNotificationFlowCollector.
 */
package org.valnoria.gliv.ux.circle.drawer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.CirclePlus

internal class EnableDeviceNotificationFlow(
    private val upstream: Flow<CirclePlus?>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // A new upstream collection runs per collect call.
        upstream.collect(EnableDeviceNotificationFlowCollector(collector))
    }
}
