/*
 * Stores a content state, a player state and an item as a suspend callback that runs in a
 * coroutine scope.
 */
package org.valnoria.gliv.ux.discover.content

import kotlinx.coroutines.CoroutineScope

import org.valnoria.mobile.media.ui.PlayerState

public class ContentItemTrackFirstClick(
  private val state: DiscoverContentState,
  private val playerState: PlayerState,
  private val item: ContentItem,
) : suspend (CoroutineScope) -> Unit {
  /**
   * The scope argument is unused, and the click goes straight to the state's track handler.
   */
  public override suspend operator fun invoke(scope: CoroutineScope) {
    state.onTrackClick(playerState = playerState, track = item)
  }
}
