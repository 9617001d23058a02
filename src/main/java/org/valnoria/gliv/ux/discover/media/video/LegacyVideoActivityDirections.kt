/*
 * Exposes navigation actions for the legacy video screen under its own name. Every action
 * delegates unchanged to DiscoverNavGraphDirections: search, filters, announcement, native and web
 * swim, and web. The private constructor leaves only the companion functions usable. The default
 * values here are what reach the shared graph when callers omit them: null references, ids and
 * url, and isReadOnly false.
 */
package org.valnoria.gliv.ux.discover.media.video

import androidx.navigation.NavDirections
import org.valnoria.gliv.DiscoverNavGraphDirections
import org.valnoria.gliv.model.data.ItemReference

class LegacyVideoActivityDirections private constructor() {
    companion object {
        fun actionSearch() = DiscoverNavGraphDirections.actionSearch()

        fun actionFilters() = DiscoverNavGraphDirections.actionFilters()

        fun actionAnnouncement(
            pageId: String,
            reference: ItemReference? = null,
            referenceId: String? = null,
        ) = DiscoverNavGraphDirections.actionAnnouncement(
            pageId = pageId, reference = reference,
            referenceId = referenceId
        )

        /**
         * Only this action declares its return type as NavDirections. The others take whatever
         * type the delegate returns.
         */
        fun actionSwimNative(
            reference: ItemReference? = null,
            isReadOnly: Boolean = false,
            referenceId: String? = null,
        ): NavDirections = DiscoverNavGraphDirections.actionSwimNative(
            reference = reference, isReadOnly = isReadOnly,
            referenceId = referenceId
        )

        fun actionSwimWeb(reference: ItemReference) =
            DiscoverNavGraphDirections.actionSwimWeb(reference)

        fun actionWeb(url: String? = null) = DiscoverNavGraphDirections.actionWeb(url)
    }
}
