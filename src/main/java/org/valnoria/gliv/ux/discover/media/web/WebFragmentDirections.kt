/*
 * Lists the navigation actions available from the web fragment, and each one passes its arguments
 * unchanged to the matching global action of the discover graph. The private constructor leaves
 * only the companion functions to call.
 */
package org.valnoria.gliv.ux.discover.media.web

import androidx.navigation.NavDirections
import org.valnoria.gliv.DiscoverNavGraphDirections
import org.valnoria.gliv.model.data.ItemReference

class WebFragmentDirections private constructor() {
    companion object {
        public fun actionAnnouncement(
            pageId: String,
            reference: ItemReference? = null,
            referenceId: String? = null
        ): NavDirections = DiscoverNavGraphDirections.actionAnnouncement(pageId, reference,
                referenceId)

        public fun actionFilters(): NavDirections = DiscoverNavGraphDirections.actionFilters()

        public fun actionSearch(): NavDirections = DiscoverNavGraphDirections.actionSearch()

        public fun actionSwimNative(
            reference: ItemReference? = null,
            isReadOnly: Boolean = false,
            referenceId: String? = null
        ): NavDirections = DiscoverNavGraphDirections.actionSwimNative(reference, isReadOnly,
                referenceId)

        public fun actionSwimWeb(reference: ItemReference): NavDirections =
                DiscoverNavGraphDirections.actionSwimWeb(reference)

        /**
         * The default null url leads to a web destination that loads nothing once the fragment
         * reads it.
         */
        public fun actionWeb(url: String? = null): NavDirections =
                DiscoverNavGraphDirections.actionWeb(url)
    }
}
