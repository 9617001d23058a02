/*
 * Streams a circle's upcoming events into the collector. The model's circleFutureEventsFlow builds
 * the list again whenever the stored events, the debounced search text, the parent-view flag or
 * the RSVPs change.
 */
package org.valnoria.gliv.ux.event.upcoming

import com.google.firebase.Timestamp

import java.util.Date

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.user.UserDatabase

internal suspend inline fun FlowCollector<List<EventListItem>>.emitCircleFutureEvents(
    uuid: Uuid,
    model: EventsViewModel,
) {
    emitAll(
        combine(
            (model.eventApi.dbManager.database as UserDatabase).eventCircleDao()
                .findUpcomingEventsByCircle(uuid, Timestamp(Date())),
            model.debounceSearchTextFlow,
            model.isParentViewFlow,
            model.rsvpsFlow,
            model::circleFutureEventsFlow,
        )
    )
}
