package org.valnoria.gliv.ux.event

import kotlinx.coroutines.flow.FlowCollector

internal class RenditionCollector(private val model: EditEventViewModel) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // Forget a picked photo file that is no longer on disk
        if (model.photoFileFlow.value?.exists() == false) {
            model.photoFileFlow.value = null
        }

        model.renditions.set(value)
    }
}
