package org.valnoria.gliv.ux.discover.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Composable wrapper that renders a text content item against the shared screen state; both values
 * are captured at construction.
 */
public class ContentTextLambda(
  private val item: ContentItem,
  private val state: DiscoverContentState,
) : Function2<Composer?, Int?, Unit> {
  @Composable
  public override operator fun invoke(composer: Composer?, changed: Int?) {
    ContentText(item = item, state = state)
  }
}
