/*
 * Exposes the navigation actions reachable from the announcement screen by delegating each one to
 * DiscoverNavGraphDirections, so these are shared graph actions rather than actions local to this
 * screen. The class cannot be instantiated and is used only through its companion. Default
 * parameter values mirror the optional arguments of each destination.
 */
package org.valnoria.gliv.ux.discover.announce

import androidx.navigation.NavDirections
import org.valnoria.gliv.DiscoverNavGraphDirections
import org.valnoria.gliv.model.data.ItemReference

public class AnnouncementFragmentDirections private constructor() {
    public companion object {
        public fun actionAnnouncement(
            pageId: String,
            reference: ItemReference? = null,
            referenceId: String? = null,
        ): NavDirections = DiscoverNavGraphDirections.actionAnnouncement(pageId, reference,
                referenceId)

        public fun actionFilters(): NavDirections = DiscoverNavGraphDirections.actionFilters()

        public fun actionSearch(): NavDirections = DiscoverNavGraphDirections.actionSearch()

        public fun actionSwimNative(
            reference: ItemReference? = null,
            isReadOnly: Boolean = false,
            referenceId: String? = null,
        ): NavDirections = DiscoverNavGraphDirections.actionSwimNative(reference, isReadOnly,
                referenceId)

        /**
         * Unlike the other actions, this one needs a non-null reference.
         */
        public fun actionSwimWeb(reference: ItemReference): NavDirections =
                DiscoverNavGraphDirections.actionSwimWeb(reference)

        public fun actionWeb(url: String? = null): NavDirections =
                DiscoverNavGraphDirections.actionWeb(url)
    }
}
