/*
 * Captures a content item, a player manager and a modifier, and renders the video hero with them
 * each time Compose invokes this object.
 */
package org.valnoria.gliv.ux.discover.content

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import org.valnoria.gliv.media.GLPlayerManager

public class ContentVideoHeroLambda(
  private val item: ContentItem,
  private val manager: GLPlayerManager,
  private val modifier: Modifier,
) : @Composable () -> Unit {
  @Composable
  public override operator fun invoke() {
    ContentVideoHero(item = item, playerManager = manager, modifier = modifier)
  }
}
