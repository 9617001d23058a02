package org.valnoria.gliv.ux.discover.announce

import kotlinx.serialization.Serializable
import org.valnoria.gliv.model.data.ItemReference
import org.valnoria.gliv.ui.util.NavHelper
import org.valnoria.mobile.navigation.NavigationRoute

@Serializable
data class AnnouncementRoute(
    val dataId: String,
    val pageId: String
) : NavigationRoute {
    // The reference itself is handed over through NavHelper; the route only carries its id.
    constructor(
        pageId: String,
        reference: ItemReference,
        navHelper: NavHelper
    ) : this(dataId = reference.itemId, pageId = pageId) {
        // The reference is stored under dataId; AnnouncementViewModel reads it back with that key
        // and fails if absent.
        navHelper.setData(reference, dataId)
    }
}
