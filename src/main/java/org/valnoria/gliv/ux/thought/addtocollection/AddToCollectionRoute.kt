/*
 * Serializable navigation route carrying an optional tag id and a view-all flag, both with
 * defaults.
 */
package org.valnoria.gliv.ux.thought.addtocollection

import kotlinx.serialization.Serializable
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.mobile.navigation.NavigationRoute

@Serializable
data class AddToCollectionRoute(val tagId: Uuid? = null, val isFromViewAll: Boolean = false) : NavigationRoute
