package org.valnoria.gliv.ux.circle.member

import org.valnoria.mobile.ui.compose.Hoisted

/**
 * Function reference to [Hoisted.onAction] on the given receiver
 */
private class HoistedOnActionReference(val receiver: Hoisted<*>) : () -> Unit {
    /**
     * Equivalent to the bound reference receiver::onAction, as a named class.
     */
    override fun invoke() {
        receiver.onAction()
    }
}
