/*
 * Describes the serializable route that opens the thought editor, with every argument optional.
 * The secondary constructor places a reference and action in NavHelper and carries only their key,
 * dataId, in the route.
 */
package org.valnoria.gliv.ux.thought.edit

import kotlinx.serialization.Serializable
import org.valnoria.gliv.model.data.ItemReference
import org.valnoria.gliv.model.data.NavData
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.webservice.mad.DtoAction
import org.valnoria.gliv.ui.util.NavHelper
import org.valnoria.mobile.navigation.NavigationRoute

@Serializable
data class ThoughtEditRoute(
    val noteId: Uuid? = null,
    val dataId: String? = null,
    val detail: String? = null,
    val startWithPhoto: Boolean = false,
    val startFromFAB: Boolean = false,
    val tagId: Uuid? = null,
) : NavigationRoute {

    constructor(navHelper: NavHelper, reference: ItemReference, action: DtoAction?) : this(
        dataId = Uuid().uuid
    ) {
        // This body runs after the primary constructor, so dataId already holds the new Uuid's
        // string. The data is stored under that key. requireNotNull throws
        // IllegalArgumentException if the key is null.
        navHelper.setData(NavData(reference, action), requireNotNull(dataId))
    }

}
