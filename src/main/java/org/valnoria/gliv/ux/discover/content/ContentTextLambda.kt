/*
 * Holds a content item and the screen state, and renders the text content composable with both
 * when invoked.
 */
package org.valnoria.gliv.ux.discover.content

import androidx.compose.runtime.Composable

public class ContentTextLambda(
  private val item: ContentItem,
  private val state: DiscoverContentState,
) : @Composable () -> Unit {
  @Composable
  public override operator fun invoke() {
    ContentText(item = item, state = state)
  }
}
