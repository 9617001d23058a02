/*
 * Sends the chosen ActivityFilter to the view model's devicePrefsApi as the new activity range,
 * adding no logic of its own.
 */
package org.valnoria.gliv.ux.event.home

import org.valnoria.gliv.model.data.ActivityFilter
import org.valnoria.gliv.ux.event.upcoming.EventsViewModel

class ActivityRangeHandler(private val receiver: EventsViewModel) : (ActivityFilter) -> Unit {
    override fun invoke(activityRange: ActivityFilter) {
        receiver.devicePrefsApi.setActivityRange(activityRange)
    }
}
