/*
 * Builds the NavDirections objects used to navigate away from the native swim screen, each pairing
 * a destination action id with a Bundle of arguments. The legacy video, video and image actions
 * are private data classes local to this screen, while the web, search, filters, swim and
 * announcement actions delegate to DiscoverNavGraphDirections. Callers only ever receive the
 * NavDirections interface from the companion factories, and the private constructor keeps the
 * holder class itself from being instantiated.
 */
package org.valnoria.gliv.ux.discover.swim

import android.os.Bundle
import androidx.navigation.NavDirections
import org.valnoria.gliv.DiscoverNavGraphDirections
import org.valnoria.gliv.R
import org.valnoria.gliv.model.data.ItemReference

class SwimNativeFragmentDirections private constructor() {
  /**
   * Carries the same four fields and argument keys as ActionVideo, so the two differ only in
   * actionId; as data classes, instances with equal fields compare equal.
   */
  private data class ActionLegacyVideo(
    val title: String,
    val renditions: String,
    val sharingUrl: String?,
    val streamingUrl: String,
  ) : NavDirections {
    override val actionId: Int = R.id.action_legacy_video

    /**
     * A fresh Bundle is built on every read, so changes to one returned bundle never reach later
     * reads; a null sharingUrl is still written, so the key is present with a null value.
     */
    override val arguments: Bundle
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
   * Same arguments as the legacy action, but routed through R.id.action_video instead.
   */
  private data class ActionVideo(
    val title: String,
    val renditions: String,
    val sharingUrl: String?,
    val streamingUrl: String,
  ) : NavDirections {
    override val actionId: Int = R.id.action_video

    override val arguments: Bundle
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
   * Only renditions is required; url, dataId, circleId and postId default to null, and each is
   * still written as a key holding null.
   */
  private data class ActionImage(
    val renditions: String,
    val url: String? = null,
    val dataId: String? = null,
    val circleId: String? = null,
    val postId: String? = null,
  ) : NavDirections {
    override val actionId: Int = R.id.action_image

    override val arguments: Bundle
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

  companion object {
    /**
     * The factories expose the private action classes only through the NavDirections interface.
     */
    fun actionLegacyVideo(
      title: String,
      renditions: String,
      sharingUrl: String?,
      streamingUrl: String,
    ): NavDirections =
        ActionLegacyVideo(title, renditions, sharingUrl, streamingUrl)

    fun actionVideo(
      title: String,
      renditions: String,
      sharingUrl: String?,
      streamingUrl: String,
    ): NavDirections =
        ActionVideo(title, renditions, sharingUrl, streamingUrl)

    fun actionImage(
      renditions: String,
      url: String? = null,
      dataId: String? = null,
      circleId: String? = null,
      postId: String? = null,
    ): NavDirections =
        ActionImage(renditions, url, dataId, circleId, postId)

    /**
     * Graph-wide actions are forwarded unchanged, so their ids and argument keys are decided by
     * DiscoverNavGraphDirections.
     */
    fun actionWeb(url: String? = null): NavDirections =
        DiscoverNavGraphDirections.Companion.actionWeb(url)

    fun actionSearch(): NavDirections = DiscoverNavGraphDirections.Companion.actionSearch()

    fun actionFilters(): NavDirections = DiscoverNavGraphDirections.Companion.actionFilters()

    /**
     * Called with no arguments, this forwards reference null, isReadOnly false and referenceId
     * null.
     */
    fun actionSwimNative(
      reference: ItemReference? = null,
      isReadOnly: Boolean = false,
      referenceId: String? = null,
    ): NavDirections =
        DiscoverNavGraphDirections.Companion.actionSwimNative(reference, isReadOnly, referenceId)

    fun actionSwimWeb(reference: ItemReference): NavDirections =
        DiscoverNavGraphDirections.Companion.actionSwimWeb(reference)

    /**
     * pageId is the only required argument; reference and referenceId default to null.
     */
    fun actionAnnouncement(
      pageId: String,
      reference: ItemReference? = null,
      referenceId: String? = null,
    ): NavDirections =
        DiscoverNavGraphDirections.Companion.actionAnnouncement(pageId, reference, referenceId)
  }
}
