/*
 * Card operations: fetching cards by id, managing favorites on the server, and exposing refresh
 * and empty-state flags as StateFlows for the screens.
 */
package org.valnoria.gliv.model.api

import androidx.paging.Pager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.gliv.model.data.CardType
import org.valnoria.gliv.model.data.Content
import org.valnoria.gliv.model.data.DtoFavorites
import org.valnoria.gliv.model.webservice.mad.DtoCards
import org.valnoria.gliv.ui.widget.EmptyState

interface CardApi {

    suspend fun cardsGet(cardIds: List<String>): DtoCards

    suspend fun favoritesGet(): DtoFavorites

    /** True when the server took the favorite. */
    suspend fun addFavorite(id: String): Boolean

    /** True when the server removed the favorite. */
    suspend fun removeFavorite(id: String): Boolean

    /**
     * A StateFlow always holds a current value, so collectors get the latest flag at once.
     */
    val refreshingFlow: StateFlow<Boolean>

    val discoverEmptyStateFlow: StateFlow<EmptyState>

    val favoritesEmptyStateFlow: StateFlow<EmptyState>

    /**
     * Emits Pager objects, not pages; collectors must read each Pager's own flow to get Content.
     */
    fun cardPagerFlow(type: CardType? = null, searchText: String = ""): Flow<Pager<Int, Content>>

}
