/*
 * Serializable navigation route to the reminder editor, carrying either a data key or note item
 * and note ids.
 */
package org.valnoria.gliv.ux.reminder.edit

import kotlinx.serialization.Serializable
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.ui.util.NavHelper
import org.valnoria.gliv.model.db.user.note.NoteItem
import org.valnoria.mobile.navigation.NavigationRoute

@Serializable
data class ReminderEditRoute(
    val dataId: String? = null,
    val noteItemId: Uuid? = null,
    val noteId: Uuid? = null,
) : NavigationRoute {

    constructor(navHelper: NavHelper, reminder: NoteItem) : this(dataId = reminder.id.uuid) {
        // Hands the whole reminder to NavHelper under the same key this route carries as dataId.
        navHelper.setData(value = reminder, dataId = requireNotNull(dataId))
    }
}
