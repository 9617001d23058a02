/*
 * Builds a track row's click callback: each click starts a new coroutine in the given scope that
 * runs the second-click track handler.
 */
package org.valnoria.gliv.ux.discover.content

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.valnoria.mobile.media.ui.PlayerState

private class ContentItem3LaunchLambda(val scope: CoroutineScope, val state: DiscoverContentState, val playerState: PlayerState, val item: ContentItem) : () -> Unit {
    /**
     * The handler receives the child coroutine's scope, so cancelling the outer scope stops it.
     */
    override fun invoke() { scope.launch { ContentItemTrackSecondClick(state, playerState, item)(this) } }
}

/** The click of a track row: plays or pauses the track. */
fun ContentItem.trackOnClick(scope: CoroutineScope, state: DiscoverContentState, playerState: PlayerState): () -> Unit =
    ContentItem3LaunchLambda(scope, state, playerState, this)
