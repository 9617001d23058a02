package org.valnoria.gliv.ux.settings.home

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

import org.valnoria.gliv.model.data.BackendLane
import org.valnoria.gliv.ux.nav.NavActivity

class BackendLaneDialogComposable(
    private val lane: BackendLane,
    private val onConfirm: ((NavActivity?, BackendLane) -> Unit)?,
    private val onDismiss: () -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Recomposes the dialog with the stored lane and callbacks; the changed mask is rebuilt
        // from a fixed value rather than passed through.
        BackendLaneDialog(lane, onConfirm, onDismiss, composer = composer, changed = updateChangedFlags(385))
    }
}
