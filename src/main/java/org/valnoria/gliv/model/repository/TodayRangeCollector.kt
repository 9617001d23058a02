/*
 * Maps each stored range name onto a FilterRange and forwards it, so the downstream collector
 * never receives null.
 */
package org.valnoria.gliv.model.repository

import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.FilterRange
import org.valnoria.gliv.model.datastore.PreferenceDefaults

class TodayRangeCollector(private val collector: FlowCollector<FilterRange>) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        val todayRange = if (value != null) {
            try {
                // valueOf matches constant names exactly and is case-sensitive, which fits the
                // value.name form that setTodayRange stores.
                FilterRange.valueOf(value)
            } catch (e: IllegalArgumentException) {
                // Unknown stored names fall back to the default range
                PreferenceDefaults.TODAY_RANGE
            }
        } else {
            // A null value gets the same default as an unknown name.
            PreferenceDefaults.TODAY_RANGE
        }
        collector.emit(todayRange)
    }
}
