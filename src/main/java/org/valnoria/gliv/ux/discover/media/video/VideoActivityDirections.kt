/*
 * Lists the navigation actions reachable from the video screen. Each action passes its parameters,
 * with the same defaults, straight to the matching DiscoverNavGraphDirections action and returns
 * that result unchanged.
 */
package org.valnoria.gliv.ux.discover.media.video

import androidx.navigation.NavDirections
import org.valnoria.gliv.DiscoverNavGraphDirections
import org.valnoria.gliv.model.data.ItemReference

/**
 * The private constructor leaves the companion functions as the only way to use this type.
 */
public class VideoActivityDirections private constructor() {
  public companion object {
    public fun actionAnnouncement(
      pageId: String,
      reference: ItemReference? = null,
      referenceId: String? = null,
    ): NavDirections = DiscoverNavGraphDirections.actionAnnouncement(pageId, reference, referenceId)

    public fun actionFilters(): NavDirections = DiscoverNavGraphDirections.actionFilters()

    public fun actionSearch(): NavDirections = DiscoverNavGraphDirections.actionSearch()

    public fun actionSwimNative(
      reference: ItemReference? = null,
      isReadOnly: Boolean = false,
      referenceId: String? = null,
    ): NavDirections = DiscoverNavGraphDirections.actionSwimNative(reference, isReadOnly, referenceId)

    public fun actionSwimWeb(reference: ItemReference): NavDirections =
        DiscoverNavGraphDirections.actionSwimWeb(reference)

    public fun actionWeb(url: String? = null): NavDirections = DiscoverNavGraphDirections.actionWeb(url)
  }
}
