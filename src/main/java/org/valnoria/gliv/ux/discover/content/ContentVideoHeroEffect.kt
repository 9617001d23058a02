/*
 * Adapts the video hero's disposal to a disposable-effect body. Each run returns whatever
 * onDisposeVideoHero builds for the stored player state.
 */
package org.valnoria.gliv.ux.discover.content

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

import org.valnoria.gliv.ux.media.video.VideoPlayerState

internal class ContentVideoHeroEffect(
  private val state: VideoPlayerState,
) : Function1<DisposableEffectScope, DisposableEffectResult> {
  public override operator fun invoke(scope: DisposableEffectScope): DisposableEffectResult =
      onDisposeVideoHero(state = state)
}
