/*
 * Pages goal-idea cards from MadService by offset: each page key is the offset of the next card to
 * fetch, and every request carries the same seed. A refresh starts at offset 0 and writes the
 * refreshing and empty-state flows, which are taken from CardApi and cast to mutable flows. After
 * a refresh, the empty state is set from the running card count and whether the load produced a
 * page. Prepend is never fetched, so paging only moves forward.
 */
package org.valnoria.gliv.model.paging

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import co.touchlab.kermit.Logger
import java.io.IOException
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.gliv.model.api.CardApi
import org.valnoria.gliv.model.data.Content
import org.valnoria.gliv.model.webservice.mad.DtoCards
import org.valnoria.gliv.model.webservice.mad.MadService
import org.valnoria.gliv.ui.widget.EmptyState
import org.valnoria.mobile.log.CrashLogException
import retrofit2.HttpException

class GoalIdeaSource(
    cardApi: CardApi,
    private val madService: MadService,
    private val seed: Int,
) : PagingSource<Int, Content>() {

    private val emptyStateFlow: MutableStateFlow<EmptyState> = cardApi.discoverEmptyStateFlow as MutableStateFlow<EmptyState>
    private val refreshingFlow: MutableStateFlow<Boolean> = cardApi.refreshingFlow as MutableStateFlow<Boolean>

    /**
     * Running total of cards returned by successful loads of this source. It only grows, and the
     * empty-state check after a refresh reads it.
     */
    private var count: Int = 0

    override fun getRefreshKey(state: PagingState<Int, Content>): Int? {
        // Try to find the page key of the closest page to anchorPosition from
        // either the prevKey or the nextKey, but you need to handle nullability
        // here:
        //  * prevKey == null -> anchorPage is the first page.
        //  * nextKey == null -> anchorPage is the last page.
        //  * both prevKey and nextKey null -> anchorPage is the initial page, so
        //    just return null.
        val anchorPosition = state.anchorPosition ?: return null
        val anchorPage = state.closestPageToPosition(anchorPosition)
        // With prevKey always null here, an anchor page whose nextKey is 40 gives 39. Refresh
        // loads ignore this key and start at 0.
        return anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Content> {
        Logger.d { "${params::class.java.simpleName} ${params.loadSize} cards from ${params.key}" }
        val loadKey = when (params) {
            is LoadParams.Refresh -> {
                emptyStateFlow.value = EmptyState.NOT_EMPTY
                refreshingFlow.value = true
                0
            }

            is LoadParams.Prepend -> {
                return LoadResult.Page(
                    data = emptyList(),
                    prevKey = null,
                    nextKey = 0
                )
            }

            is LoadParams.Append -> {
                params.key
            }
        }

        return try {
            val loadSize = params.loadSize
            val cards = loadCards(loadKey, loadSize)
            val dtoCards = cards.cards as List<Content>
            count += dtoCards.size

            Logger.d { "${params::class.java.simpleName}ed ${dtoCards.size} cards" }

            LoadResult.Page(
                data = dtoCards,
                prevKey = null,
                nextKey = if (dtoCards.isEmpty()) null else loadKey + cards.cards.size
            )
        } catch (e: IOException) {
            LoadResult.Error(e)
        } catch (e: HttpException) {
            LoadResult.Error(e)
        } finally {
            // Runs for every load that reaches the try, so appends and errors also clear the flag.
            refreshingFlow.value = false
        }.also {
            if (params is LoadParams.Refresh) {
                emptyStateFlow.value = when {
                    // This runs only for IOException, HttpException or a page. An error before any
                    // card has loaded shows the network state, while a successful empty refresh
                    // shows the feed state.
                    it !is LoadResult.Page && count == 0 -> EmptyState.DISCOVER_NETWORK
                    count == 0 -> EmptyState.DISCOVER_FEED
                    else -> EmptyState.NOT_EMPTY
                }
            }
        }
    }

    private suspend fun loadCards(loadKey: Int, loadSize: Int): DtoCards {
        val cards: DtoCards = madService.getGoalIdeaCards(
            seed = seed,
            offset = loadKey,
            limit = loadSize
        )
        // A response that reports an exception becomes an IOException, so load returns
        // LoadResult.Error.
        cards.exception?.let { exception ->
            Logger.e(CrashLogException("GoalIdeaSource")) { exception }
            throw IOException("Load failed with exception $exception")
        }
        return cards
    }
}
