/*
 * Re-emits each upstream PagingData snapshot with its posts mapped by PagingDataMapper; the paging
 * library applies the mapping lazily as pages load.
 */
package org.valnoria.gliv.ux.circle.feed

import androidx.paging.PagingData
import androidx.paging.map
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.PostPlus

class PagingDataTransformFlow(
    private val unsafeTransform: Flow<PagingData<PostPlus>>,
) : Flow<PagingData<PostPlus>> {
    override suspend fun collect(collector: FlowCollector<PagingData<PostPlus>>) {
        unsafeTransform.collect { value: PagingData<PostPlus> ->
            val transformed = value.map(PagingDataMapper())
            collector.emit(transformed)
        }
    }
}
