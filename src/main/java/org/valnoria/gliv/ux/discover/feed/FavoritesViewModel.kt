/*
 * Exposes the favorites as a paged flow from the card API's favorites pager, and copies the API's
 * empty-state flow into an observable field for data binding. User intents become FavoritesAction
 * values dispatched through sendAsync from the base view model.
 */
package org.valnoria.gliv.ux.discover.feed

import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import org.valnoria.gliv.model.api.CardApi
import org.valnoria.gliv.model.data.Content
import org.valnoria.gliv.ui.ext.launchOnMain
import org.valnoria.gliv.ui.util.TextUtil
import org.valnoria.gliv.ui.widget.EmptyState
import org.valnoria.gliv.util.ext.safeCollect

class FavoritesViewModel @Inject constructor(
    cardApi: CardApi,
    textUtil: TextUtil
) : CardSummaryViewModel<FavoritesViewModel.FavoritesAction>(textUtil) {
    sealed class FavoritesAction {
        data class ItemClicked(val item: Content) : FavoritesAction()
        object SignIn : FavoritesAction()
    }

    /**
     * Reads NOT_EMPTY until the API's empty-state flow first emits.
     */
    val emptyStateField = ObservableField<EmptyState>(EmptyState.NOT_EMPTY)

    override val pagingDataFlow: Flow<PagingData<Content>> = cardApi.favoritesPager().flow

    init {
        // Collection runs in viewModelScope, so it stops when the view model is cleared.
        viewModelScope.launchOnMain {
            cardApi.favoritesEmptyStateFlow.safeCollect {
                emptyStateField.set(it)
            }
        }
    }

    fun signIn(): Job = sendAsync(FavoritesAction.SignIn)

    override fun onItemClicked(item: Content): Boolean {
        sendAsync(FavoritesAction.ItemClicked(item))
        // Always reports the click as handled once the action is dispatched.
        return true
    }
}
