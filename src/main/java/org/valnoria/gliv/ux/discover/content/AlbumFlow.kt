/*
 * A cold Flow that, on each collect, runs the content items source through an AlbumCollector, so
 * each item list yields one Album or null for the collector.
 */
package org.valnoria.gliv.ux.discover.content

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.media.Album

class AlbumFlow(
    private val source: Flow<List<ContentItem?>?>,
    private val viewModel: DiscoverContentViewModel
) : Flow<Album?> {
    override suspend fun collect(collector: FlowCollector<Album?>) {
        val myCollector = AlbumCollector<List<ContentItem?>?>(collector, viewModel)
        source.collect(myCollector)
    }
}
