/*
 * Binds one hoisted item to a toggle callback, reading item.value only when invoked.
 */
package org.valnoria.gliv.ux.goal.home

import org.valnoria.mobile.ui.compose.Hoisted

private class UpcomingToggleAction(private val onToggle: (UpcomingItem) -> Unit, private val item: Hoisted<UpcomingItem>) : () -> Unit {
    override fun invoke() {
        onToggle(item.value)
    }
}
