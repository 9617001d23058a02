/*
 * Callback for picking a lane. It calls onDismiss first, then passes the activity, which may be
 * null, and the lane to onConfirm if one is set.
 */
package org.valnoria.gliv.ux.settings.home

import org.valnoria.gliv.model.data.BackendLane
import org.valnoria.gliv.ux.nav.NavActivity

class BackendLaneDialogSelect(
    private val onDismiss: () -> Unit,
    private val onConfirm: ((NavActivity?, BackendLane) -> Unit)?,
    private val activity: NavActivity?,
    private val lane: BackendLane,
) : () -> Unit {
    override fun invoke() {
        onDismiss()
        onConfirm?.invoke(activity, lane)
    }
}
