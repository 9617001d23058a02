/*
 * Holds a backend lane with its confirm and dismiss callbacks, so a composable slot can draw
 * BackendLaneDialog from them. Every call passes the same stored values.
 */
package org.valnoria.gliv.ux.settings.home

import androidx.compose.runtime.Composable

import org.valnoria.gliv.model.data.BackendLane
import org.valnoria.gliv.ux.nav.NavActivity

class BackendLaneDialogComposable(
    private val lane: BackendLane,
    private val onConfirm: (NavActivity, BackendLane) -> Unit,
    private val onDismiss: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Recomposes the dialog with the stored lane and callbacks.
        BackendLaneDialog(lane, onConfirm, onDismiss)
    }
}
