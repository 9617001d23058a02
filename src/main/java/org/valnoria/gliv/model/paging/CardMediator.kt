/*
 * Fills the Room card table from the remote card service for the current request, and paging then
 * reads from that table. load turns each load type into an offset and limit taken from the stored
 * sort of the first or last card. It then calls loadCards, records a search analytics event and,
 * on refresh, publishes an empty state. loadCards skips the network when rows for the request key
 * are under two hours old and reach past the offset. Otherwise it fetches and, in one transaction,
 * replaces or appends rows whose sort is offset plus index. requestRef must be set before loading.
 */
package org.valnoria.gliv.model.paging

import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.ExperimentalPagingApi
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import co.touchlab.kermit.Logger
import java.io.IOException
import java.util.concurrent.atomic.AtomicReference
import kotlin.time.Duration.Companion.hours
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.datetime.Instant
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.model.api.CardApi
import org.valnoria.gliv.model.data.Content
import org.valnoria.gliv.model.db.user.UserDatabaseWrapper
import org.valnoria.gliv.model.db.user.discover.Card
import org.valnoria.gliv.model.repository.card.CardsRequest
import org.valnoria.gliv.model.webservice.mad.MadService
import org.valnoria.gliv.ui.widget.EmptyState
import org.valnoria.mobile.log.CrashLogException
import retrofit2.HttpException

