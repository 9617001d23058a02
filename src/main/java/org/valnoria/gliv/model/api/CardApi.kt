package org.valnoria.gliv.model.api

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.gliv.model.db.user.discover.Card
import org.valnoria.gliv.model.data.CardType

/**
 * Card access combining direct lookups, favorite IDs, paged results and observable status flags.
 */
interface CardApi {

    suspend fun cardsGet(cardIds: List<String>): List<Card>

    suspend fun favoritesGet(): List<String>

    val refreshingFlow: StateFlow<Boolean>

    val discoverEmptyStateFlow: StateFlow<Boolean>

    val favoritesEmptyStateFlow: StateFlow<Boolean>

    /**
     * Null type with empty search text asks for an unfiltered pager.
     */
    fun cardPagerFlow(type: CardType? = null, searchText: String = ""): Flow<PagingData<Card>>

}
