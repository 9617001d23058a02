/*
 * A collector adapter that emits only the device-notification flag of each combined circle value
 * downstream, one for one and in order.
 */
package org.valnoria.gliv.ux.circle.feed

import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.CirclePlus

class MapDeviceNotificationCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<CirclePlus> {
    override suspend fun emit(value: CirclePlus) {
        collector.emit(value.enableDeviceNotification)
    }
}
