package org.valnoria.gliv.ux.circle.share

import kotlinx.serialization.Serializable
import org.valnoria.gliv.model.data.ItemReference
import org.valnoria.gliv.ui.util.NavHelper
import org.valnoria.mobile.navigation.NavigationRoute

/**
 * Route arguments are plain strings so the destination stays serializable; dataId doubles as the
 * key for the reference stored in NavHelper, and selectedCircleIds stays null when nothing is
 * preselected.
 */
@Serializable
data class CircleShareRoute(
    val dataId: String,
    val selectedCircleIds: String? = null,
) : NavigationRoute {
    // Hands the full reference to NavHelper, keyed by its item id, so only the id goes into the route
    constructor(selectedCircleIds: String?, reference: ItemReference, navHelper: NavHelper) : this(reference.itemId, selectedCircleIds) {
        // Runs after the primary constructor has set dataId from reference.itemId, so the stored
        // key always matches the route argument.
        navHelper.setData(reference, dataId)
    }
}
