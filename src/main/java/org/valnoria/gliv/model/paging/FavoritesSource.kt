/*
 * Pages favorite cards for a Paging list by offset. Each refresh fetches the list of favorite ids,
 * and every load then takes a slice of those ids and fetches the matching cards. A refresh must
 * run before any append, because appends read the ids that the refresh stored. Loads report
 * progress through two mutable flows taken from cardApi: a refreshing flag, and after each refresh
 * an empty state.
 */
package org.valnoria.gliv.model.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import co.touchlab.kermit.Logger
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.gliv.model.api.CardApi
import org.valnoria.gliv.model.data.Content
import org.valnoria.gliv.model.data.DtoFavorites
import org.valnoria.gliv.model.webservice.mad.DtoCards
import org.valnoria.gliv.ui.widget.EmptyState
import org.valnoria.mobile.log.CrashLogException
import retrofit2.HttpException
import java.io.IOException
import kotlin.math.min

class FavoritesSource (
    private val cardApi: CardApi
) : PagingSource<Int, Content>() {

    private var count = 0
    private val emptyStateFlow = cardApi.favoritesEmptyStateFlow as MutableStateFlow<EmptyState>
    private var favorites = DtoFavorites()
    private val refreshingFlow = cardApi.refreshingFlow as MutableStateFlow<Boolean>

    override fun getRefreshKey(state: PagingState<Int, Content>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Pages never set prevKey, so in practice this is nextKey minus one: a nextKey of 40
            // gives a refresh key of 39.
            anchorPage?.prevKey?.plus(1)
                ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Content> {
        Logger.d("${params.javaClass.simpleName} ${params.loadSize} favorites from ${params.key}")
        val start = when (params) {
            is LoadParams.Refresh -> {
                emptyStateFlow.value = EmptyState.NOT_EMPTY
                favorites = cardApi.favoritesGet()
                0
            }
            is LoadParams.Append -> {
                // The offset into the favorite ids, one past the last id already loaded.
                params.key
            }
            is LoadParams.Prepend -> {
                // Pages are only appended, so nothing is loaded before the first page
                return LoadResult.Page(listOf(), null, 0)
            }
        }

        // The flag is raised only for the first page, at offset 0.
        refreshingFlow.value = start == 0

        val result: LoadResult<Int, Content> = try {
            val exception = favorites.exception
            when {
                exception != null -> {
                    // If the refresh failed to fetch the ids, every later load returns an Error
                    // until the next refresh.
                    throw IOException(exception)
                }

                else -> {
                    val dtoCards = requestFavorites(favorites.ids, start, params.loadSize)
                    count += dtoCards.cards.size
                    val cards = dtoCards.cards as List<Content>
                    Logger.d("${params.javaClass.simpleName}ed ${cards.size} favorites")
                    LoadResult.Page(
                        cards,
                        null,
                        (start + cards.size).takeUnless { cards.isEmpty() }
                    )
                }
            }

        } catch (e: IOException) {
            LoadResult.Error(e)
        } catch (e: HttpException) {
            LoadResult.Error(e)
        } finally {
            // Runs on success and on error, so the flag is always cleared.
            refreshingFlow.value = false
        }

        if (params is LoadParams.Refresh) {
            emptyStateFlow.value = when {
                // Any failed refresh is shown as the anonymous state.
                result !is LoadResult.Page -> EmptyState.MY_FAVORITES_ANONYMOUS
                count == 0 -> EmptyState.MY_FAVORITES_EMPTY
                else -> EmptyState.NOT_EMPTY
            }
        }
        return result
    }

    suspend fun requestFavorites(favorites: List<String>, start: Int, count: Int): DtoCards {
        val startIndex = min(start, favorites.size)
        // With 25 ids, start 20 and count 10 gives indices 20 to 25. Start 30 gives 25 to 25, an
        // empty slice, which skips the network call.
        val endIndex = min(count + start, favorites.size)
        val sublist = favorites.subList(startIndex, endIndex)
        val dtoCards = if (sublist.isEmpty())
            DtoCards()
        else
            cardApi.cardsGet(sublist)
        val exception = dtoCards.exception
        if (exception != null) {
            Logger.e(CrashLogException("FavoritesSource $exception")) { exception }
            // Thrown as IOException so that load's catch turns it into LoadResult.Error.
            throw IOException("Load failed with exception $exception")
        }
        return dtoCards
    }

}
