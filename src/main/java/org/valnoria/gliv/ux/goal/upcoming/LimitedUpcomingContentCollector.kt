/*
 * Wraps a downstream collector of content lists and forwards each received list after passing it,
 * with the number 10, through `GlideBuilder$1`.limit.
 */
package org.valnoria.gliv.ux.goal.upcoming

import com.bumptech.glide.`GlideBuilder$1`
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.Content

class LimitedUpcomingContentCollector(
    private val collector: FlowCollector<List<Content>>
) : FlowCollector<List<Content>> {
    override suspend fun emit(value: List<Content>) {
        collector.emit(`GlideBuilder$1`.limit(10, value))
    }
}
