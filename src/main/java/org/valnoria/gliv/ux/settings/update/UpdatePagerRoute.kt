/*
 * Navigation route for the update pager: the update to show, a 1-based starting page and a pop-up
 * flag.
 */
package org.valnoria.gliv.ux.settings.update

import kotlinx.serialization.Serializable
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.mobile.navigation.NavigationRoute

@Serializable
data class UpdatePagerRoute(
    val updateId: Uuid,
    val page: Int = 1,
    val popUpMode: Boolean = false
) : NavigationRoute
