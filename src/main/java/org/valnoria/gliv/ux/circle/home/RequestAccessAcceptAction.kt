/*
 * Wraps an accept click: it first runs the hoisted show value's action, then the caller's
 * onAcceptClick.
 */
package org.valnoria.gliv.ux.circle.home

import org.valnoria.mobile.ui.compose.Hoisted

private class RequestAccessAcceptAction(
    private val show: Hoisted<Boolean>,
    private val onAcceptClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        show.onAction()
        onAcceptClick()
    }
}
