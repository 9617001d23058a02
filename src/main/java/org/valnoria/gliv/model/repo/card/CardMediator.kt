/*
 * Pages cards from the remote service into a Room table and keys every row by the request's string
 * form, so paging reads each query's cards from the cache. setRequest must run before any load,
 * otherwise load returns an error. Each load works out an offset and a size from the load type and
 * the last cached card's sort value. It then fetches the cards, replaces or extends the cached
 * rows in one transaction, and updates shared state on cardApi: the refreshing flag, the search
 * result count and the empty state.
 */
package org.valnoria.gliv.model.repo.card

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction

import java.io.IOException
import java.net.SocketTimeoutException
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.flow.MutableStateFlow

import org.valnoria.gliv.mgr.analytics.Analytics
import org.valnoria.gliv.model.api.CardApi
import org.valnoria.gliv.model.data.Content
import org.valnoria.gliv.model.db.user.UserDatabase
import org.valnoria.gliv.model.db.discover.Card
import org.valnoria.gliv.model.ws.mad.MadService
import org.valnoria.gliv.ui.widget.EmptyState
import org.valnoria.mobile.network.NetworkUtil

import retrofit2.HttpException

import timber.log.Timber

@OptIn(ExperimentalPagingApi::class)
class CardMediator(
    private val analytics: Analytics,
    private val cardApi: CardApi,
    private val madService: MadService,
    private val networkUtil: NetworkUtil,
    private val userDb: UserDatabase,
) : RemoteMediator<Int, Content>() {
    private val cardDao = userDb.cardDao
    /**
     * Holds the current request; the atomic reference lets setRequest replace it while load reads
     * it on another thread.
     */
    private val requestRef = AtomicReference<CardsRequest>()
    /**
     * The cast lets this class write the flow that cardApi exposes, and it throws at construction
     * if that flow is not a MutableStateFlow.
     */
    private val refreshingFlow = cardApi.refreshingFlow as MutableStateFlow<Boolean>

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, Content>,
    ): MediatorResult {
        val request = requestRef.get()
            ?: return MediatorResult.Error(NullPointerException("Request not set"))

        // Refreshing is shown only when paging holds no items and no cached rows exist for this
        // filter; the finally block below clears it again.
        refreshingFlow.value = when {
            state.isEmpty() -> userDb.cardDao.countFilter(request.toString()) == 0
            else -> false
        }
        val skip = when (loadType) {
            LoadType.REFRESH -> 0
            LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
            // The next offset follows the last card's sort value, so a last sort of 19 gives skip
            // 20; a non-Card or missing item gives 0.
            LoadType.APPEND -> (state.lastItemOrNull() as? Card)?.sort?.plus(1) ?: 0
        }
        val limit = when (loadType) {
            LoadType.REFRESH -> state.config.initialLoadSize
            LoadType.PREPEND -> 0
            // An append with skip 0 has nothing loaded yet, so it asks for the initial load size.
            LoadType.APPEND -> if (skip < 1) state.config.initialLoadSize else state.config.pageSize
        }
        val searchText = request.searchText

        var empty = true
        val result = try {
            val cardCount = loadCards(request, loadType == LoadType.REFRESH, skip, limit)
            empty = cardCount == 0
            recordResult(loadType, cardCount, searchText, empty, skip, request.toString())

            // A short page ends paging, so limit 20 with 12 cards returned ends it; a service
            // error inside loadCards counts as 0 cards, a success that also ends paging.
            MediatorResult.Success(endOfPaginationReached = cardCount < limit)
        } catch (e: IOException) {
            MediatorResult.Error(e)
        } catch (e: HttpException) {
            MediatorResult.Error(e)
        } finally {
            // Runs on every path, including exceptions that the catches above let through.
            refreshingFlow.value = false
        }
        updateState(searchText, skip, result, empty)
        return result
    }

    private suspend fun loadCards(request: CardsRequest, refresh: Boolean, skip: Int, limit: Int): Int {
        val response = madService.getCards(skip, limit, request)
        // An error reported inside the response is logged and treated as zero cards instead of
        // being thrown.
        if (response.exception != null) {
            Timber.e(response.exception)
            return 0
        }
        val filters = request.toString()
        // The delete and insert share one transaction, so readers never see this filter's rows
        // cleared without the new rows in place.
        return userDb.withTransaction {
            if (refresh)
                cardDao.deleteFilter(filters)
            val cardsOffset = response.cards.mapIndexed { i, card ->
                Card(
                    filters = filters,
                    sort = skip + i,
                    id = card.id,
                    type = card.type,
                    title = card.title,
                    renditions = card.renditions,
                    url = card.url,
                    timestamp = System.currentTimeMillis(),
                )
            }
            cardDao.insertAll(cardsOffset)
            cardsOffset.size
        }
    }

    private fun recordResult(
        loadType: LoadType,
        cardCount: Int,
        searchText: String?,
        isEmpty: Boolean,
        skip: Int,
        filters: String,
    ) {
        // The load type becomes a past-tense word, for example APPEND logs as "Appended".
        Timber.d("Discover ${loadType.name.lowercase().capitalize(Locale.ROOT)}ed $cardCount cards for $filters")
        if (!searchText.isNullOrBlank()) {
            analytics.postEvent("discover-feed-search", mapOf("search-text" to searchText))
            if (isEmpty) {
                analytics.postEvent("discover-feed-search-unsuccessful", mapOf("search-text" to searchText))
            }
            (cardApi.resultCountFlow as MutableStateFlow<Int>).value =
                (if (skip == 0) cardCount else cardCount + cardApi.resultCountFlow.value)
        }
    }

    fun setRequest(request: CardsRequest) {
        requestRef.set(request)
    }

    /**
     * Only a load from offset 0 sets the empty state, and a search leaves it unchanged. Cards
     * while connected give NOT_EMPTY, a socket timeout gives DISCOVER_TIMEOUT, and no cards while
     * connected give DISCOVER_FEED. Any other result gives DISCOVER_NETWORK.
     */
    private fun updateState(searchText: String?, from: Int, result: MediatorResult, isEmpty: Boolean) {
        val isConnected = networkUtil.isConnected()
        if (from > 0)
            return

        when {
            !searchText.isNullOrBlank() -> {}
            result is MediatorResult.Success && !isEmpty && isConnected -> cardApi.emptyState.set(EmptyState.NOT_EMPTY)
            result is MediatorResult.Error && result.throwable.let { it is SocketTimeoutException } -> cardApi.emptyState.set(EmptyState.DISCOVER_TIMEOUT)
            result is MediatorResult.Success && isEmpty && isConnected -> cardApi.emptyState.set(EmptyState.DISCOVER_FEED)
            else -> cardApi.emptyState.set(EmptyState.DISCOVER_NETWORK)
        }
    }
}
