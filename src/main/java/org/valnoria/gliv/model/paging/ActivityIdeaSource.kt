/*
 * Pages activity-idea content from the remote service for one seed. A refresh starts at offset 0,
 * and each later key moves forward by the number of cards returned. A refresh raises the shared
 * refreshing flag and resets the empty state. After the load, the flag is cleared and an empty
 * state is chosen from whether the result was a page and how many cards this instance has loaded
 * in total. Prepend always yields an empty page, so the list only grows forward.
 */
package org.valnoria.gliv.model.paging

import androidx.paging.PagingSource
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

class ActivityIdeaSource(
    cardApi: CardApi,
    val madService: MadService,
    private val seed: Int,
) : PagingSource<Int, Content>() {

    /**
     * Both casts give this source write access to the API's flows, so it can set the empty and
     * refreshing values directly.
     */
    private val emptyStateFlow: MutableStateFlow<EmptyState> = cardApi.discoverEmptyStateFlow as MutableStateFlow<EmptyState>
    private val refreshingFlow: MutableStateFlow<Boolean> = cardApi.refreshingFlow as MutableStateFlow<Boolean>

    /**
     * Running total of cards loaded by this instance across all pages; the empty-state choice
     * after a refresh reads it.
     */
    private var count = 0

    /**
     * Uses the page closest to the anchor: its prevKey plus one, else its nextKey minus one. Pages
     * here always have a null prevKey, so a nextKey of 40 gives 39.
     */
    override fun getRefreshKey(state: PagingState<Int, Content>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.let { closestPage ->
                closestPage.prevKey?.plus(1) ?: closestPage.nextKey?.minus(1)
            }
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Content> {
        Logger.d { "${params.javaClass.simpleName} ${params.loadSize} cards from ${params.key}" }

        val page = when (params) {
            is LoadParams.Append -> {
                params.key
            }

            is LoadParams.Prepend -> {
                return LoadResult.Page(
                    data = emptyList(),
                    prevKey = null,
                    nextKey = 0
                )
            }

            is LoadParams.Refresh -> {
                emptyStateFlow.value = EmptyState.NOT_EMPTY
                refreshingFlow.value = true
                0
            }
        }

        return try {
            loadCards(page, params.loadSize).let { results ->
                val cards = results.cards as List<Content>
                count += cards.size
                Logger.d { "${params.javaClass.simpleName}ed ${cards.size} cards" }
                LoadResult.Page(
                    data = cards,
                    prevKey = null,
                    nextKey = (page + results.cards.size).takeIf { cards.isNotEmpty() }
                )
            }
        } catch (e: IOException) {
            LoadResult.Error(e)
        } catch (e: HttpException) {
            LoadResult.Error(e)
        } finally {
            // Runs on success and failure alike, and also for Append loads.
            refreshingFlow.value = false
        }.also {
            // If Refresh, update empty state if necessary
            if (params is LoadParams.Refresh) {
                // A failed refresh with nothing loaded yet maps to DISCOVER_NETWORK, and a
                // successful empty one to DISCOVER_FEED.
                emptyStateFlow.value = when {
                    (it is LoadResult.Page<*, *>).not() && count == 0 ->
                        EmptyState.DISCOVER_NETWORK
                    count == 0 ->
                        EmptyState.DISCOVER_FEED
                    else ->
                        EmptyState.NOT_EMPTY
                }
            }
        }
    }

    private suspend fun loadCards(page: Int, pageSize: Int): DtoCards =
        madService.getActivityIdeaCards(seed, page, pageSize).also { response ->
            response.exception?.let {
                Logger.e(it, CrashLogException("ActivityIdeaSource"))
                throw IOException("Load failed with exception $it")
            }
        }

}
