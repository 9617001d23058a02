/*
 * Builds the content of the discover lazy staggered grid: an optional announcement first, then one
 * cell per paged Content item, then a spacer at the bottom. It is written as a function of the
 * grid scope, so it can be handed straight to the grid as its content lambda. Content clicks and
 * the announcement's click and dismiss actions all go back through the shared DiscoverHomeState.
 */
package org.valnoria.gliv.ux.discover.home

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import org.valnoria.gliv.model.data.Content
import org.valnoria.gliv.model.data.cardType
import org.valnoria.gliv.model.db.user.update.Update
import org.valnoria.liv.R

internal class DiscoverFeedGrid(
    private val showAnnouncement: Boolean,
    private val announcement: Update?,
    private val pagingItems: LazyPagingItems<Content>,
    private val state: DiscoverHomeState,
) : (LazyStaggeredGridScope) -> Unit {
    @OptIn(ExperimentalMaterial3Api::class)
    override fun invoke(scope: LazyStaggeredGridScope) {
        // The announcement appears only when the flag is set and an update is present; with the
        // flag set and a null update, nothing is shown.
        if (showAnnouncement && announcement != null) {
            // Fixed negative keys give the announcement and the bottom spacer a stable identity
            // beside the position-keyed paged items.
            scope.item(key = -1) {
                Announcement(update = announcement, onClick = state.onAnnouncementClick, onDismiss = state.onAnnouncementClose)
            }
        }

        // The cell count follows itemCount, and a slot that is still null renders empty. Id 0
        // picks DiscoverFeedCard, and any other background id picks BackgroundImageCard.
        scope.items(pagingItems.itemCount) { index ->
            pagingItems[index]?.let { item ->
                when (item.cardType.background) {
                    R.drawable.personal_development_large ->
                        BackgroundImageCard(
                            content = item,
                            onClick = { state.onContentClick(it) },
                        )
                    0 ->
                        DiscoverFeedCard(
                            content = item,
                            onClick = { state.onContentClick(it) },
                        )
                    else ->
                        BackgroundImageCard(
                            content = item,
                            onClick = { state.onContentClick(it) },
                        )
                }
            }
        }

        // Ends the grid with empty space as tall as an expanded top app bar.
        scope.item(key = -2) { Spacer(modifier = Modifier.height(TopAppBarDefaults.TopAppBarExpandedHeight)) }
    }
}
