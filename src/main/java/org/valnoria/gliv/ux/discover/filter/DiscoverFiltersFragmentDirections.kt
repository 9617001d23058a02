/*
 * Gives this screen its own name for the discover graph's navigation actions: every function
 * forwards its arguments, with defaults left as they are, to the matching
 * DiscoverNavGraphDirections call. The private constructor leaves the companion functions as the
 * only way to use it.
 */
package org.valnoria.gliv.ux.discover.filter

import androidx.navigation.NavDirections
import org.valnoria.gliv.DiscoverNavGraphDirections
import org.valnoria.gliv.model.data.ItemReference

class DiscoverFiltersFragmentDirections private constructor() {
  companion object {
    fun actionAnnouncement(
      pageId: String,
      reference: ItemReference? = null,
      referenceId: String? = null,
    ): NavDirections = DiscoverNavGraphDirections.actionAnnouncement(pageId, reference, 
        referenceId)

    fun actionFilters(): NavDirections = DiscoverNavGraphDirections.actionFilters()

    fun actionSearch(): NavDirections = DiscoverNavGraphDirections.actionSearch()

    fun actionSwimNative(
      reference: ItemReference? = null,
      isReadOnly: Boolean = false,
      referenceId: String? = null,
    ): NavDirections = DiscoverNavGraphDirections.actionSwimNative(reference, isReadOnly, 
        referenceId)

    /**
     * Unlike the native variant, a non-null reference is required here.
     */
    fun actionSwimWeb(reference: ItemReference): NavDirections =
        DiscoverNavGraphDirections.actionSwimWeb(reference)

    fun actionWeb(url: String? = null): NavDirections = DiscoverNavGraphDirections.actionWeb(url)
  }
}
