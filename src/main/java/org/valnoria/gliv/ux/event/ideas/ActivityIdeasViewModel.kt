/*
 * Supplies the ideas screen with a paged stream of activity ideas, cached for the view model's
 * lifetime.
 */
package org.valnoria.gliv.ux.event.ideas

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.model.data.Content
import org.valnoria.gliv.model.repository.card.ActivityIdeaSourceFactory
import org.valnoria.gliv.model.repository.card.CardRepo
import org.valnoria.gliv.ui.base.BaseViewModel

@HiltViewModel
class ActivityIdeasViewModel @Inject constructor(
    analytics: Analytics,
    repo: CardRepo
) : BaseViewModel(
    analytics,
    "Goal Ideas View All"
) {
    val activityIdeaPagerFlow =
        Pager<Int, Content>(
            config = PagingConfig(pageSize = repo.remoteConfig.getLong("discoverFeedPageSize").toInt())
        ) {
            // The Pager calls this lambda whenever it needs a paging source, so each call builds a
            // fresh source.
            ActivityIdeaSourceFactory(repo).invoke()
        }
            .flow
            .cachedIn(viewModelScope)
}
