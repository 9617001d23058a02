package org.valnoria.gliv.ux.event.upcoming

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.gliv.model.data.Uuid

/**
 * Both filter flows are nullable, so consumers must treat a null flow as having no filter or
 * circle name. Null event lists mean not yet loaded, distinct from an empty list.
 */
data class AllActivitiesListState(
  val activityFilterFlow: StateFlow<AllActivitiesListFilter>?,
  val circleNameFlow: StateFlow<String?>?,
  val eventsAllTabFlow: MutableStateFlow<EventsAllTab>,
  val futureEventsFlow: StateFlow<List<VoEvent>?>,
  val pastEventsFlow: StateFlow<List<VoEvent>?>,
  val selectedEventId: Uuid?,
  val onCalenderExport: (VoEvent) -> Unit,
  val onClickEvent: (VoEvent) -> Unit,
  val onRsvpChange: (VoEvent, VoRsvpDetails) -> Unit,
  val onResume: () -> Unit,
  val onSelectedTab: (EventsAllTab) -> Unit,
)