@OptIn(ExperimentalPagingApi::class)
internal class CardMediator(
    val analytics: Analytics,
    val cardApi: CardApi,
    val madService: MadService,
    val dbManager: UserDatabaseWrapper,
) : RemoteMediator<Int, Content>() {

    val cardDao = dbManager.database.cardDao()
    /**
     * Every load reads the request from here; while it is empty, load returns an error without
     * fetching.
     */
    val requestRef: AtomicReference<CardsRequest> = AtomicReference()

    /**
     * A REFRESH runs as soon as paging starts, though loadCards may still answer it from the
     * cache.
     */
    override suspend fun initialize(): InitializeAction = InitializeAction.LAUNCH_INITIAL_REFRESH

    /**
     * The API exposes this flow as read-only; the cast lets the mediator set it during a
     * first-page fetch and clear it afterwards.
     */
    @Suppress("UNCHECKED_CAST")
    val refreshingFlow = cardApi.refreshingFlow as MutableStateFlow<Boolean>

    override suspend fun load(loadType: LoadType, state: PagingState<Int, Content>): MediatorResult {

        val request = requestRef.get() ?: return MediatorResult.Error(NullPointerException("Request not set"))

        val query = request.searchText

        val (offset, limit) = when (loadType) {
            LoadType.REFRESH -> 0 to state.config.initialLoadSize
            LoadType.PREPEND -> {
                // The page before the first card starts one page size earlier, e.g. sort 20 with
                // page size 10 gives offset 10. If the first item is not a Card, its sort counts
                // as 0, so prepend ends there.
                val sort = (state.firstItemOrNull() as? Card)?.sort ?: 0
                val offset = sort - state.config.pageSize
                if (offset < 0) return MediatorResult.Success(true)
                offset to state.config.pageSize
            }
            LoadType.APPEND -> {
                // Append starts one past the last sort, e.g. last sort 29 gives offset 30; with no
                // Card it starts at 0.
                val nextSort = (state.lastItemOrNull() as? Card)?.sort?.plus(1) ?: 0
                nextSort to state.config.pageSize
            }
        }

        val result: MediatorResult = try {
            val loadLimit = loadCards(request, offset, limit)
            // Only an empty fetched page ends pagination; a cache hit returns limit, so it never
            // does.
            val isEndOfPagination = loadLimit == 0

            recordResult(loadType, query, isEndOfPagination)
            MediatorResult.Success(isEndOfPagination)
        } catch (e: IOException) {
            MediatorResult.Error(e)
        } catch (e: HttpException) {
            MediatorResult.Error(e)
        } finally {
            // The indicator is cleared after success and after a caught error; other exceptions
            // still propagate once it is cleared.
            refreshingFlow.value = false
        }

        // Update empty state
        if (loadType == LoadType.REFRESH) {
            // The count uses the same request.toString() key that loadCards stores under. A failed
            // refresh with no rows shows the network state, and an empty success shows the feed
            // state.
            val itemCount = dbManager.database.cardDao().countFilter(request.toString())
            @Suppress("UNCHECKED_CAST")
            (cardApi.discoverEmptyStateFlow as MutableStateFlow<EmptyState>).value = when {
                result !is MediatorResult.Success && itemCount == 0 -> EmptyState.DISCOVER_NETWORK
                itemCount == 0 -> EmptyState.DISCOVER_FEED
                else -> EmptyState.NOT_EMPTY
            }
        }

        return result
    }

    suspend fun loadCards(request: CardsRequest, offset: Int, limit: Int): Int {
        val requestKey = request.toString()

        // A request key with no timestamp gives 0, so elapsed is huge and the first load always
        // fetches.
        val cardLastUpdate = dbManager.cardTableLastUpdate.getOrDefault(requestKey, 0L) as Long
        val elapsed = System.currentTimeMillis() - cardLastUpdate
        val cachedCount = dbManager.database.cardDao().countFilter(requestKey)
        // With 25 fresh rows cached, offset 20 returns limit without a call, while offset 30
        // fetches.
        if (elapsed <= CACHE_TIMEOUT && cachedCount > offset) {
            return limit
        }

        // Only a first-page fetch shows the refreshing indicator.
        refreshingFlow.value = offset == 0

        val cardsData = when {
            // Non-blank search text takes precedence, and the feed and filter lists are not sent
            // with it.
            !request.searchText.isNullOrBlank() -> madService.getFilteredCards(
                offset = offset,
                limit = limit,
                searchText = request.searchText,
            )
            else -> {
                val allFeedPrefIds = request.feedPrefIds?.takeIf { it.isNotEmpty() }
                val feedPrefIds = allFeedPrefIds?.joinToString(",")

                // Type filters are sent only for 1 to 7 entries, and emphasis filters only when
                // the count is neither 0 nor 4; otherwise null is passed.
                val allTypeFilters = request.typeFilters?.takeIf { it.isNotEmpty() && it.size < 8 }
                val typeFilters = allTypeFilters?.joinToString(",")

                val allEmphasisFilters = request.emphasisFilters?.takeIf { it.isNotEmpty() && it.size != 4 }
                val emphasisFilters = allEmphasisFilters?.joinToString(",")

                madService.getFilteredCards(
                    offset = offset,
                    limit = limit,
                    feedPrefIds = feedPrefIds,
                    typeFilters = typeFilters,
                    emphasisFilters = emphasisFilters,
                    excludeInjected = request.excludeInjected,
                )
            }
        }

        val exception = cardsData.exception
        if (exception != null) {
            // An error reported in the response becomes an IOException, so load returns
            // MediatorResult.Error.
            if (!exception.contains("ChildCancelledException")) {
                Logger.e(CrashLogException("CardMediator $exception")) { exception }
            }
            throw IOException("Load failed with exception $exception")
        }


        return dbManager.database.withTransaction {
            // The delete shares the insert's transaction, so readers never see this key's rows
            // missing between the two.
            if (offset == 0) {
                cardDao.deleteFilter(requestKey)
            }

            val cards = cardsData.cards.mapIndexed { index, card ->
                val id = card.id
                val contentType = card.contentType ?: "UNKNOWN"
                val assetId = card.assetID
                val renditions = card.renditions
                val url = card.url
                val publishDate: Long? = card.metaProperties?.let { metaProperties ->
                    @Suppress("TooGenericExceptionCaught")
                    try {
                        // A publish date that cannot be parsed is logged, and the card falls back
                        // to the current time.
                        metaProperties.publishDate?.let { Instant.parse(it).toEpochMilliseconds() }
                    } catch (e: IllegalArgumentException) {
                        Logger.e(CrashLogException("CardMediator Can't parse card")) {
                            "Can't parse card publishDate: ${metaProperties.publishDate}"
                        }
                        null
                    }
                }
                val dateCreated = publishDate ?: System.currentTimeMillis()
                // Storing offset plus index as the sort lets later prepends and appends derive
                // their offsets from stored rows.
                Card(requestKey, offset + index, id, contentType, card.title, assetId, renditions, url, dateCreated)
            }
            cardDao.insertAll(ArrayList(cards))

            // Set only after a fetch and insert succeed, so the two-hour window counts from the
            // last real fetch.
            dbManager.cardTableLastUpdate[requestKey] = System.currentTimeMillis()

            // Zero inserted cards ends pagination in load.
            cards.size
        }
    }

    fun recordResult(
        loadType: LoadType,
        query: String?,
        isEndOfPagination: Boolean,
    ) {
        // A refresh ends pagination only when it returned no cards, so this records a search that
        // found nothing.
        if (!query.isNullOrBlank() &&
            loadType == LoadType.REFRESH &&
            isEndOfPagination
        ) {
            // Record failed search
            analytics.postEvent(
                "Discover Feed Search Unsuccessful",
                mapOf(
                    "Search Term" to query,
                ),
            )
        }
    }

    companion object {
        /**
         * 7,200,000 milliseconds.
         */
        val CACHE_TIMEOUT = 2.hours.inWholeMilliseconds
    }
}
