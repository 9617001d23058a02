/*
 * Describes a serializable navigation route for editing a goal, with every field optional. The
 * secondary constructor stores the reference and action in NavHelper under a new id, so only that
 * id travels in the route.
 */
package org.valnoria.gliv.ux.goal.edit

import kotlinx.serialization.Serializable
import org.valnoria.gliv.model.data.ItemReference
import org.valnoria.gliv.model.data.NavData
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.webservice.mad.DtoAction
import org.valnoria.gliv.ui.util.NavHelper
import org.valnoria.mobile.navigation.NavigationRoute

@Serializable
data class GoalEditRoute(
    val dataId: String? = null,
    val detail: String? = null,
    val noteId: Uuid? = null,
    val intellectual: Boolean? = null,
    val physical: Boolean? = null,
    val spiritual: Boolean? = null,
    val social: Boolean? = null,
    val startWithPhoto: Boolean? = null,
) : NavigationRoute {
    // Hands the reference and action to the edit screen through NavHelper under a fresh data id
    constructor(navHelper: NavHelper, reference: ItemReference, action: DtoAction?)
            : this(dataId = Uuid().uuid) {
        // The delegated call has just set dataId to a fresh id, so this only narrows the nullable
        // type.
        val dataId = requireNotNull(dataId)
        val dataToShare = NavData(reference, action)
        navHelper.setData(dataToShare, dataId)
    }
}
