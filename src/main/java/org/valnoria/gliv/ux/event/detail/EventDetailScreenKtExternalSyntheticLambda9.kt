/*
 * Re-entry lambda for the app bar actions. It stores the same seven values as
 * EventDetailScreenKtEventDetailAppBar6 and calls EventDetailAppBarActions_woUF8Co with them in
 * the same order.
 */
package org.valnoria.gliv.ux.event.detail

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt

class EventDetailScreenKtExternalSyntheticLambda9(
    canEdit: Boolean,
    eventId: String,
    onCalenderAdd: () -> Unit,
    onDuplicateEvent: () -> Unit,
    onShowDeleteDialog: (() -> Unit) -> Unit,
    onDelete: Function0<Unit>,
    onShareActivity: (Context) -> Unit,
    changed: Int
) : Function2<Composer, Int, Unit> {
    val canEdit: Boolean = canEdit
    val eventId: String = eventId
    val onCalenderAdd: () -> Unit = onCalenderAdd
    val onDuplicateEvent: () -> Unit = onDuplicateEvent
    val onShowDeleteDialog: (() -> Unit) -> Unit = onShowDeleteDialog
    val onDelete: Function0<Unit> = onDelete
    val onShareActivity: (Context) -> Unit = onShareActivity

    override fun invoke(composer: Composer, changed: Int) {
        // Where EventDetailScreenKtEventDetailAppBar6 passes 0 as the flags, this passes
        // updateChangedFlags(1), so the two callers differ only in that last argument.
        val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1)
        EventDetailScreenKt.EventDetailAppBarActions_woUF8Co(
            canEdit, eventId, onCalenderAdd, onDuplicateEvent, onShowDeleteDialog, onDelete, onShareActivity,
            composer, updateChangedFlags
        )
    }
}
