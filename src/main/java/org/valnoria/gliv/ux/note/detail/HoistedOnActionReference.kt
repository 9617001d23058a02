/*
 * Adapts a hoisted value into a plain callback that calls its onAction.
 */
package org.valnoria.gliv.ux.note.detail

import org.valnoria.mobile.ui.compose.Hoisted

class HoistedOnActionReference(private val receiver: Hoisted<*>) : () -> Unit {
    override fun invoke() = receiver.onAction()
}
