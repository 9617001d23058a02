package org.valnoria.gliv.ux.discover.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Stateless variant of the screen that renders only from the given state.
 */
public class DiscoverContentStateLambda(
  private val state: DiscoverContentState,
) : Function2<Composer?, Int?, Unit> {
  @Composable
  public override operator fun invoke(composer: Composer?, changed: Int?) {
    DiscoverContentScreen(state = state)
  }
}
