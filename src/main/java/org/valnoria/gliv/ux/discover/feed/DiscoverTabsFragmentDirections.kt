/*
 * Lists the navigation actions that can be started from the tabs screen. Each one passes its
 * arguments unchanged to the DiscoverNavGraphDirections function of the same name, so destinations
 * and argument handling come from that class.
 */
package org.valnoria.gliv.ux.discover.feed

import androidx.navigation.NavDirections
import org.valnoria.gliv.DiscoverNavGraphDirections
import org.valnoria.gliv.model.data.ItemReference

/**
 * The private constructor blocks instances; callers use only the companion functions.
 */
class DiscoverTabsFragmentDirections private constructor() {
  companion object {
    fun actionAnnouncement(
      pageId: String,
      reference: ItemReference? = null,
      referenceId: String? = null
    ): NavDirections = DiscoverNavGraphDirections.actionAnnouncement(pageId, reference, referenceId)

    fun actionFilters(): NavDirections = DiscoverNavGraphDirections.actionFilters()

    fun actionSearch(): NavDirections = DiscoverNavGraphDirections.actionSearch()

    /**
     * With no arguments, this opens the native destination with no reference, editable, and with
     * no reference id.
     */
    fun actionSwimNative(reference: ItemReference? = null, isReadOnly: Boolean = false,
        referenceId: String? = null): NavDirections = DiscoverNavGraphDirections.actionSwimNative(reference,
        isReadOnly, referenceId)

    fun actionSwimWeb(reference: ItemReference): NavDirections =
        DiscoverNavGraphDirections.actionSwimWeb(reference)

    fun actionWeb(url: String? = null): NavDirections = DiscoverNavGraphDirections.actionWeb(url)
  }
}
