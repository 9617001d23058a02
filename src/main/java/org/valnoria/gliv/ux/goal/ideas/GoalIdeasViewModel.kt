/*
 * Exposes a paged flow of goal ideas built from the card repository; the base view model gets the
 * analytics instance and screen name.
 */
package org.valnoria.gliv.ux.goal.ideas

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.model.paging.GoalIdeaSource
import org.valnoria.gliv.model.repository.card.CardRepo
import org.valnoria.gliv.ui.base.BaseViewModel

@HiltViewModel
class GoalIdeasViewModel @Inject constructor(
    analytics: Analytics,
    repo: CardRepo,
) : BaseViewModel(analytics, "Goal Ideas View All") {
    /**
     * Page size is read from remote config as a Long and narrowed to Int; cachedIn keeps loaded
     * pages for the view model's lifetime.
     */
    val goalIdeaPagerFlow = Pager(
        config = PagingConfig(pageSize = repo.remoteConfig.getLong("discoverFeedPageSize").toInt()),
    ) {
        // Runs for each new load, so every refresh gets a fresh GoalIdeaSource.
        GoalIdeaSource(repo, repo.madService, repo.ideasSeed)
    }.flow.cachedIn(viewModelScope)
}
