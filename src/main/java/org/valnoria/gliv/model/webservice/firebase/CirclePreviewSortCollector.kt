/*
 * Orders circle previews with the most recent timestamp first and drops the timestamp before
 * passing them to the wrapped collector.
 */
package org.valnoria.gliv.model.webservice.firebase

import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.api.CircleApi
import org.valnoria.gliv.model.data.Uuid

class CirclePreviewSortCollector(
  private val downstream: FlowCollector<List<CircleApi.CirclePreview>>
) : FlowCollector<List<CircleService.CircleTimestampPreview>> {
  override suspend fun emit(value: List<CircleService.CircleTimestampPreview>) {
    // For example, timestamps 5, 9 and 2 are emitted in the order 9, 5, 2, and ties keep their
    // input order.
    value.sortedByDescending { it.timestamp }
      .map { CircleApi.CirclePreview(Uuid(it.circleId), it.previewText) }
      .run { downstream.emit(this) }
  }
}
