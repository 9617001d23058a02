/*
 * Streams search result pages by asking the card API for a pager built from the current search
 * text, then forwarding filtered pages from the newest pager.
 */
package org.valnoria.gliv.ux.discover.search

import androidx.paging.PagingData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import org.valnoria.gliv.model.data.Content

internal suspend fun FlowCollector<PagingData<Content>>.emitCardPages(model: DiscoverSearchViewModel) {
    // The search text is read once, when collection starts, so later text changes need a fresh
    // collection to take effect.
    emitAll(model.cardApi.cardPagerFlow(searchText = model.searchTextFlow.value).transformLatest { emitLatestPages(it) })
}
