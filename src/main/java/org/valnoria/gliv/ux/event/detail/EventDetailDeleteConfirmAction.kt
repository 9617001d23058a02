/*
 * Confirm-button action that forwards each call to the stored delete callback.
 */
package org.valnoria.gliv.ux.event.detail

class EventDetailDeleteConfirmAction(onDelete: Function0<Unit>) : Function0<Unit> {
    val onDelete: Function0<Unit> = onDelete

    override fun invoke() {
        onDelete.invoke()
    }
}
