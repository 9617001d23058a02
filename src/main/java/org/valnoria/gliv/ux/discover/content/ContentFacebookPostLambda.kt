/*
 * Holds a social post and the analytics object, and renders the Facebook post composable with them
 * each time Compose invokes this object.
 */
package org.valnoria.gliv.ux.discover.content

import androidx.compose.runtime.Composable

import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.model.webservice.mad.DtoSocialPost

public class ContentFacebookPostLambda(
  private val post: DtoSocialPost,
  private val analytics: Analytics,
) : @Composable () -> Unit {
  @Composable
  public override operator fun invoke() {
    ContentFacebookPost(post = post, analytics = analytics)
  }
}
