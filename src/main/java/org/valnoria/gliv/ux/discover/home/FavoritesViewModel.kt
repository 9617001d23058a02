/*
 * Exposes the favorite cards as paging data and an empty-state flag for the screen to observe. The
 * paging flow follows the repo's pager flow, while the empty state is copied into a private
 * mutable flow.
 */
package org.valnoria.gliv.ux.discover.home

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.model.repository.card.CardRepo
import org.valnoria.gliv.ui.base.BaseViewModel
import org.valnoria.gliv.ui.widget.EmptyState
import org.valnoria.gliv.util.ext.safeLaunchIn

@HiltViewModel
class FavoritesViewModel @Inject constructor(
    analytics: Analytics,
    repo: CardRepo,
) : BaseViewModel(analytics, "My Favorites") {

    /**
     * Starts as NOT_EMPTY, so observers see that value until the repo's first emission arrives.
     */
    private val _emptyStateFlow = MutableStateFlow(EmptyState.NOT_EMPTY)
    val emptyStateFlow = _emptyStateFlow.asStateFlow()

    // Switches to the newest pager's paging data whenever the repo emits a new pager
    @OptIn(ExperimentalCoroutinesApi::class)
    val pagingDataFlow = repo.favoritesPagerFlow()
        .flatMapLatest { it.flow }

    init {
        // Collected in viewModelScope from construction, so the copy stays current until that
        // scope is cancelled.
        repo.favoritesEmptyStateFlow
            .onEach { _emptyStateFlow.value = it }
            .safeLaunchIn(viewModelScope)
    }

}
