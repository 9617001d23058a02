/*
 * Actions-slot content for the event detail app bar. It holds every flag and callback the action
 * menu needs and, when invoked in a RowScope, forwards them all to
 * EventDetailScreenKt.EventDetailAppBarActions_woUF8Co with a flags value of 0. The RowScope
 * itself is not read; the row only hosts what that call emits.
 */
package org.valnoria.gliv.ux.event.detail

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

class EventDetailScreenKtEventDetailAppBar6(
    canEdit: Boolean,
    eventId: String,
    onCalenderAdd: () -> Unit,
    onDuplicateEvent: () -> Unit,
    onShowDeleteDialog: (() -> Unit) -> Unit,
    onDelete: Function0<Unit>,
    onShareActivity: (Context) -> Unit
) : Function3<RowScope, Composer, Int, Unit> {
    val canEdit: Boolean = canEdit
    val eventId: String = eventId
    val onCalenderAdd: () -> Unit = onCalenderAdd
    val onDuplicateEvent: () -> Unit = onDuplicateEvent
    val onShowDeleteDialog: (() -> Unit) -> Unit = onShowDeleteDialog
    val onDelete: Function0<Unit> = onDelete
    val onShareActivity: (Context) -> Unit = onShareActivity

    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            EventDetailScreenKt.EventDetailAppBarActions_woUF8Co(
                canEdit, eventId, onCalenderAdd, onDuplicateEvent, onShowDeleteDialog, onDelete, onShareActivity,
                composer, 0
            )
        }
    }
}
