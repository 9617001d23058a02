/*
 * Panel state for the event home screen: the selected event, the detail mode, the list shown and
 * whether to scroll to RSVPs.
 */
package org.valnoria.gliv.ux.event.home

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.valnoria.gliv.model.data.Uuid

@Parcelize
data class EventPanelsState(
    val eventId: Uuid? = null,
    val eventsDetail: EventsDetail? = null,
    val eventsList: EventsList = EventsList.Upcoming,
    val scrollToRsvps: Boolean = false,
) : Parcelable
