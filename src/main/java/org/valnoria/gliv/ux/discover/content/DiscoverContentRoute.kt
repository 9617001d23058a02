/*
 * Navigation route to the discover content screen, serializable so its fields can travel as route
 * arguments.
 */
package org.valnoria.gliv.ux.discover.content

import kotlinx.serialization.Serializable
import org.valnoria.gliv.model.data.ItemReference
import org.valnoria.gliv.ui.util.NavHelper
import org.valnoria.mobile.navigation.NavigationRoute

@Serializable
data class DiscoverContentRoute(
    val dataId: String? = null,
    val isReadOnly: Boolean = false,
    val referenceId: String? = null,
    val externalLink: Boolean = false
) : NavigationRoute {
    /**
     * Keeps only the item ID and stores the full reference in navHelper under that ID, so building
     * the route has a side effect.
     */
    constructor(navHelper: NavHelper, reference: ItemReference) : this(
        dataId = reference.itemId
    ) {
        navHelper.setData(reference, reference.itemId)
    }
}
