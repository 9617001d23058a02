/*
 * Forwards each navigation action to DiscoverNavGraphDirections with the same arguments and
 * defaults, giving search screens the graph's shared destinations. The private constructor means
 * the companion functions are the only way to use the type.
 */
package org.valnoria.gliv.ux.discover.feed

import androidx.navigation.NavDirections
import org.valnoria.gliv.DiscoverNavGraphDirections
import org.valnoria.gliv.model.data.ItemReference

class SearchFragmentDirections private constructor() {
    companion object {
        fun actionAnnouncement(pageId: String, reference: ItemReference? = null, referenceId: String? = null): NavDirections = DiscoverNavGraphDirections.actionAnnouncement(pageId, reference, referenceId)

        fun actionFilters(): NavDirections = DiscoverNavGraphDirections.actionFilters()

        fun actionSearch(): NavDirections = DiscoverNavGraphDirections.actionSearch()

        /**
         * With no arguments, this passes no reference, no reference id and read-only false.
         */
        fun actionSwimNative(reference: ItemReference? = null, isReadOnly: Boolean = false, referenceId: String? = null): NavDirections= DiscoverNavGraphDirections.actionSwimNative(reference, isReadOnly, referenceId)

        /**
         * Unlike the native variant, a reference is required here.
         */
        fun actionSwimWeb(reference: ItemReference): NavDirections = DiscoverNavGraphDirections.actionSwimWeb(reference)

        fun actionWeb(url: String? = null): NavDirections = DiscoverNavGraphDirections.actionWeb(url)
    }
}
