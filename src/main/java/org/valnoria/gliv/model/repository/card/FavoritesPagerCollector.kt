/*
 * For each refresh signal, clears the repo's searchFilter and emits a new Pager whose pages come
 * from a FavoritesSource. Clearing the filter means a later refresh(true) has no cache entry to
 * drop. The favoritesPageSize remote config value sets both the page size and the initial load
 * size, so the first load is a single page.
 */
package org.valnoria.gliv.model.repository.card

import androidx.paging.Pager
import androidx.paging.PagingConfig
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.Content
import org.valnoria.gliv.model.paging.FavoritesSource

class FavoritesPagerCollector(
    private val collector: FlowCollector<Pager<Int, Content>>,
    private val repo: CardRepo
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        repo.searchFilter = null
        val pager = Pager(
            PagingConfig(
                pageSize = repo.remoteConfig.getLong("favoritesPageSize")
                    .toInt(),
                initialLoadSize = repo.remoteConfig.getLong("favoritesPageSize")
                    .toInt()
            )
        ) { FavoritesSource(repo) }
        collector.emit(pager)
    }
}
