/*
 * A cold flow of the device-notification flag from each combined circle value. Each collect
 * subscribes to the source through a MapDeviceNotificationCollector.
 */
package org.valnoria.gliv.ux.circle.feed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.CirclePlus

class MapDeviceNotification(
    private val flow: Flow<CirclePlus>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(MapDeviceNotificationCollector(collector))
    }
}
