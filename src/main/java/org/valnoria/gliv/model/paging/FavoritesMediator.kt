/*
 * Keeps a Room favorites table filled with favorite cards fetched from the network for a paged
 * list. On refresh it fetches the ordered list of favorite ids. Each load then takes a slice of
 * that list by offset and page size, fetches those cards, and writes them in one transaction,
 * clearing the table first on refresh. The id list is held in a field between calls, so appends
 * rely on an earlier refresh. After each refresh or append, whether it succeeded or failed, the
 * stored rows are counted to publish an empty-state value.
 */
package org.valnoria.gliv.model.paging

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.paging.RemoteMediator.MediatorResult
import androidx.room.withTransaction
import java.io.IOException
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.gliv.model.api.CardApi
import org.valnoria.gliv.model.data.CardType
import org.valnoria.gliv.model.data.Content
import org.valnoria.gliv.model.data.DtoCards
import org.valnoria.gliv.model.data.DtoFavorites
import org.valnoria.gliv.model.db.user.UserDatabase
import org.valnoria.gliv.model.db.user.discover.Favorite
import org.valnoria.gliv.model.repository.UserManager
import org.valnoria.gliv.ui.widget.EmptyState
import org.valnoria.gliv.util.ext.min
import timber.log.Timber

@OptIn(
    ExperimentalPagingApi::class
)
class FavoritesMediator(
    private val cardApi: CardApi,
    private val userDb: UserDatabase,
    private val userManager: UserManager,
) : RemoteMediator<Int, Content>() {
    /**
     * Ordered favorite ids from the latest refresh; append offsets are positions in this list.
     */
    private var favorites: DtoFavorites = DtoFavorites()

    override suspend fun load(loadType: LoadType, state: PagingState<Int, Content>): MediatorResult {
        val currentOffset: Int
        val currentPageSize: Int
        when (loadType) {
            LoadType.REFRESH -> {
                favorites = cardApi.getAllFavoriteIds()
                currentOffset = 0
                currentPageSize = state.config.initialLoadSize
            }

            LoadType.PREPEND -> {
                return MediatorResult.Success(endOfPaginationReached = true)
            }

            LoadType.APPEND -> {
                val lastListData = state.lastItemOrNull() ?: return MediatorResult.Success(endOfPaginationReached = true)
                // Resumes just after the last loaded item's position in the id list; if that id is
                // not in the list, indexOf gives -1 and the offset falls back to 0.
                currentOffset = favorites.ids.indexOf(lastListData.id) + 1
                currentPageSize = state.config.pageSize
            }
        }

        val lastRequestedPage = try {
            if (favorites.exception != null) {
                throw Exception(favorites.exception)
            }

            requestFavorites(
                favoriteIds = favorites.ids,
                offset = currentOffset,
                pageSize = currentPageSize,
                isRefresh = loadType == LoadType.REFRESH,
            )

            // For example, 25 ids, offset 20 and page size 10 give 30 >= 25, so pagination ends.
            MediatorResult.Success(
                endOfPaginationReached = currentOffset + currentPageSize >= favorites.ids.size,
            )
        } catch (e: Exception) {
            MediatorResult.Error(e)
        }

        // Reached after both success and error, so the empty state always reflects the rows
        // actually stored.
        val userFavoritesData = userDb.getFavoriteDao().count()

        updateEmptyState(userManager.isSignedIn(), userFavoritesData == 0)

        return lastRequestedPage
    }

    private suspend fun requestFavorites(favoriteIds: List<String>, offset: Int, pageSize: Int, isRefresh: Boolean): Int {
        val startIndex = offset
        // Clamps the slice end to the list size; 25 ids, offset 20 and size 10 give subList(20,
        // 25).
        val endIndex = min(favoriteIds.size, pageSize + offset)
        val idsToRequest = favoriteIds.subList(startIndex, endIndex)

        // An empty slice skips the network call and inserts nothing.
        val networkResult = if (idsToRequest.isEmpty()) {
            DtoCards()
        } else {
            cardApi.getCardsByIds(idsToRequest)
        }

        if (networkResult.exception != null) {
            Timber.e(networkResult.exception)
            throw IOException("Load failed with exception ${networkResult.exception}")
        }

        return userDb.withTransaction {
            if (isRefresh) {
                userDb.getFavoriteDao().deleteAll()
            }

            // The first Favorite argument is the index within this page, so it restarts at 0 on
            // every append.
            val userFavoritesData = networkResult.cards.mapIndexed { index, dtoCard ->
                Favorite(index, dtoCard.id, dtoCard.type ?: CardType.UNKNOWN.name, dtoCard.title, dtoCard.renditions, dtoCard.url)
            }
            userDb.getFavoriteDao().insertAll(userFavoritesData)
            userFavoritesData.size
        }
    }

    /**
     * Signed-out state takes precedence over the empty check; the exposed flow is cast to
     * MutableStateFlow so it can be written.
     */
    private fun updateEmptyState(isSignedIn: Boolean, isEmpty: Boolean) {
        (cardApi.favoritesEmptyStateFlow as MutableStateFlow<EmptyState>).value =
            if (!isSignedIn) {
                EmptyState.MY_FAVORITES_ANONYMOUS
            } else if (isEmpty) {
                EmptyState.MY_FAVORITES_EMPTY
            } else {
                EmptyState.NOT_EMPTY
            }
    }
}
