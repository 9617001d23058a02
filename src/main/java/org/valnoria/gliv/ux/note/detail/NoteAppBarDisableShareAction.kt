/*
 * Callback that turns sharing off by sending false through the hoisted flag's onChange.
 */
package org.valnoria.gliv.ux.note.detail

import org.valnoria.mobile.ui.compose.Hoisted

class NoteAppBarDisableShareAction(private val enableShare: Hoisted<Boolean>) : () -> Unit {
    override fun invoke() {
        enableShare.onChange(false)
    }
}
