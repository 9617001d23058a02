/*
 * Stores the same three values as the first-click callback and does exactly the same thing: one
 * track-click call on the state.
 */
package org.valnoria.gliv.ux.discover.content

import kotlinx.coroutines.CoroutineScope

import org.valnoria.mobile.media.ui.PlayerState

public class ContentItemTrackSecondClick(
  private val state: DiscoverContentState,
  private val playerState: PlayerState,
  private val item: ContentItem,
) : suspend (CoroutineScope) -> Unit {
  /**
   * The scope argument is unused here too.
   */
  public override suspend operator fun invoke(scope: CoroutineScope) {
    state.onTrackClick(playerState = playerState, track = item)
  }
}
