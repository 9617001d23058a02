/*
 * Confirm callback object: it first closes the dialog through the hoisted flag, then runs the
 * removal.
 */
package org.valnoria.gliv.ux.circle.member

import org.valnoria.mobile.ui.compose.Hoisted

private class RemoveAccessConfirmAction(
    val setShowDialog: Hoisted<Boolean>,
    val removeAccess: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        setShowDialog.onAction()
        removeAccess()
    }
}
