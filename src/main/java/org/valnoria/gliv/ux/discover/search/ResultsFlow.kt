/*
 * Narrows paged content to cards allowed in search results and follows only the most recent pager
 * and page snapshot.
 */
package org.valnoria.gliv.ux.discover.search

import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.filter
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import org.valnoria.gliv.model.data.Content

/**
 * The filter runs lazily inside each PagingData snapshot.
 */
internal suspend fun FlowCollector<PagingData<Content>>.emitFilteredPages(data: PagingData<Content>) {
    emit(data.filter { isSearchResultContent(it) })
}

internal suspend fun FlowCollector<PagingData<Content>>.emitLatestPages(pager: Pager<Int, Content>) {
    // transformLatest drops work on an older snapshot as soon as a newer one arrives.
    emitAll(pager.flow.transformLatest { data -> emitFilteredPages(data) })
}
