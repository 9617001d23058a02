/*
 * Builds the click handler that opens a content item's video full screen. It stores the route
 * arguments with the navigator's helper under a fresh id, then navigates to a route that carries
 * the same id.
 */
package org.valnoria.gliv.ux.discover.content

import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.ui.base.Navigator
import org.valnoria.gliv.ux.media.video.MediaVideoRoute
import org.valnoria.gliv.ux.media.video.VideoPlayerState
import org.valnoria.mobile.image.ImageRenditions

internal class ContentVideoClick(
  private val navigator: Navigator?,
  private val item: ContentItem,
  private val state: VideoPlayerState,
  private val renditions: ImageRenditions,
) : Function0<Unit> {
  public override operator fun invoke() {
    val text = item.text
    // If the navigator, text, stream URL or download URL is missing, the click does nothing and
    // the player is left running.
    if(navigator == null || text == null) return
    val streamUrl = item.streamUrl ?: return
    val downloadUrl = item.downloadUrl ?: return
    state.onPause()
    // One new id keys both the stored arguments and the destination route.
    val id = Uuid().toString()
    val destination = MediaVideoRoute(id)
    navigator.navHelper.setData(MediaVideoRoute.Args(
        downloadUrl = downloadUrl, imageRenditions = renditions.imageRenditions, streamUrl =
        streamUrl, title = text), id)
    navigator.navigateSafely(destination)
  }
}

internal fun ContentItem.videoHeroOnClick(navigator: Navigator?, state: VideoPlayerState, renditions: ImageRenditions): () -> Unit =
    ContentVideoClick(navigator, this, state, renditions)
