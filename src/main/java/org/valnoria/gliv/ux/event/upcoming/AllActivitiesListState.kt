package org.valnoria.gliv.ux.event.upcoming

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.gliv.model.data.ActivityFilter
import org.valnoria.gliv.model.data.RsvpStatus
import org.valnoria.gliv.model.data.Uuid

/**
 * Both filter flows are nullable, so consumers must treat a null flow as having no filter or
 * circle name. The event lists start empty until loaded.
 */
data class AllActivitiesListState(
  val activityFilterFlow: StateFlow<ActivityFilter>?,
  val circleNameFlow: StateFlow<String?>?,
  val eventsAllTabFlow: MutableStateFlow<EventsAllTabs>,
  val futureEventsFlow: StateFlow<List<EventListItem>>,
  val pastEventsFlow: StateFlow<List<EventListItem>>,
  val selectedEventId: Uuid?,
  val onCalenderExport: (EventItem) -> Unit,
  val onClickEvent: (EventItem) -> Unit,
  val onRsvpChange: (EventItem, RsvpStatus) -> Unit,
  val onResume: () -> Unit,
  val onSelectedTab: (EventsAllTabs) -> Unit,
)
