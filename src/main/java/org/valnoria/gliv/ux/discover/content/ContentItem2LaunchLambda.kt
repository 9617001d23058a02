/*
 * Builds an audio row's click callback: each click starts a new coroutine in the given scope that
 * runs the first-click track handler.
 */
package org.valnoria.gliv.ux.discover.content

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.valnoria.mobile.media.ui.PlayerState

private class ContentItem2LaunchLambda(val scope: CoroutineScope, val state: DiscoverContentState, val playerState: PlayerState, val item: ContentItem) : () -> Unit {
    /**
     * The handler receives the child coroutine's scope, so cancelling the outer scope stops it.
     */
    override fun invoke() { scope.launch { ContentItemTrackFirstClick(state, playerState, item)(this) } }
}

/** The click of an audio row: plays or pauses its track. */
fun ContentItem.audioOnClick(scope: CoroutineScope, state: DiscoverContentState, playerState: PlayerState): () -> Unit =
    ContentItem2LaunchLambda(scope, state, playerState, this)
