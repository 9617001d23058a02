package org.valnoria.gliv.ux.discover.content

import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.media.Album
import org.valnoria.gliv.media.AudioItem

class AlbumCollector<T>(
    private val downstream: FlowCollector<Album?>,
    private val viewModel: DiscoverContentViewModel
) : FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        // This cast is not used. The album is built from viewModel.contentItemsFlow.value, not
        // from the emitted value.
        val myValue = value as List<ContentItem?>?
        val myResult =
            viewModel.article?.run {
                id?.let { scopeId ->
                    viewModel.article?.title?.let { title ->
                        val mainMediaRenditions = viewModel.article?.renditions
                        // A null list gives no album. A list with no audio or track items gives an
                        // album with no items.
                        viewModel.contentItemsFlow.value?.let { contentItems ->
                            contentItems.filter { it?.type == ContentType.AUDIO || it?.type == ContentType.TRACK }
                                .map { audioContentItem ->
                                    AudioItem(
                                        title = title,
                                        albumId = scopeId,
                                        mainMediaRenditions = mainMediaRenditions,
                                        audioContentItem = audioContentItem!!,
                                        htmlDescription = viewModel.textUtil.displayHtmlString(audioContentItem.text).toString()
                                    )
                                }.let { audioItems ->
                                    Album(
                                        id = scopeId,
                                        title = title,
                                        mainMediaRenditions = mainMediaRenditions,
                                        items = audioItems
                                    )
                                }
                        }
                    }
                }
            }
        // Every emission sends an album, which may be null.
        downstream.emit(myResult)
    }
}
