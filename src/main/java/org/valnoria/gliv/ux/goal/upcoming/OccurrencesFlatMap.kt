package org.valnoria.gliv.ux.goal.upcoming

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import org.valnoria.gliv.model.data.StepPlus
import org.valnoria.gliv.model.repository.OccurrenceRepo
import org.valnoria.mobile.date.DateRange

// Switches to the occurrences of the latest range, mapped to steps by the view model
suspend fun occurrencesFlatMap(
    occurrenceApi: OccurrenceRepo,
    collector: FlowCollector<List<StepPlus>>,
    range: DateRange,
    toSteps: suspend (Any?) -> List<StepPlus>
) = collector.emitAll(occurrenceApi.noteOccurrencesFlow(range).map(toSteps))
