/*
 * Turns each refresh signal into a new discover Pager and passes it downstream; the emitted Int
 * itself is not used. For every signal it builds a fresh CardMediator and a page size from remote
 * config. The pager's source factory then rebuilds the cards request, hands it to the mediator,
 * records its text as the repo's searchFilter, and opens a CardSource on that text.
 */
package org.valnoria.gliv.model.repository.card

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import co.touchlab.kermit.Logger
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import org.valnoria.gliv.model.data.CardType
import org.valnoria.gliv.model.data.Content
import org.valnoria.gliv.model.paging.CardMediator
import org.valnoria.gliv.model.paging.CardSource

@OptIn(ExperimentalPagingApi::class)
class CardPagerCollector(
    private val collector: FlowCollector<Pager<Int, Content>>,
    private val repo: CardRepo,
    private val cardType: CardType?,
    private val searchText: String
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        val analytics = repo.analytics
        val madService = repo.madService
        val dbManager = repo.dbManager
        val remoteMediator = CardMediator(analytics, repo, madService, dbManager)
        // Only pageSize is set, so Paging's default initial load of three pages applies.
        val pagingConfig = PagingConfig(
            pageSize = repo.remoteConfig.getLong("discoverFeedPageSize")
                .toInt()
        )
        val pager = Pager(pagingConfig, remoteMediator = remoteMediator) {
            // The source factory cannot suspend, so runBlocking blocks the calling thread for the
            // request; a null request leaves the mediator's earlier reference unchanged.
            val req = runBlocking { repo.requestGet(cardType, searchText) }
                ?.also { remoteMediator.requestRef.set(it) }
            // A null request turns into the text "null" here, and that text becomes the filter.
            val filter = req.toString()
            // Saving the filter lets refresh(true) remove this filter's cached last-update entry
            // later.
            repo.searchFilter = filter
            Logger.d("CardRepo") { "Discover CardSource for $filter" }
            // CardSource pages Card rows, each a Content.
            @Suppress("UNCHECKED_CAST")
            (CardSource(repo.dbManager, filter) as PagingSource<Int, Content>)
        }
        collector.emit(pager)
    }
}
