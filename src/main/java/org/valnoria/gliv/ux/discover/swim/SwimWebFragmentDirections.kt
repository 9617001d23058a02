/*
 * Builds the NavDirections objects that the swim web screen hands to the Navigation component to
 * move to another screen. The image action and both video actions are built here as private data
 * classes, each pairing an action id with a Bundle of string arguments. The remaining actions are
 * passed unchanged to DiscoverNavGraphDirections. Callers reach all of them only through the
 * companion functions, because the private constructor stops the class itself from being created.
 */
package org.valnoria.gliv.ux.discover.swim

import android.os.Bundle
import androidx.navigation.NavDirections
import org.valnoria.gliv.DiscoverNavGraphDirections
import org.valnoria.gliv.R
import org.valnoria.gliv.model.data.ItemReference

public class SwimWebFragmentDirections private constructor() {
  /**
   * Only renditions is required. Any optional id left out is still written to the Bundle, as a
   * null string under its key.
   */
  private data class ActionImage(
    public val renditions: String,
    public val url: String? = null,
    public val dataId: String? = null,
    public val circleId: String? = null,
    public val postId: String? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_image

    /**
     * A new Bundle is built on every read, so a change to one returned Bundle never reaches the
     * next one. The keys must match the argument names that the destination reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("renditions", this.renditions)
        result.putString("url", this.url)
        result.putString("dataId", this.dataId)
        result.putString("circleId", this.circleId)
        result.putString("postId", this.postId)
        return result
      }
  }

  /**
   * Has the same four fields and keys as ActionVideo. Only the action id differs, and that id
   * picks the destination.
   */
  private data class ActionLegacyVideo(
    public val title: String,
    public val renditions: String,
    public val sharingUrl: String?,
    public val streamingUrl: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_legacy_video

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("renditions", this.renditions)
        result.putString("sharingUrl", this.sharingUrl)
        result.putString("streamingUrl", this.streamingUrl)
        return result
      }
  }

  private data class ActionVideo(
    public val title: String,
    public val renditions: String,
    public val sharingUrl: String?,
    public val streamingUrl: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_video

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("renditions", this.renditions)
        result.putString("sharingUrl", this.sharingUrl)
        result.putString("streamingUrl", this.streamingUrl)
        return result
      }
  }

  /**
   * Every function returns the NavDirections interface, so callers don't depend on whether an
   * action is built here or shared with the discover graph.
   */
  public companion object {
    public fun actionAnnouncement(
      pageId: String,
      reference: ItemReference? = null,
      referenceId: String? = null,
    ): NavDirections = DiscoverNavGraphDirections.actionAnnouncement(pageId, reference, referenceId)

    public fun actionFilters(): NavDirections = DiscoverNavGraphDirections.actionFilters()

    public fun actionImage(
      renditions: String,
      url: String? = null,
      dataId: String? = null,
      circleId: String? = null,
      postId: String? = null,
    ): NavDirections = ActionImage(renditions, url, dataId, circleId, postId)

    public fun actionLegacyVideo(
      title: String,
      renditions: String,
      sharingUrl: String?,
      streamingUrl: String,
    ): NavDirections = ActionLegacyVideo(title, renditions, sharingUrl, streamingUrl)

    public fun actionSearch(): NavDirections = DiscoverNavGraphDirections.actionSearch()

    public fun actionSwimNative(
      reference: ItemReference? = null,
      isReadOnly: Boolean = false,
      referenceId: String? = null,
    ): NavDirections = DiscoverNavGraphDirections.actionSwimNative(reference, isReadOnly, referenceId)

    /**
     * Unlike actionSwimNative, this action requires a non-null reference.
     */
    public fun actionSwimWeb(reference: ItemReference): NavDirections =
        DiscoverNavGraphDirections.actionSwimWeb(reference)

    public fun actionVideo(
      title: String,
      renditions: String,
      sharingUrl: String?,
      streamingUrl: String,
    ): NavDirections = ActionVideo(title, renditions, sharingUrl, streamingUrl)

    /**
     * url defaults to null and is passed through unchanged.
     */
    public fun actionWeb(url: String? = null): NavDirections = DiscoverNavGraphDirections.actionWeb(url)
  }
}
