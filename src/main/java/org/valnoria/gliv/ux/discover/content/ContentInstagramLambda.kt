/*
 * Holds a content item, not a post, with analytics, and renders the Instagram composable whenever
 * Compose invokes this object.
 */
package org.valnoria.gliv.ux.discover.content

import androidx.compose.runtime.Composable

import org.valnoria.gliv.analytics.Analytics

public class ContentInstagramLambda(
  private val item: ContentItem,
  private val analytics: Analytics,
) : @Composable () -> Unit {
  @Composable
  public override operator fun invoke() {
    ContentInstagram(item = item, analytics = analytics)
  }
}
