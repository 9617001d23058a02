/*
 * Click handler for one RSVP menu entry: invoking it first collapses the menu through the shared
 * expanded state, then reports its fixed status.
 */
package org.valnoria.gliv.ux.event.upcoming

import androidx.compose.runtime.MutableState
import org.valnoria.gliv.model.data.RsvpStatus

class RsvpSelectorItemClick(
    private val onSelect: (status: RsvpStatus) -> Unit,
    private val status: RsvpStatus,
    private val expanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        expanded.value = false
        onSelect(status)
    }
}
