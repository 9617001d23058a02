/*
 * Relays each paging batch from the given pager's flow into the collector, suspending until that
 * flow ends.
 */
package org.valnoria.gliv.ux.circle.feed

import androidx.paging.Pager
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class FlatMapLatestPager {
    suspend operator fun invoke(collector: FlowCollector<Any?>, pager: Pager<*, *>) {
        collector.emitAll(pager.flow)
    }
}
