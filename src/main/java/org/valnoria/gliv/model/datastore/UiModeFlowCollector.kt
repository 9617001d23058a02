package org.valnoria.gliv.model.datastore

import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.UIMode

class UiModeFlowCollector(
    private val downstream: FlowCollector<UIMode>,
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // A missing value or unrecognised name becomes UIMode.CURRENT, so renamed enum entries
        // stay readable.
        val result = value?.let {
            try {
                UIMode.valueOf(it)
            } catch (_: IllegalArgumentException) {
                null
            }
        } ?: UIMode.CURRENT
        downstream.emit(result)
    }
}
