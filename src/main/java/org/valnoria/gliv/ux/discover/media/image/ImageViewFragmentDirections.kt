/*
 * Provides the image view screen's navigation directions by forwarding each call to the matching
 * action on DiscoverNavGraphDirections. The screen can then use the shared discover graph's
 * actions through its own directions type.
 */
package org.valnoria.gliv.ux.discover.media.image

import androidx.navigation.NavDirections
import org.valnoria.gliv.DiscoverNavGraphDirections
import org.valnoria.gliv.model.data.ItemReference

/**
 * The private constructor means no instance is ever made, so the functions are reached only
 * through the companion.
 */
class ImageViewFragmentDirections private constructor() {
    companion object {
        fun actionAnnouncement(
            pageId: String,
            reference: ItemReference? = null,
            referenceId: String? = null
        ): NavDirections = DiscoverNavGraphDirections.actionAnnouncement(pageId,reference, referenceId)

        fun actionFilters(): NavDirections =
            DiscoverNavGraphDirections.actionFilters()

        fun actionSearch(): NavDirections =
            DiscoverNavGraphDirections.actionSearch()

        /**
         * Every argument is handed on as received, including the defaults false and null.
         */
        fun actionSwimNative(
            reference: ItemReference? = null,
            isReadOnly: Boolean = false,
            referenceId: String? = null
        ): NavDirections =
            DiscoverNavGraphDirections.actionSwimNative(reference, isReadOnly, referenceId)

        fun actionSwimWeb(reference: ItemReference): NavDirections =
            DiscoverNavGraphDirections.actionSwimWeb(reference)

        /**
         * A null url is forwarded unchanged and is not checked here.
         */
        fun actionWeb(
            url:
            String? = null
        ): NavDirections =
            DiscoverNavGraphDirections.actionWeb(url)
    }
}
