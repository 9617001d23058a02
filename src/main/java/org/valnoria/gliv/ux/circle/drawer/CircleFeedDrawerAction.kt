/*
 * Packs two unrelated click actions into one callback type, and classId picks which one runs.
 */
package org.valnoria.gliv.ux.circle.drawer

import androidx.compose.runtime.MutableState
import org.valnoria.gliv.ux.event.location.EventLocationViewModel

private class CircleFeedDrawerAction(
    private val classId: Int,
    private val target: Any,
) : () -> Unit {
    override fun invoke() {
        // classId 0 sets a Boolean state to true; any other value asks the location view model to
        // show its access dialog. The target must match the cast of the chosen branch.
        when (this.classId) {
            0 -> {
                (target as MutableState<Boolean>).value = true
            }
            else -> {
                (target as EventLocationViewModel).onShowDialogRequestAccess()
            }

        }
    }
}
