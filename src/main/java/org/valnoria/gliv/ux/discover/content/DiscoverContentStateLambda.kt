/*
 * Holds a ready-made screen state and renders the content screen from that state alone when
 * invoked.
 */
package org.valnoria.gliv.ux.discover.content

import androidx.compose.runtime.Composable

public class DiscoverContentStateLambda(
  private val state: DiscoverContentState,
) : @Composable () -> Unit {
  @Composable
  public override operator fun invoke() {
    DiscoverContentScreen(state = state)
  }
}
