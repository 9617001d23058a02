/*
 * A composable slot that shows UIModeDialog for the stored mode. A selection is forwarded to
 * onSelect through the dialog's onChange, and a dismissal goes to onDismiss.
 */
package org.valnoria.gliv.ux.settings.home

import androidx.compose.runtime.Composable
import org.valnoria.gliv.model.data.UIMode

internal class UIModeDialogSlot(
    private val mode: UIMode,
    private val onSelect: (UIMode) -> Unit,
    private val onDismiss: () -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        UIModeDialog(
            mode = mode,
            onChange = onSelect,
            onDismiss = onDismiss
        )
    }
}
