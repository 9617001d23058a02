/*
 * Maps each upstream emission to an Album built from the view model's current article and the
 * current value of its content items flow, then emits that album downstream.
 */
package org.valnoria.gliv.ux.discover.content

import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.media.Album
import org.valnoria.gliv.model.data.Uuid

class AlbumCollector<T>(
    private val downstream: FlowCollector<Album?>,
    private val viewModel: DiscoverContentViewModel
) : FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        val myValue = value as List<ContentItem?>?
        val myResult =
            viewModel.article?.run {
                id?.let { scopeId ->
                    viewModel.article?.title?.let { title ->
                        val mainMediaRenditions = viewModel.article?.renditions
                        viewModel.contentItemsFlow.value?.let { contentItems ->
                            contentItems.filterNotNull().filter { it.type == ContentType.AUDIO || it.type == ContentType.TRACK }
                                .let { audioContentItems ->
                                    Album(
                                        albumId = Uuid(scopeId),
                                        title = title,
                                        renditions = mainMediaRenditions,
                                        tracks = ArrayList(audioContentItems)
                                    )
                                }
                        }
                    }
                }
            }
        downstream.emit(myResult)
    }
}
