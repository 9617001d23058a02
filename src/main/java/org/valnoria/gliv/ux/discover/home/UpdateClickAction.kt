/*
 * Binds one Update to a click handler so that it can later be invoked with no arguments.
 */
package org.valnoria.gliv.ux.discover.home

import org.valnoria.gliv.model.db.user.update.Update

public class UpdateClickAction(
    private val onClick: ((Update) -> Unit),
    private val update: Update,
) : () -> Unit {
    override fun invoke() {
        onClick(update)
    }
}
