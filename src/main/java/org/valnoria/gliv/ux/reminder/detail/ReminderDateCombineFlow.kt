/*
 * Combines the given flows into one flow of next-reminder dates, using kotlinx's internal
 * combineInternal. The suppression is what lets that call compile. Each time any source emits, the
 * latest values fill the array slots in flow order. ReminderDateCombiner then turns that array
 * into a date.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.valnoria.gliv.ux.reminder.detail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal
import kotlinx.datetime.LocalDate

class ReminderDateCombineFlow(private val flows: Array<Flow<*>>, private val model: ReminderDetailViewModel) : Flow<LocalDate?> {
    override suspend fun collect(collector: FlowCollector<LocalDate?>) {
        // A new combiner is made for each collector.
        val combiner = ReminderDateCombiner(model)
        @Suppress("UNCHECKED_CAST")
        collector.combineInternal(
            flows = flows as Array<out Flow<Comparable<*>?>>,
            arrayFactory = ReminderDateCombineArray(flows),
            transform = { combiner.collect(this, it) }
        )
    }
}
