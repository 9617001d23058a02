/*
 * Pages Card rows from the user database under one filter string, keyed by each card's sort value.
 * An observer on the Card table invalidates the source when the table changes, and the invalidated
 * callback removes that observer again. Refresh and append query newer cards from the key, or all
 * cards when there is no key, while prepend queries older ones. Results are deduplicated by id,
 * and then the first and last sort values become the page keys.
 */
package org.valnoria.gliv.model.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import co.touchlab.kermit.Logger
import org.valnoria.gliv.model.db.user.UserDatabaseWrapper
import org.valnoria.gliv.model.db.user.discover.Card
import org.valnoria.gliv.model.db.util.observeTables

class CardSource(private val dbManager: UserDatabaseWrapper, private val filters: String) : PagingSource<Int, Card>() {

    private val observer = dbManager.database.observeTables("Card") {
        Logger.d { "invalidate Card Source Observer" }
        invalidate()
    }

    init {
        registerInvalidatedCallback {
            dbManager.database.invalidationTracker.removeObserver(observer)
        }
    }

    /**
     * Returning null makes every refresh start again from the unkeyed query over all cards.
     */
    override fun getRefreshKey(state: PagingState<Int, Card>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Card> {
        Logger.d { "${params.javaClass.simpleName} ${params.loadSize} cards from ${params.key}" }

        val (prevKey, nextKey) = when (params) {
            is LoadParams.Prepend ->
                params.key to null

            else ->
                null to params.key
        }

        val cards = when {
            prevKey != null -> dbManager.database.cardDao().findCardsOlder(filters, prevKey)
            nextKey != null -> dbManager.database.cardDao().findCardsNewer(filters, nextKey)
            else -> dbManager.database.cardDao().findAllCards(filters)
        }

        val distinctCards = cards
            .let { dbCards ->
                val ids = mutableSetOf<String?>()
                // Keeps only the first card for each id, since add returns false for an id already
                // in the set; all null ids count as one.
                dbCards.filter {
                    ids.add(it.id)
                }
            }

        val firstCard = distinctCards.firstOrNull()
        val lastCard = distinctCards.lastOrNull()
        Logger.d { "${params.javaClass.simpleName}ed ${distinctCards.size} cards ${firstCard?.sort} <-> ${lastCard?.sort}" }

        return LoadResult.Page(
            data = distinctCards,
            prevKey = firstCard?.sort,
            nextKey = lastCard?.sort
        )
    }

}
