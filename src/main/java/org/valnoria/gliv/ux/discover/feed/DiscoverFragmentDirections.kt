/*
 * Lists the navigation actions available from the discover feed, each forwarding its arguments
 * unchanged to DiscoverNavGraphDirections, so the feed's actions are the ones defined on its
 * navigation graph.
 */
package org.valnoria.gliv.ux.discover.feed

import androidx.navigation.NavDirections
import org.valnoria.gliv.DiscoverNavGraphDirections
import org.valnoria.gliv.model.data.ItemReference

@Suppress("unused")
class DiscoverFragmentDirections private constructor() {
  companion object {
    fun actionFilters(): NavDirections = DiscoverNavGraphDirections.actionFilters()

    fun actionSearch(): NavDirections = DiscoverNavGraphDirections.actionSearch()

    fun actionWeb(url: String? = null): NavDirections = DiscoverNavGraphDirections.actionWeb(url)

    /**
     * Every parameter here has a default, so this action can be built with no arguments, whereas
     * actionSwimWeb requires a non-null reference.
     */
    fun actionSwimNative(reference: ItemReference? = null, isReadOnly: Boolean = false,
        referenceId: String? = null): NavDirections = DiscoverNavGraphDirections.actionSwimNative(reference,
        isReadOnly, referenceId)

    fun actionSwimWeb(reference: ItemReference): NavDirections =
        DiscoverNavGraphDirections.actionSwimWeb(reference)

    fun actionAnnouncement(pageId: String, reference: ItemReference? = null,
        referenceId: String? = null): NavDirections =
        DiscoverNavGraphDirections.actionAnnouncement(pageId, reference, referenceId)
  }
}
