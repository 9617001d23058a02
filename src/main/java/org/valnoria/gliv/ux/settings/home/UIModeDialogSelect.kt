/*
 * Callback for choosing a UI mode. It calls onDismiss first, then hands the mode to onSelect if
 * one is set.
 */
package org.valnoria.gliv.ux.settings.home

import org.valnoria.gliv.model.data.UIMode

class UIModeDialogSelect(
    private val onDismiss: () -> Unit,
    private val onSelect: ((UIMode) -> Unit)?,
    private val mode: UIMode,
) : () -> Unit {
    override fun invoke() {
        onDismiss()
        onSelect?.invoke(mode)
    }
}
