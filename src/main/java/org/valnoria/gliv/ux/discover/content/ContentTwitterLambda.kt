package org.valnoria.gliv.ux.discover.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.model.webservice.mad.DtoSocialPost

/**
 * Composable wrapper capturing a social post and analytics so the Twitter content renders with
 * tracking.
 */
public class ContentTwitterLambda(
  private val post: DtoSocialPost,
  private val analytics: Analytics,
) : Function2<Composer?, Int?, Unit> {
  @Composable
  public override operator fun invoke(composer: Composer?, changed: Int?) {
    ContentTwitter(post = post, analytics = analytics)
  }
}
